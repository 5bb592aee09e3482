/*
 * A Serializable city that holds only its integer id, which is 0 by default.
 */
package com.sdk.poibase.model.city;

import java.io.Serializable;

/**
 * 城市
 */
public class RpcCity implements Serializable {

    public int cityId;
}

/*
 * Holds the result pois as an ArrayList, which is null until it is filled.
 */
package com.sdk.poibase.model.recsug;

import com.sdk.poibase.model.RpcPoi;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 推荐与联想结果
 */
public class RpcRecSug implements Serializable {

    public ArrayList<RpcPoi> result;
}

package com.sdk.poibase.model.poi;

import java.io.Serializable;

/**
 * 站点信息
 */
public class StationInfo implements Serializable {
}

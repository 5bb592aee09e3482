package com.sdk.poibase.model.poi;

import java.io.Serializable;

/**
 * 推荐围栏信息
 */
public class FenceInfo implements Serializable {
}

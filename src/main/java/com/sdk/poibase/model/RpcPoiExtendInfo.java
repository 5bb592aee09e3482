/*
 * Carries a poi's StartBubbleInfo, which stays null until it is set.
 */
package com.sdk.poibase.model;

import com.sdk.poibase.model.startpoint.StartBubbleInfo;

import java.io.Serializable;

/**
 * poi 扩展信息
 */
public class RpcPoiExtendInfo implements Serializable {

    public StartBubbleInfo startBubbleInfo;
}

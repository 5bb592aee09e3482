/*
 * Holds one point as plain latitude and longitude doubles, both 0.0 until set.
 */
package com.didi.map.sdk.assistant.orange;

/**
 * 助手使用的经纬度
 */
public class Latlng {

    public double latitude;
    public double longitude;
}

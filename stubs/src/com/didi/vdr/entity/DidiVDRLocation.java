// Stand-in for the native VDR positioning engine's location result.
package com.didi.vdr.entity;

public class DidiVDRLocation {
    public double lat;
    public double lng;
    public double alt;
    public float accuracy;
    public float bearing;
    public float speed;
    /** Time of the fix, in ms. */
    public long ts;
}

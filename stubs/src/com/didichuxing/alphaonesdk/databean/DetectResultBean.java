// Stand-in for the on-device ML engine (AlphaOneSDK): the result of detecting one preview frame.
package com.didichuxing.alphaonesdk.databean;

public class DetectResultBean {
    public int width;
    public int height;
    /** Mean luma of the frame, 0-255. */
    public float brightness;
}

/*
 * Per-mille sampling: rates of 1000 or more always pass and 0 or less never pass; a rate of 50
 * passes with probability 50/1000.
 */
package com.didi.flp.v2.monitor;

import java.util.Random;

public class SampleDecider {
    private static final Random random = new Random();

    public static boolean shouldSample(int sampleRate) {
        if (sampleRate >= 1000) {
            return true;
        }
        if (sampleRate <= 0) {
            return false;
        }
        return random.nextInt(1000) < sampleRate;
    }
}

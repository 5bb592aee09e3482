/*
 * Maps a control-circle level to a distance threshold through a fixed table, and offers a variant
 * that clamps that threshold into a minimum-maximum band. Levels 1 to 10, 15 and 16 have entries;
 * every other level resolves to 0 in the raw lookup, which the clamped lookup raises to the
 * minimum of 30.
 */
package com.didi.sdk.map.common.base.constant;

/**
 * 管控圆等级及对应阈值
 */

public class DistanceConfig {

    public static final int levelOne = 1;
    public static final int levelTwo = 2;
    public static final int levelThree = 3;
    public static final int levelFour = 4;
    public static final int levelFive = 5;
    public static final int levelSix = 6;
    public static final int levelSeven = 7;
    public static final int levelEight = 8;
    public static final int levelNine = 9;
    public static final int levelTen = 10;
    public static final int levelFifteen = 15;
    public static final int levelSixteen = 16;


    // 各等级对应的阈值
    private static final int thresholdEightyFive = 85;
    private static final int thresholdNinety = 90;
    private static final int thresholdHundred = 100;
    private static final int thresholdThirty = 30;
    private static final int thresholdOneTwenty = 120;

    private static final int thresholdSeventyThree = 73;
    private static final int thresholdSeventyFour = 74;
    private static final int thresholdSeventy = 70;
    private static final int thresholdSeventyFive = 75;
    private static final int thresholdSixtyFive = 65;
    private static final int thresholdSixty = 60;
    private static final int thresholdSixtyEight = 68;
    private static final int thresholdNinetyFive = 95;
    /**
     * Same value as thresholdNinetyFive; levels 4 and 5 each read their own constant, so one can
     * be retuned without touching the other.
     */
    private static final int thresholdNinetyFiveB = 95;



    /**
     * Lower bound of the band applied by getSyncThreshold. Every table value (60 to 100) already
     * lies inside the 30 to 120 band, so clamping only changes the 0 returned for unmapped levels.
     */
    public static int getMinThreshold(){
        return thresholdThirty;
    }

    public static int getMaxThreshold(){
        return thresholdOneTwenty;
    }

    /**
     * The level's threshold kept within getMinThreshold and getMaxThreshold, so a level without a
     * table entry gets the minimum.
     */
    public static int getSyncThreshold(int level){
        return Math.max(getMinThreshold(), Math.min(getMaxThreshold(), getThreshold(level)));
    }

    /**
     * Returns the raw table value with no clamping: level 3 gives 100 and level 12 gives 0.
     * Callers that compare distance <= threshold then accept only a distance of exactly 0 for an
     * unmapped level, whereas getSyncThreshold(12) yields 30.
     */
    public static int getThreshold(int level){

        int threshold;

        switch (level){

            case levelOne:
                threshold = thresholdEightyFive;
                break;
            case levelTwo:
                threshold = thresholdNinety;
                break;
            case levelThree:
                threshold = thresholdHundred;
                break;
            case levelFour:
                threshold = thresholdNinetyFive;
                break;
            case levelFive:
                threshold = thresholdNinetyFiveB;
                break;
            case levelSix:
                threshold = thresholdSeventyFive;
                break;
            case levelSeven:
                threshold = thresholdSeventy;
                break;
            case levelEight:
                threshold = thresholdSixtyFive;
                break;
            case levelNine:
                threshold = thresholdSeventyThree;
                break;
            case levelTen:
                threshold = thresholdSeventyFour;
                break;
            case levelFifteen:
                threshold = thresholdSixty;
                break;
            case levelSixteen:
                threshold = thresholdSixtyEight;
                break;
            // Covers levels 11 to 14, anything above 16, and zero or negative levels.
            default:
                threshold = 0;
        }
        return threshold;
    }


}

/*
 * Holds integer code constants from -10 to -1 and from 1 to 5, with no value 0 among them. The
 * private constructor stops the class from being instantiated, so the constants are reached only
 * through the class name.
 */
package com.peltelin.driver.other.upgrade;

public final class UpdateCode {
    private UpdateCode() {
    }

    public static final int CODE_MINUS_9 = -9;
    public static final int CODE_MINUS_8 = -8;
    public static final int CODE_MINUS_7 = -7;
    public static final int CODE_MINUS_6 = -6;
    public static final int CODE_MINUS_5 = -5;
    public static final int CODE_MINUS_4 = -4;
    public static final int CODE_MINUS_3 = -3;
    public static final int CODE_MINUS_2 = -2;
    public static final int CODE_MINUS_1 = -1;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_MINUS_10 = -10;
}

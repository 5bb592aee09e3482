/*
 * Holds shared constants for the auth code: negative result codes from -1 to -5, an app id string,
 * single-byte bit masks and two plain numeric codes.
 */
package com.kf.universal.auth.config;

public class AuthConstants {

    public final static int RESULT_FAIL = -1;
    public final static int RESULT_CANCEL = -2;
    public final static int RESULT_INVALID_ARG = -3;
    public final static int RESULT_NOT_SUPPORTED = -4;
    public final static int RESULT_NOT_LOGGED_IN = -5;

    //微信appid
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * 127 keeps the low seven bits, 192 selects the top two bits and 128 selects the top bit
     * alone.
     */
    public static final int VALUE_ASCII_MAX = (1 << 7) - 1; // 1111111
    public static final int VALUE_BYTE_HIGH_BITS = 192; // 11000000
    public static final int VALUE_BYTE_SIGN_BIT = 1 << 7; // 10000000

    public static final int VALUE_CODE_150 = 150;
    public static final int VALUE_CODE_101 = 101;

}

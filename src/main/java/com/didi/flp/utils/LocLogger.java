/*
 * info and log both pass the message unchanged to LogHelper.write, so they behave the same.
 */
package com.didi.flp.utils;

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;

public class LocLogger {

    public static void info(String msg) {
        LogHelper.write(msg);
    }

    public static void log(String msg) {
        LogHelper.write(msg);
    }
}

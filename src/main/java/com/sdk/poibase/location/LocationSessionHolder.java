/*
 * Holds one process-wide string that is volatile, so a set on any thread is seen by later gets; it
 * is null before the first set.
 */
package com.sdk.poibase.location;

/**
 * 保存最近的定位会话列表，上车点请求时随 poi 信息上报
 */
public class LocationSessionHolder {

    private static volatile String sessionList;

    public static String getSessionList() {
        return sessionList;
    }

    public static void setSessionList(String list) {
        sessionList = list;
    }
}

/*
 * Container whose nested LocWifiInfo is a mutable record, with public fields, of one wifi scan
 * entry.
 */
package com.didichuxing.bigdata.dp.locsdk;

/**
 * 定位数据定义
 */
public class LocDataDef {

    /**
     * 一条 wifi 扫描结果
     */
    public static class LocWifiInfo {
        public String mac;
        public String ssid;
        public int level;
        public long time_diff;
    }
}

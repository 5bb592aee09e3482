package com.didichuxing.bigdata.dp.locsdk.common

/**
 * wifi定位点
 */
class DidiWifiLocation : DLocation()

package com.didichuxing.bigdata.dp.locsdk.common;

public interface DLocationPlugin {
}

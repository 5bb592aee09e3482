package com.didi.flp.v3;

import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin;

public class VDRLocationPlugin implements DLocationPlugin {
}

package com.didi.flp.v3

/**
 * 陀螺仪 (v3), registered through [VDRSensorManagerV3].
 */
class MVDRSensorListenerV3 : MVDRSensorListener()

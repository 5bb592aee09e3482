/*
 * Declares an empty subclass of AbsPlatformWebPageProxy; all behaviour is inherited.
 */
package com.kf.universal.base.hybrid;

import com.didi.commoninterfacelib.web.AbsPlatformWebPageProxy;

public class UniversalCouponsIntent extends AbsPlatformWebPageProxy {
}

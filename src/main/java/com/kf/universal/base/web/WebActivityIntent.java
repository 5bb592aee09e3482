/*
 * Declares an empty subclass of AbsPlatformWebPageProxy; everything it does is inherited.
 */
package com.kf.universal.base.web;

import com.didi.commoninterfacelib.web.AbsPlatformWebPageProxy;

public class WebActivityIntent extends AbsPlatformWebPageProxy {
}

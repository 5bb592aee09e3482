/*
 * Extends AbsPlatformWebPageProxy without adding or overriding any member.
 */
package com.didi.payment.sign.web;

import com.didi.commoninterfacelib.web.AbsPlatformWebPageProxy;

public class WalletWebActivityIntent extends AbsPlatformWebPageProxy {
}

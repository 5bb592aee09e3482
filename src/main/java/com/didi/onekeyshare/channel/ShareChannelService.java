/*
 * Declares no methods, so it serves only as a type that ShareChannelServiceImpl implements.
 */
package com.didi.onekeyshare.channel;

public interface ShareChannelService {
}

/*
 * Implements ShareChannelService, which declares no methods, and adds no members.
 */
package com.didi.onekeyshare.channel;

public class ShareChannelServiceImpl implements ShareChannelService {
}

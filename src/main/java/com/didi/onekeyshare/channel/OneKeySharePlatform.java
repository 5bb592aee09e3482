/*
 * Implements ShareComponentService and declares no members of its own.
 */
package com.didi.onekeyshare.channel;

import com.didi.sdk.component.share.ShareComponentService;

public class OneKeySharePlatform implements ShareComponentService {
}

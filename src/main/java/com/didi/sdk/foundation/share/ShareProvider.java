/*
 * Declares a ConfigServiceProvider.Extensions.ShareConfig implementation that adds no members of
 * its own.
 */
package com.didi.sdk.foundation.share;

import com.didi.sdk.business.api.ConfigServiceProvider;

public class ShareProvider implements ConfigServiceProvider.Extensions.ShareConfig {
}

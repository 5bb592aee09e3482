/*
 * Declares a ShareServiceProvider implementation that adds no fields or methods of its own.
 */
package com.didi.sdk.foundation.share;

import com.didi.sdk.business.api.ShareServiceProvider;

public class ShareServiceProviderImpl implements ShareServiceProvider {
}

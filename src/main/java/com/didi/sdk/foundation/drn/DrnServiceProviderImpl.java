/*
 * Implements DrnServiceProvider; the class declares no members of its own.
 */
package com.didi.sdk.foundation.drn;

import com.didi.sdk.business.api.DrnServiceProvider;

public class DrnServiceProviderImpl implements DrnServiceProvider {
}

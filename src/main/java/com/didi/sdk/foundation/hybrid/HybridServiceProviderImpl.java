/*
 * Implements HybridServiceProvider; the class declares no members of its own.
 */
package com.didi.sdk.foundation.hybrid;

import com.didi.sdk.business.api.HybridServiceProvider;

public class HybridServiceProviderImpl implements HybridServiceProvider {
}

/*
 * Implements PayServiceProvider; the class declares no members of its own.
 */
package com.didi.sdk.foundation.pay;

import com.didi.sdk.business.api.PayServiceProvider;

public class PayServiceProviderImpl implements PayServiceProvider {
}

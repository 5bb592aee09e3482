/*
 * Implements IMServiceProvider; the class declares no members of its own.
 */
package com.didi.sdk.foundation.im;

import com.didi.sdk.business.api.IMServiceProvider;

public class IMServiceProviderImpl implements IMServiceProvider {
}

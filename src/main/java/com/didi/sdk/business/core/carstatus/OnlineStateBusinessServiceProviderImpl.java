/*
 * Implements OnlineStateBusinessServiceProvider, whose only members are nested callbacks, so it
 * needs none.
 */
package com.didi.sdk.business.core.carstatus;

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;

public class OnlineStateBusinessServiceProviderImpl implements OnlineStateBusinessServiceProvider {
}

/*
 * Implements ToastServiceProvider; the class declares no members of its own.
 */
package com.didi.sdk.business.view.toast;

import com.didi.sdk.business.api.ToastServiceProvider;

public class ToastServiceProviderImpl implements ToastServiceProvider {
}

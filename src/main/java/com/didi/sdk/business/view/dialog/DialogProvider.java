/*
 * Implements DialogServiceProvider; the class declares no members of its own.
 */
package com.didi.sdk.business.view.dialog;

import com.didi.sdk.business.api.DialogServiceProvider;

public class DialogProvider implements DialogServiceProvider {
}

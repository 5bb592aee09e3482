/*
 * Implements UpgradeServiceProvider; the class declares no members of its own.
 */
package com.didi.sdk.business.upgrade;

import com.didi.sdk.business.api.UpgradeServiceProvider;

public class BusinessUpgradeProvider implements UpgradeServiceProvider {
}

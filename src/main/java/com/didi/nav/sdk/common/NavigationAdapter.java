package com.didi.nav.sdk.common;

/**
 * What the host hands an order navigator; it declares no members of its own.
 */
public interface NavigationAdapter {
}

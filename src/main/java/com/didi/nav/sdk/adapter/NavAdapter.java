package com.didi.nav.sdk.adapter;

/**
 * What the host hands an order presenter; it declares no members of its own.
 */
public interface NavAdapter {
}

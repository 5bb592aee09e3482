/*
 * Declares DataProvider, an interface with no methods of its own.
 */
package com.didi.sdk.data;

public interface DataProvider {
}

/*
 * Declares a DataProvider implementation that adds no fields or methods of its own.
 */
package com.didi.sdk.provider;

import com.didi.sdk.data.DataProvider;

public class SdkDataProvider implements DataProvider {
}

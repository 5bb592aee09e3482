/*
 * Declares a DataProvider implementation that adds no fields or methods of its own.
 */
package com.didi.sdk.messagecenter.data;

import com.didi.sdk.data.DataProvider;

public class MessageCenterDataProvider implements DataProvider {
}

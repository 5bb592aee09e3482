/*
 * Declares a QrScanServiceProvider implementation that adds no fields or methods of its own.
 */
package com.didi.sdk.foundation.qrscan;

import com.didi.sdk.business.api.QrScanServiceProvider;

public class QrScanServiceProviderImpl implements QrScanServiceProvider {
}

/*
 * Declares a StorageServiceProvider implementation that adds no fields or methods of its own.
 */
package com.didi.sdk.foundation.storage;

import com.didi.sdk.business.api.StorageServiceProvider;

public class StorageServiceProviderImpl implements StorageServiceProvider {
}

package com.didi.sdk.foundation.net;

/**
 * The callback under the name the driver modules use; it is answered as a {@link NetCallback}.
 */
public interface NetRequestCallback<T> extends NetCallback<T> {
}

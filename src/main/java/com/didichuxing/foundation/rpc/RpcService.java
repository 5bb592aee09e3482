/*
 * Declares the marker type that remote service interfaces extend, and the generic callback through
 * which a call hands back its result or its IOException.
 */
package com.didichuxing.foundation.rpc;

import java.io.IOException;

/**
 * A remote service: an interface whose annotated methods RpcServiceFactory turns into HTTP calls.
 */
public interface RpcService {

    /**
     * Result of one call: the deserialized answer, or the failure (network error, HTTP error,
     * unreadable answer).
     */
    interface Callback<T> {
        void onSuccess(T result);

        void onFailure(IOException e);
    }
}

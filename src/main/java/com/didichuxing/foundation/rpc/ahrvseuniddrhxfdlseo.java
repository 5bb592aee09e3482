package com.didichuxing.foundation.rpc;

import java.io.IOException;

/**
 * Base of the RPC service interfaces, with the callback their methods take.
 */
public interface ahrvseuniddrhxfdlseo extends RpcService {

    /**
     * Result of one call: the deserialized answer, or the failure (network error, HTTP error,
     * unreadable answer).
     */
    interface ahrvseuniddrykeftgpyc_2<T> {
        void onSuccess(T result);

        void onFailure(IOException e);
    }
}

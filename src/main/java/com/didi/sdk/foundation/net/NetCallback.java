/*
 * Receives exactly one of the two calls for each request that is enqueued, always on the main
 * thread.
 */
package com.didi.sdk.foundation.net;

/**
 * Answer of a {@link NetClient} request, called on the main thread. The answer's JSON is parsed
 * into T, the type argument the implementation gives.
 */
public interface NetCallback<T> {
    /**
     * Called for errno 0 or an answer without errno; response is the parsed T, and a JSON null
     * answer gives null.
     */
    void onSuccess(T response);

    /**
     * @param errno the answer's non-zero errno, or {@link NetClient#ERRNO_NETWORK} when no usable
     *              answer came back
     */
    void onFailure(int errno, String errmsg);
}

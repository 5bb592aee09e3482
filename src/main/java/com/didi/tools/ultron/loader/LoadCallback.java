/*
 * Within SoLoader exactly one of these two methods runs per request, on the loader's background
 * thread.
 */
package com.didi.tools.ultron.loader;

/**
 * Told whether a remotely delivered part (a native engine and its files) is loaded and ready.
 */
public interface LoadCallback {
    void onSuccess();

    void onFailure(Throwable t);
}

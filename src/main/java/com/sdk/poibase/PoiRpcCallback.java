/*
 * Adapts the RPC service callback by forwarding onSuccess to handleSuccess and onFailure to
 * handleFailure, so subclasses implement only those two hooks.
 */
package com.sdk.poibase;

import java.io.IOException;

public abstract class PoiRpcCallback<T>
        implements com.didichuxing.foundation.rpc.RpcService.Callback<T> {
    @Override
    public void onSuccess(T result) {
        handleSuccess(result);
    }

    @Override
    public void onFailure(IOException e) {
        handleFailure(e);
    }

    public abstract void handleSuccess(T result);

    /***
     * 请求失败时走此回调
     */
    public abstract void handleFailure(IOException e);
}

/*
 * Declares one method that receives a query string and a result callback typed to RpcRecSug.
 */
package com.sdk.poibase;

import com.sdk.poibase.ResultCallback;
import com.sdk.poibase.model.recsug.RpcRecSug;

public interface RecSugCallback {
    void onRecSugLoaded(String query, ResultCallback<RpcRecSug> resultCallback);
}

package com.didichuxing.foundation.rpc;

import android.content.Context;

/**
 * RpcServiceFactory under the name the service callers use.
 */
public class ahrvseuniddrxjlzsxy extends RpcServiceFactory {

    public ahrvseuniddrxjlzsxy(Context context) {
        super(context);
    }

    public <T extends ahrvseuniddrhxfdlseo> T ahrvseuniddrykeftgpyc(Class<T> service, String baseUrl) {
        return newRpcService(service, baseUrl);
    }
}

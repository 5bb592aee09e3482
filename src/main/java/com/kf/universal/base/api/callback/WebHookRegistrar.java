package com.kf.universal.base.api.callback;

import com.kf.universal.base.web.WebCallback;

/**
 * Callback through which a WebCallback is handed over for registration.
 */
public interface WebHookRegistrar {

    void register(WebCallback callBack);
}

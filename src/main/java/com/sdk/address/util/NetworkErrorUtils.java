/*
 * Decides whether a failure came from the network by looking for known exception class names in
 * the text of its direct cause.
 */
package com.sdk.address.util;

import android.text.TextUtils;

public class NetworkErrorUtils {

    /**
     * Only tx.getCause() is inspected, not tx itself or deeper causes. The check is a substring
     * match on toString(), so a cause like "java.net.ConnectException: refused" matches.
     */
    public static boolean isNetworkError(Throwable tx) {
        if (tx != null && tx.getCause() != null) {
            String error = tx.getCause().toString();
            if (!TextUtils.isEmpty(error)) {
                if (error.contains("ConnectException")) {
                    return true;
                }
                if (error.contains("SocketTimeoutException")) {
                    return true;
                }
                if (error.contains("UnknownHostException")) {
                    return true;
                }
            }
        }
        return false;
    }
}

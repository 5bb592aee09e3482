package com.fin.pay.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fin.pay.pay.model.pay.FinPaySDKCode;
import com.fin.pay.pay.model.pay.FinPaySDKPageParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the FinPay payment SDK's page entry (an outside billing SDK). It opens no page: it
 * records each request and answers on the main thread that the user cancelled, unless a test has
 * set another answer with {@link #setNextResult}, which is used once.
 */
public class FinPayPageSDK {
    private static final List<FinPaySDKPageParams> OPENED = new ArrayList<>();
    private static FinPaySDKCode nextCode;
    private static String nextMessage;

    public interface PageCallback {
        void onResult(FinPaySDKCode code, String message, Map extInfo);
    }

    public static synchronized void openPageWithParams(Context context, FinPaySDKPageParams params,
                                                       final PageCallback callback) {
        OPENED.add(params);
        final FinPaySDKCode code = nextCode == null ? FinPaySDKCode.CANCEL : nextCode;
        final String message = nextCode == null ? "cancelled" : nextMessage;
        nextCode = null;
        nextMessage = null;
        final Map extInfo = params.extInfo == null ? new HashMap() : new HashMap(params.extInfo);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResult(code, message, extInfo);
                }
            }
        });
    }

    /**
     * For tests: the answer of the next page opened.
     */
    public static synchronized void setNextResult(FinPaySDKCode code, String message) {
        nextCode = code;
        nextMessage = message;
    }

    /**
     * The pages asked for so far, oldest first.
     */
    public static synchronized List<FinPaySDKPageParams> openedPages() {
        return new ArrayList<>(OPENED);
    }
}

/*
 * Runs a sign flow in three steps. start packs the params into an intent; onCreate reads them back
 * and hands the page type and token to SignPageLauncher. The launcher's callback then sets this
 * activity's result and closes it. Subclasses change only pageType, and through it which page the
 * launcher opens.
 */
package com.didi.payment.sign.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.didi.payment.sign.SignPageLauncher;
import com.didi.payment.sign.constant.KFSignParms;
import com.didi.payment.sign.track.SignTracker;
import com.fin.pay.pay.model.pay.PageType;

import java.util.Map;

/**
 * Opens the pay SDK's sign list page for the params it was started with and finishes with the
 * page's result code (RESULT_OK when signed); a failed or cancelled sign is tracked as a bind
 * error of the channel.
 */
public class SignListActivity extends Activity {
    static final String EXTRA_PARAMS = "sign_params";

    public static void start(Context context, KFSignParms params) {
        start(context, SignListActivity.class, params);
    }

    static void start(Context context, Class<? extends Activity> page, KFSignParms params) {
        Intent intent = new Intent(context, page);
        intent.putExtra(EXTRA_PARAMS, params);
        // A context that is not an activity has no task to start into, so NEW_TASK is needed or
        // startActivity fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    protected PageType pageType() {
        return PageType.SIGN_LIST;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KFSignParms params = (KFSignParms) getIntent().getSerializableExtra(EXTRA_PARAMS);
        // Without params there is nothing to sign, so the activity closes at once without setting
        // a result, and the caller sees the default RESULT_CANCELED.
        if (params == null) {
            finish();
            return;
        }
        // Copied into a final local so the anonymous callback can still read it after onCreate has
        // returned.
        final String channelId = params.channelId;
        SignPageLauncher.PageParams pageParams = new SignPageLauncher.PageParams(pageType().getType(), params.token);
        pageParams.channelId = channelId;
        SignPageLauncher.openPage(this, pageParams, new SignPageLauncher.ResultCallback() {
            @Override
            public void onResult(int resultCode, String message, Map extParams) {
                // Example: resultCode 2 with channelId "150" tracks a bind error for channel 150;
                // a channel id that is not a number skips the tracking but still finishes.
                if (resultCode != 0 && channelId != null) {
                    try {
                        SignTracker.trackBindError(Integer.parseInt(channelId), message);
                    } catch (NumberFormatException ignored) {
                    }
                }
                // Only 0 maps to RESULT_OK; every other code, negatives included, becomes
                // RESULT_CANCELED.
                setResult(resultCode == 0 ? RESULT_OK : RESULT_CANCELED);
                finish();
            }
        });
    }
}

/*
 * A DialogFragment whose show and dismiss are posted to the main thread through one Handler, so
 * they can be called from any thread. Each call first clears every request still pending on that
 * handler, so only the latest show or dismiss takes effect. Show then adds the fragment under a
 * tag, replacing any other dialog under it.
 */
package com.kf.universal.base.dialog;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class HandlerDialogFragment extends DialogFragment {
    private Handler handler;

    public HandlerDialogFragment() {
        super();
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void show(final FragmentManager manager, final String tag) {
        // 未指定tag时使用默认的"dialog"
        final String finalTag = TextUtils.isEmpty(tag) ? "dialog" : tag;
        // Clears any pending show or dismissal. For example, two quick show calls lead to only one
        // transaction.
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {

                // When the manager's state is already saved, the show is skipped, because
                // committing then would throw. The request is dropped, not retried.
                if (!manager.isStateSaved()) {
                    final Fragment exitingDialog = manager.findFragmentByTag(finalTag);
                    // If this instance is already under the tag, nothing is done. A different
                    // dialog under the same tag is dismissed first.
                    if (exitingDialog != HandlerDialogFragment.this) {
                        if (exitingDialog != null && exitingDialog instanceof
                                DialogFragment) {
                            ((DialogFragment) exitingDialog).dismissAllowingStateLoss();
                        }
                        final FragmentTransaction transaction = manager
                                .beginTransaction();
                        transaction.add(HandlerDialogFragment.this, finalTag);
                        transaction.commit();
                    }
                }

            }
        });
    }

    @Override
    public void dismissAllowingStateLoss() {
        // A dismiss called before a pending show runs cancels that show, so the dialog never
        // appears.
        handler.removeCallbacksAndMessages(null);

        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // This calls the DialogFragment version directly, because this class's own
                    // override would only post again.
                    HandlerDialogFragment.super.dismissAllowingStateLoss();
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void dismiss() {
        // Dismissal goes through the state-loss variant, so it still runs after state is saved.
        dismissAllowingStateLoss();
    }

}

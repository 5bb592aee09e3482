/*
 * Callback for UI state events; only onToggle carries data, its enabled flag.
 */
package com.didi.map.sdk.assistant;

public interface StateListener {

    void onToggle(boolean enabled);

    void onHide();

    void onShow();

    void onCancel();

    void onClick();

    void onRetry();


    void onSubmit();

    void onError();

    void onDismiss();
}

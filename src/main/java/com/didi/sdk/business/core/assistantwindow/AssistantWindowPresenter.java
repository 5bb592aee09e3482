/*
 * Tracks the driver's work status for an assistant window and reports each change to a
 * StatusListener, together with a detail code from OrderBoomManager. Status comes from three
 * sources. Online-state callbacks set STARTED on start off and NONE on end off. Activity lifecycle
 * events on serving and order pages also change it. refreshStatus works it out from the current
 * order, the top activity and the online flag. The constructor wires all of these only when a
 * listener is given; with null the presenter stays at STATE_NONE and notifyWindow does nothing.
 */
package com.didi.sdk.business.core.assistantwindow;

import android.app.Activity;
import android.os.Bundle;

import com.didi.sdk.business.api.ActivityLifecycleAdapter;
import com.didi.sdk.business.api.AppProvider;
import com.didi.sdk.business.api.OrderChecker;
import com.didi.sdk.business.api.serving.ServingProvider;
import com.didi.sdk.business.core.assistantwindow.api.host.FloatWindowHost;
import com.didi.sdk.business.core.assistantwindow.business.OrderBoomManager;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.didi.sdk.business.core.carstatus.api.OnlineStateManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AssistantWindowPresenter implements OnlineStateBusinessServiceProvider.StartOffCallback, OnlineStateBusinessServiceProvider.EndOffCallback {
    /**
     * When null, nothing is registered; setStatus and setStatusDetail still check it before
     * calling.
     */
    final private StatusListener listener;

    /**
     * Created only with a non-null listener, so it stays null otherwise.
     */
    private OrderBoomManager window;

    @StatusListener.StatusType
    private int status = StatusListener.StatusType.STATE_NONE;

    /**
     * Stays -1 until OrderBoomManager reports a detail; it is sent with every status change.
     */
    private int statusDetail = -1;

    public AssistantWindowPresenter(StatusListener listener) {
        this.listener = listener;
        if (listener != null) {
            // Works out the first status before callbacks are registered, so the listener is
            // notified once from inside the constructor.
            refreshStatus();
            OnlineStateManager.getInstance().registerCallback(this);
            registerLifecycle();
            // The method reference sends detail codes from the manager to setStatusDetail, which
            // notifies with the current status.
            window = new OrderBoomManager(this::setStatusDetail);
        }
    }

    @Override
    public void onStartOff(boolean isPreField, Bundle bundle) {
        setStatus(StatusListener.StatusType.STATE_STARTED);
    }


    @Override
    public void onEndOff(boolean isPreField, Bundle bundle) {
        setStatus(StatusListener.StatusType.STATE_NONE);
    }

    @StatusListener.StatusType
    public int getStatus() {
        return status;
    }

    public void refreshStatus() {
        // Checks run in priority order: a current order wins (PAUSED), then a serving page on top
        // (ACTIVE), then being online (STARTED), else NONE. Example: online, no order, and a
        // non-serving page on top gives STARTED.
        if (ServingProvider.getInstance().getOrderManager().getCurrentOrder() != null) {
            setStatus(StatusListener.StatusType.STATE_PAUSED);
        } else if (OrderChecker.getInstance().isServingPage(AppProvider.getInstance().getTopActivity())) {
            setStatus(StatusListener.StatusType.STATE_ACTIVE);
        } else if (OnlineStateManager.getInstance().isOnline()) {
            setStatus(StatusListener.StatusType.STATE_STARTED);
        } else {
            setStatus(StatusListener.StatusType.STATE_NONE);
        }
    }

    public void notifyWindow(FloatWindowHost boomController) {
        if (window != null) {
            // boomController is used without a null check whenever the window exists.
            window.refreshConfig(boomController.getOrderBoomConf());
        }
    }

    private void setStatus(@StatusListener.StatusType int s) {
        // Stored and reported even when unchanged, so the listener hears every set, not only real
        // changes.
        status = s;
        if (listener != null) {
            listener.onStatusChanged(status, statusDetail);
        }
    }

    private void setStatusDetail(int s) {
        statusDetail = s;
        if (listener != null) {
            listener.onStatusChanged(status, statusDetail);
        }
    }

    private void registerLifecycle() {
        // Registered on the application, so it sees the create and destroy events of every
        // activity.
        AppProvider.getInstance().getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The serving page is checked first, so a page that matches both checks counts as
                // ACTIVE; other pages leave status unchanged.
                if (OrderChecker.getInstance().isServingPage(activity)) {
                    setStatus(StatusListener.StatusType.STATE_ACTIVE);
                } else if (OrderChecker.getInstance().isOrderPage(activity)) {
                    setStatus(StatusListener.StatusType.STATE_PAUSED);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Leaving either page type works out the status again from scratch rather than
                // reverting, because an order or the online state may still apply.
                if  (OrderChecker.getInstance().isServingPage(activity) || OrderChecker.getInstance().isOrderPage(activity)) {
                    refreshStatus();
                }
            }
        });
    }

    public interface StatusListener {
        /**
         * Runtime retention keeps the annotation visible to reflection; it marks the int fields,
         * parameters and returns that carry these codes.
         */
        @Retention(RetentionPolicy.RUNTIME)
        @interface StatusType {
            /**
             * 未出车
             */
            int STATE_NONE = 0;
            /**
             * 已出车
             */
            int STATE_STARTED = 1;
            /**
             * 当前处于服务页面
             */
            int STATE_ACTIVE = 2;
            /**
             * 存在当前订单或处于订单页面
             */
            int STATE_PAUSED = 3;
        }

        /**
         * Called each time either value is set; statusDetail is -1 until the first detail arrives.
         */
        void onStatusChanged(@StatusType int status, int statusDetail);
    }
}

/*
 * Forwards every AssistantWindow call to one implementation looked up through the SPI
 * ServiceLoader, so callers can reach it with getInstance() without knowing the implementation
 * class. The lookup runs once, when the single instance is built, and its result is kept in
 * delegate. If the lookup yields null, each void method does nothing and each boolean query
 * returns false, so callers never need their own null check.
 */
package com.didi.sdk.business.core.assistantwindow.api;

import com.didi.sdk.business.core.assistantwindow.api.host.FloatWindowHost;
import com.didichuxing.foundation.spi.ServiceLoader;

public final class AssistantWindowManager implements AssistantWindow {

    /**
     * Resolved once per process. A null here is tolerated by every method below rather than
     * failing at construction.
     */
    private final AssistantWindow delegate = ServiceLoader.load(AssistantWindow.class).get();

    private AssistantWindowManager() {
        super();
    }

    private static final class InstanceHolder {

        /**
         * The holder idiom builds the instance on the first getInstance() call, and the JVM's
         * class initialization makes that creation thread-safe.
         */
        static final AssistantWindowManager INSTANCE = new AssistantWindowManager();
    }

    public static final AssistantWindowManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final boolean isShowing() {
        // The short-circuit && keeps the delegate from being called when it is null and returns
        // false in that case.
        return (delegate != null) && (delegate.isShowing());
    }

    @Override
    public final boolean isAttached() {
        return (delegate != null) && (delegate.isAttached());
    }

    @Override
    public final void bindTo(WindowListener holder) {
        if (delegate != null) {
            delegate.bindTo(holder);
        }
    }

    @Override
    public final void attachTo(WindowListener holder) {
        if (delegate != null) {
            delegate.attachTo(holder);
        }
    }

    @Override
    public final void dismiss() {
        if (delegate != null) {
            delegate.dismiss();
        }
    }

    @Override
    public final boolean isInteractive() {
        return (delegate != null) && (delegate.isInteractive());
    }

    @Override
    public final void show() {
        if (delegate != null) {
            delegate.show();
        }
    }

    @Override
    public final void detachFrom(WindowListener holder) {
        if (delegate != null) {
            delegate.detachFrom(holder);
        }
    }

    @Override
    public final boolean isMovable() {
        return (delegate != null) && (delegate.isMovable());
    }

    @Override
    public final void release() {
        if (delegate != null) {
            delegate.release();
        }
    }

    @Override
    public final void pause() {
        if (delegate != null) {
            delegate.pause();
        }
    }

    @Override
    public final void bindTo(FloatWindowHost holder) {
        if (delegate != null) {
            delegate.bindTo(holder);
        }
    }
}

package com.didi.sdk.business.core.assistantwindow.api;

import com.didi.sdk.business.core.assistantwindow.api.host.FloatWindowHost;
import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Facade that forwards each AssistantWindow call to the loaded implementation.
 */
public final class AssistantWindowManager implements AssistantWindow {

    /**
     * Loaded once for the singleton and may be null when no implementation is registered. Every
     * method checks it: queries then return false and commands do nothing.
     */
    private final AssistantWindow delegate = (AssistantWindow) ServiceLoader.load(AssistantWindow.class).get();

    private AssistantWindowManager() {
        super();
    }

    /**
     * The holder class is initialized only when getInstance is first called, so the singleton and
     * its service lookup are created lazily and thread-safely without locking.
     */
    private static final class InstanceHolder {

        static final AssistantWindowManager INSTANCE = new AssistantWindowManager();
    }

    public static final AssistantWindowManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final boolean isShowing() {
        AssistantWindow delegate = this.delegate;
        return (delegate != null) && (delegate.isShowing());
    }

    @Override
    public final boolean isAttached() {
        AssistantWindow delegate = this.delegate;
        return (delegate != null) && (delegate.isAttached());
    }

    @Override
    public final void bindTo(WindowListener holder) {
        AssistantWindow delegate = this.delegate;
        if (delegate != null) {
            delegate.bindTo(holder);
        }
    }

    @Override
    public final void attachTo(WindowListener holder) {
        AssistantWindow delegate = this.delegate;
        if (delegate != null) {
            delegate.attachTo(holder);
        }
    }

    @Override
    public final void dismiss() {
        AssistantWindow delegate = this.delegate;
        if (delegate != null) {
            delegate.dismiss();
        }
    }

    @Override
    public final boolean isInteractive() {
        AssistantWindow delegate = this.delegate;
        return (delegate != null) && (delegate.isInteractive());
    }

    @Override
    public final void show() {
        AssistantWindow delegate = this.delegate;
        if (delegate != null) {
            delegate.show();
        }
    }

    @Override
    public final void detachFrom(WindowListener holder) {
        AssistantWindow delegate = this.delegate;
        if (delegate != null) {
            delegate.detachFrom(holder);
        }
    }

    @Override
    public final boolean isMovable() {
        AssistantWindow delegate = this.delegate;
        return (delegate != null) && (delegate.isMovable());
    }

    @Override
    public final void release() {
        AssistantWindow delegate = this.delegate;
        if (delegate != null) {
            delegate.release();
        }
    }

    @Override
    public final void pause() {
        AssistantWindow delegate = this.delegate;
        if (delegate != null) {
            delegate.pause();
        }
    }

    @Override
    public final void bindTo(FloatWindowHost holder) {
        AssistantWindow delegate = this.delegate;
        if (delegate != null) {
            delegate.bindTo(holder);
        }
    }
}

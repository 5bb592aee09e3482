package com.didi.sdk.business.core.assistantwindow;

import com.didi.sdk.business.core.assistantwindow.api.AssistantWindow;
import com.didi.sdk.business.core.assistantwindow.api.host.FloatWindowHost;
import java.util.ArrayList;
import java.util.List;

public class AssistantWindowProvider implements AssistantWindow {

    private boolean showing;
    private boolean paused;
    private final List<WindowListener> holders = new ArrayList<>();
    private FloatWindowHost host;

    @Override
    public void show() {
        showing = true;
        paused = false;
    }

    @Override
    public void dismiss() {
        showing = false;
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void release() {
        showing = false;
        paused = false;
        holders.clear();
        host = null;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public boolean isInteractive() {
        return showing && !paused;
    }

    @Override
    public boolean isMovable() {
        return false;
    }

    @Override
    public boolean isAttached() {
        return !holders.isEmpty();
    }

    @Override
    public void bindTo(WindowListener holder) {
        attachTo(holder);
    }

    @Override
    public void bindTo(FloatWindowHost holder) {
        host = holder;
    }

    @Override
    public void detachFrom(WindowListener holder) {
        holders.remove(holder);
    }

    @Override
    public void attachTo(WindowListener holder) {
        if (holder != null && !holders.contains(holder)) {
            holders.add(holder);
        }
    }
}

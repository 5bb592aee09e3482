package com.didi.sdk.business.core.assistantwindow;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.didi.sdk.business.api.ActivityLifecycleAdapter;
import com.didi.sdk.business.api.AppProvider;
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindow;
import com.didi.sdk.business.core.assistantwindow.api.host.FloatWindowHost;
import com.didi.sdk.business.core.assistantwindow.model.BusinessSubState;
import com.didi.sdk.business.core.assistantwindow.view.FloatWindowBinding;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The assistant floating window: inflated into the bound host's container, shown, paused or
 * dismissed as {@link AssistantWindowPresenter} works out its status from the order, the page and
 * the online state, and dragged by the driver while it is interactive.
 */
public class AssistantWindowProvider implements AssistantWindow, AssistantWindowPresenter.StatusListener {

    private final List<WindowListener> holders = new CopyOnWriteArrayList<>();
    private FloatWindowHost host;
    private FloatWindowBinding binding;
    /**
     * showing is the requested state; isShowing also needs an inflated view, so showing can be
     * true with nothing drawn until a host with a container is bound.
     */
    private boolean showing;
    private boolean paused;
    /**
     * Set from the first move past the touch slop until the finger lifts or the gesture is
     * cancelled.
     */
    private boolean moving;
    private int status = StatusType.STATE_NONE;
    private int subState = BusinessSubState.NONE;
    private final AssistantWindowPresenter presenter;

    public AssistantWindowProvider() {
        Application application = AppProvider.getInstance().getApplication();
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityResumed(Activity activity) {
                for (WindowListener holder : holders) {
                    holder.onActivityResumed(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                for (WindowListener holder : holders) {
                    holder.onActivityPaused(activity);
                }
            }
        });
        presenter = new AssistantWindowPresenter(this);
    }

    @Override
    public void onStatusChanged(int status, int statusDetail) {
        // Stored first so that render and the show event use the new values; any status other than
        // started, active or paused dismisses the window.
        this.status = status;
        subState = statusDetail;
        switch (status) {
            case StatusType.STATE_STARTED:
            case StatusType.STATE_ACTIVE:
                show();
                break;
            case StatusType.STATE_PAUSED:
                pause();
                break;
            default:
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        // Comparing the state before and after render sends the show event only on a real
        // transition, so a window that was already visible, or one with no host to inflate into,
        // sends nothing.
        boolean wasShowing = isShowing();
        showing = true;
        paused = false;
        render();
        if (!wasShowing && isShowing()) {
            AssistantWindowOmegaUtil.hh_dri_dock_sw(pageName(), String.valueOf(status), String.valueOf(subState));
        }
    }

    @Override
    public void dismiss() {
        showing = false;
        // Cleared here because a window that is not interactive makes onTouch return early, so the
        // UP that would reset the flag is never handled.
        moving = false;
        render();
    }

    @Override
    public void pause() {
        paused = true;
        moving = false;
        render();
    }

    @Override
    public void release() {
        // Unlike dismiss, this removes the view and forgets the host and all holders; a later show
        // draws nothing until bindTo supplies a host again.
        showing = false;
        paused = false;
        moving = false;
        holders.clear();
        removeView();
        host = null;
    }

    @Override
    public boolean isShowing() {
        return showing && binding != null;
    }

    @Override
    public boolean isInteractive() {
        return isShowing() && !paused;
    }

    @Override
    public boolean isMovable() {
        return moving;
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
        // The same host keeps its view; a different host, or null, removes the view from the old
        // container so that render inflates a new one.
        if (host != holder) {
            removeView();
            host = holder;
        }
        render();
        if (holder != null) {
            presenter.notifyWindow(holder);
        }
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

    /**
     * Puts the window's view in the host's container when it shows and updates it; a window
     * without a host has nothing to draw into.
     */
    private void render() {
        // Inflates only when the window should show, has no view yet and has a container
        // available; the true flag adds the view to that container at once.
        if (showing && binding == null && host != null && host.getWindowContainer() != null) {
            ViewGroup container = host.getWindowContainer();
            binding = FloatWindowBinding.inflate(LayoutInflater.from(container.getContext()), container, true);
            binding.getRoot().setOnTouchListener(new DragListener());
        }
        if (binding == null) {
            return;
        }
        View root = binding.getRoot();
        root.setVisibility(showing ? View.VISIBLE : View.GONE);
        root.setAlpha(paused ? 0.5f : 1f);
        // Any sub-state other than the two boom values clears the text, yet the icon shows for
        // every value except NONE, so an unlisted sub-state shows an icon with no message.
        if (subState == BusinessSubState.ORDER_BOOMING) {
            binding.messageView.setText(R.string.assistant_window_boom_warm_up);
        } else if (subState == BusinessSubState.ORDER_BOOM_COMING) {
            binding.messageView.setText(R.string.assistant_window_boom_on);
        } else {
            binding.messageView.setText(null);
        }
        binding.iconView.setVisibility(subState == BusinessSubState.NONE ? View.GONE : View.VISIBLE);
    }

    private void removeView() {
        if (binding != null) {
            View root = binding.getRoot();
            if (root.getParent() instanceof ViewGroup) {
                ((ViewGroup) root.getParent()).removeView(root);
            }
            // The next render that should show inflates a new view.
            binding = null;
        }
    }

    private static String pageName() {
        Activity top = AppProvider.getInstance().getTopActivity();
        return top == null ? "" : top.getClass().getSimpleName();
    }

    /**
     * Moves the window with the finger while it is interactive; a touch that does not move it is a
     * click on the dock.
     */
    private final class DragListener implements View.OnTouchListener {
        /**
         * Raw coordinates and the view's translation at ACTION_DOWN; each move is applied as an
         * offset from these, so the view tracks the finger without drift.
         */
        private float downX;
        private float downY;
        private float startTranslationX;
        private float startTranslationY;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // While the window is paused, dismissed or unbound, the touch is left unconsumed, so
            // no drag or click happens.
            if (!isInteractive()) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startTranslationX = view.getTranslationX();
                    startTranslationY = view.getTranslationY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                    // Once moving is set, later moves follow the finger even inside the slop.
                    // Example: with a 16 px slop, a 10 px move leaves the window still, and a 20
                    // px move shifts it the full 20 px.
                    if (moving || Math.abs(dx) > slop || Math.abs(dy) > slop) {
                        moving = true;
                        view.setTranslationX(startTranslationX + dx);
                        view.setTranslationY(startTranslationY + dy);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    // A gesture that never passed the slop counts as a click: it is tracked first,
                    // then performClick runs the view's click handling.
                    if (!moving) {
                        AssistantWindowOmegaUtil.hh_dri_dock_ck(pageName(), String.valueOf(status), String.valueOf(subState));
                        view.performClick();
                    }
                    moving = false;
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    moving = false;
                    return true;
                default:
                    return false;
            }
        }
    }
}

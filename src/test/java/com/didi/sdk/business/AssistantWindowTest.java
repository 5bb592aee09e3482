/*
 * Exercises AssistantWindowManager, AssistantWindowPresenter and OrderBoomManager under
 * Robolectric. The online state from OnlineStateManager decides whether the bound window shows,
 * open order and serving pages override the presenter's status, and touch events drag the window's
 * root view. Order boom timing works by calibrating the shared time provider to a fixed second and
 * then advancing the main looper's clock with idleFor(), so the manager's scheduled checks fire at
 * exact range edges. The manager and the online state are singletons, so tearDown returns them to
 * offline and released before the next test.
 */
package com.didi.sdk.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.didi.sdk.business.api.ConfigServices;
import com.didi.sdk.business.api.OrderChecker;
import com.didi.sdk.business.core.assistantwindow.AssistantWindowPresenter;
import com.didi.sdk.business.core.assistantwindow.AssistantWindowPresenter.StatusListener.StatusType;
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindow;
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowManager;
import com.didi.sdk.business.core.assistantwindow.api.host.FloatWindowHost;
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf;
import com.didi.sdk.business.core.assistantwindow.business.OrderBoomManager;
import com.didi.sdk.business.core.assistantwindow.model.BusinessSubState;
import com.didi.sdk.business.core.assistantwindow.view.FloatWindowBinding;
import com.didi.sdk.business.core.carstatus.api.OnlineStateManager;
import com.didichuxing.omega.sdk.Omega;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The assistant window DriverApp sets up at start: shown in its host while the driver is online,
 * with the host's order boom windows.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistantWindowTest {

    /**
     * Builds a host that hands the window the given container for its root view, along with the
     * given boom config.
     */
    private static FloatWindowHost host(ViewGroup container, OrderBoomConf conf) {
        return new FloatWindowHost() {
            @Override
            public ViewGroup getWindowContainer() {
                return container;
            }

            @Override
            public OrderBoomConf getOrderBoomConf() {
                return conf;
            }
        };
    }

    /**
     * Reads startEnd as pairs of start and end seconds. For example, conf(300, 1000, 2000) is one
     * range 1000..2000 with timeDiff 300, and conf(0) has no ranges at all.
     */
    private static OrderBoomConf conf(long timeDiff, long... startEnd) {
        List<OrderBoomConf.BoomRange> ranges = new ArrayList<>();
        for (int i = 0; i < startEnd.length; i += 2) {
            ranges.add(new OrderBoomConf.BoomRange(startEnd[i], startEnd[i + 1]));
        }
        return new OrderBoomConf(timeDiff, ranges);
    }

    /**
     * Advances the main looper's clock and runs every callback that falls due within the span.
     */
    private static void idleFor(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @After
    public void tearDown() {
        // Going offline and releasing the singleton leaves no window bound or shown for the next
        // test.
        OnlineStateManager.getInstance().endOff(false, null);
        AssistantWindowManager.getInstance().release();
    }

    @Test
    public void windowShowsInItsHostWhileOnline() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        AssistantWindow window = AssistantWindowManager.getInstance();
        // Starts offline, so binding alone must not show the window.
        OnlineStateManager.getInstance().endOff(false, null);
        window.bindTo(host(container, null));
        assertFalse(window.isShowing());

        OnlineStateManager.getInstance().startOff(false, null);
        assertTrue(window.isShowing());
        assertTrue(window.isInteractive());
        // bindTo() attached the window's root as the container's first child.
        View root = container.getChildAt(0);
        assertEquals(View.VISIBLE, root.getVisibility());
        assertEquals("Assistant", FloatWindowBinding.bind(root).titleView.getText().toString());
        List<com.didichuxing.omega.sdk.common.record.Event> events = Omega.getTrackedEvents();
        // Showing the window records a tracking event, and the newest tracked event must be
        // hh_dri_dock_sw.
        assertEquals("hh_dri_dock_sw", events.get(events.size() - 1).getEventId());

        OnlineStateManager.getInstance().endOff(false, null);
        assertFalse(window.isShowing());
        assertFalse(window.isInteractive());
        // Going offline hides the root rather than removing it, so the same view now reports GONE.
        assertEquals(View.GONE, root.getVisibility());
    }

    public static class ServingPage extends Activity {
    }

    public static class OrderPage extends Activity {
    }

    @Test
    public void pagesOverrideTheOnlineStatusUntilTheyAreGone() {
        // Registering the classes lets the presenter tell serving and order pages apart from other
        // activities.
        OrderChecker.getInstance().registerServingPage(ServingPage.class);
        OrderChecker.getInstance().registerOrderPage(OrderPage.class);
        AssistantWindowPresenter presenter = new AssistantWindowPresenter((status, detail) -> { });
        OnlineStateManager.getInstance().startOff(false, null);
        assertEquals(StatusType.STATE_STARTED, presenter.getStatus());

        // A serving page that has been opened and then destroyed leaves the status at STARTED, so
        // only a page that is still open overrides it.
        Robolectric.buildActivity(ServingPage.class).setup().pause().stop().destroy();
        assertEquals(StatusType.STATE_STARTED, presenter.getStatus());
        assertEquals(StatusType.STATE_PAUSED, statusWhileOpen(presenter, OrderPage.class));
        assertEquals(StatusType.STATE_ACTIVE, statusWhileOpen(presenter, ServingPage.class));
        // With no page open, going offline drops the status to STATE_NONE.
        OnlineStateManager.getInstance().endOff(false, null);
        assertEquals(StatusType.STATE_NONE, presenter.getStatus());
    }

    private static int statusWhileOpen(AssistantWindowPresenter presenter, Class<? extends Activity> page) {
        org.robolectric.android.controller.ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(page).setup();
        // Reads the status after setup() has resumed the page and before the page is torn down, so
        // the override is seen while the page is on top.
        int status = presenter.getStatus();
        controller.pause().stop().destroy();
        return status;
    }

    @Test
    public void windowMovesWithTheFingerOnlyWhileDragged() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        AssistantWindow window = AssistantWindowManager.getInstance();
        window.bindTo(host(container, null));
        OnlineStateManager.getInstance().startOff(false, null);
        View root = container.getChildAt(0);
        long now = SystemClock.uptimeMillis();

        // A down at (10, 10) followed by a move to (110, 60) shifts the root by the finger's 100
        // px along x.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 110, 60, 0));
        assertTrue(window.isMovable());
        assertEquals(100f, root.getTranslationX(), 0.01f);
        // Lifting the finger ends the drag, so isMovable() turns false again.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 110, 60, 0));
        assertFalse(window.isMovable());
    }

    @Test
    public void hostsBoomWindowShowsOnTheWindow() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        AssistantWindow window = AssistantWindowManager.getInstance();
        // The time provider now reads 1500 s, which lies inside the range 1000..2000, so the
        // host's boom window is active from the first check.
        ConfigServices.getInstance().getTimeProvider().calibrate(1500);
        OnlineStateManager.getInstance().startOff(false, null);
        window.bindTo(host(container, conf(300, 1000, 2000)));
        // Lets the manager's first check run and set the window's message and icon.
        shadowOf(Looper.getMainLooper()).idle();
        FloatWindowBinding binding = FloatWindowBinding.bind(container.getChildAt(0));
        assertEquals("Order rush now", binding.messageView.getText().toString());
        assertEquals(View.VISIBLE, binding.iconView.getVisibility());

        // 500 s later the clock reaches 2000, the end of the range, and the window clears its
        // message and hides the icon.
        idleFor(500);
        assertEquals("", binding.messageView.getText().toString());
        assertEquals(View.GONE, binding.iconView.getVisibility());
    }

    @Test
    public void boomStateChangesAtEachEdgeOfTheWindow() {
        List<Integer> states = new ArrayList<>();
        OrderBoomManager manager = new OrderBoomManager(states::add);
        // The time provider reads 600 s, which is before 700, so the first state reported is NONE.
        ConfigServices.getInstance().getTimeProvider().calibrate(600);
        // Shown 300 s before the range 1000..2000: 700 starts the warm-up, 1000 the boom itself.
        manager.refreshConfig(conf(300, 1000, 2000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(BusinessSubState.NONE), states);
        // At 699 s nothing new has been reported. One more second reaches 700, where ORDER_BOOMING
        // is reported.
        idleFor(99);
        assertEquals(1, states.size());
        idleFor(1);
        assertEquals(BusinessSubState.ORDER_BOOMING, (int) states.get(1));
        // At 999 s there are still two states; at 1000 ORDER_BOOM_COMING follows.
        idleFor(299);
        assertEquals(2, states.size());
        idleFor(1);
        assertEquals(BusinessSubState.ORDER_BOOM_COMING, (int) states.get(2));
        // Running to 2000 and past it ends the range, which adds a final NONE and nothing after
        // it.
        idleFor(1000);
        assertEquals(Arrays.asList(BusinessSubState.NONE, BusinessSubState.ORDER_BOOMING,
                BusinessSubState.ORDER_BOOM_COMING, BusinessSubState.NONE), states);

        // Past every range, and with no ranges, nothing is pending.
        manager.refreshConfig(conf(0));
        // The refresh itself reports one NONE, the fifth state, and with no ranges no later check
        // adds another.
        idleFor(10_000);
        assertEquals(5, states.size());
        assertEquals(BusinessSubState.NONE, (int) states.get(4));
    }

    @Test
    public void aLaterRangeIsCheckedOnceTheEarlierOneEnds() {
        List<Integer> states = new ArrayList<>();
        OrderBoomManager manager = new OrderBoomManager(states::add);
        // At 2500 s the first range 1000..2000 is over and the second has not begun, so the state
        // is NONE. With timeDiff 0, reaching 3000 after 500 s reports ORDER_BOOM_COMING, just as
        // the range start did in the previous test.
        ConfigServices.getInstance().getTimeProvider().calibrate(2500);
        manager.refreshConfig(conf(0, 1000, 2000, 3000, 4000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BusinessSubState.NONE, (int) states.get(0));
        idleFor(500);
        assertEquals(BusinessSubState.ORDER_BOOM_COMING, (int) states.get(1));
    }
}

/*
 * Drives HighSpeedServiceChargeContainer under Robolectric. This container stacks a top and a
 * bottom highway board. Each test builds an attached, active container for its own route key and
 * feeds it facilities. It then checks which layouts are visible, the root view's height in pixels,
 * the text after distance updates, and the board-show events tracked for that key. In these tests
 * a facility whose first argument is 1 shows as a HighSpeedServiceView, and one whose first
 * argument is 2 shows as a HighSpeedChargeView.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.utils.BoardReporter;
import com.didi.nav.sdk.common.utils.PixelConverter;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class HighSpeedServiceChargeContainerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Adds the container to a RelativeLayout with full width and wrapped height, gives it route
     * type 4 and activates it. The tests expect an active container to show boards as soon as
     * facilities arrive.
     */
    private HighSpeedServiceChargeContainer container(String routeKey) {
        RelativeLayout parent = new RelativeLayout(context);
        HighSpeedServiceChargeContainer container = new HighSpeedServiceChargeContainer(context);
        parent.addView(container, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setRouteInfo(routeKey, 4);
        container.setActive(true);
        return container;
    }

    private static ArrayList<NavHighwayFacility> facilities(NavHighwayFacility... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /**
     * Collects board-show events as route_type/board_type strings. Filtering by the route key,
     * which differs per test, keeps events from other containers out of the result.
     */
    private static List<Object> reportedBoards(String routeKey) {
        return Omega.getTrackedEvents().stream()
                .filter(e -> BoardReporter.EVENT_BOARD_SHOW.equals(e.getEventId()))
                .map(Event::getAttrs)
                .filter(attrs -> routeKey.equals(attrs.get("route_key")))
                .map(attrs -> attrs.get("route_type") + "/" + attrs.get("board_type"))
                .collect(Collectors.toList());
    }

    @Test
    public void showsServiceAndChargeBoardsReportsOnceAndUpdatesDistances() {
        HighSpeedServiceChargeContainer view = container("route-both");
        view.showHighwayFacility(facilities(new NavHighwayFacility(1, "A", 1500),
                new NavHighwayFacility(2, "B", 300)));
        ViewGroup top = view.findViewById(R.id.high_speed_top_layout);
        ViewGroup bottom = view.findViewById(R.id.high_speed_bottom_layout);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertTrue(top.getChildAt(0) instanceof HighSpeedServiceView);
        assertTrue(bottom.getChildAt(0) instanceof HighSpeedChargeView);
        // With both boards showing, the root height is HEIGHT_SERVICE_CHARGE converted to pixels
        // by PixelConverter.
        assertEquals(PixelConverter.toPx(context, HighSpeedServiceChargeContainer.HEIGHT_SERVICE_CHARGE),
                view.findViewById(R.id.root_view).getLayoutParams().height);

        view.updateHighwayFacility(facilities(new NavHighwayFacility(1, "A", 900),
                new NavHighwayFacility(2, "B", 100)));
        // The update changes distances in place: the service board now shows name A with 900
        // instead of 1500, on two lines.
        assertEquals("服务区 A\n900米", ((TextView) top.getChildAt(0)).getText().toString());
        view.setMaxHeight("test", 500);
        // The route has only one show event despite the update and the new height limit, so the
        // board is reported once and not on each refresh.
        assertEquals(Arrays.asList("2/12"), reportedBoards("route-both"));
    }

    @Test
    public void smallHeightLimitDropsTheBottomBoardThenBoth() {
        HighSpeedServiceChargeContainer view = container("route-small");
        // The limit is set before any facility arrives. At 100 only the top board is kept: the
        // bottom layout is gone and the height falls to HEIGHT_SERVICE.
        view.setMaxHeight("test", 100);
        view.showHighwayFacility(facilities(new NavHighwayFacility(1, "A", 2000),
                new NavHighwayFacility(1, "B", 30000)));
        View root = view.findViewById(R.id.root_view);
        assertEquals(View.VISIBLE, view.findViewById(R.id.high_speed_top_layout).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.high_speed_bottom_layout).getVisibility());
        assertEquals(PixelConverter.toPx(context, HighSpeedServiceChargeContainer.HEIGHT_SERVICE),
                root.getLayoutParams().height);
        assertEquals(Arrays.asList("2/1"), reportedBoards("route-small"));

        // Lowering the limit to 50 afterwards hides the board already shown as well, and sets the
        // root height to 0.
        view.setMaxHeight("test", 50);
        assertEquals(View.GONE, view.findViewById(R.id.high_speed_top_layout).getVisibility());
        assertEquals(0, root.getLayoutParams().height);
    }

    @Test
    public void pairWithAnEmptySecondItemShowsTheTopBoard() {
        HighSpeedServiceChargeContainer view = container("route-top");
        // A null second entry counts as no second board, so the charge facility alone goes to the
        // top layout with HEIGHT_CHARGE.
        view.showHighwayFacility(facilities(new NavHighwayFacility(2, "D", 700), null));
        assertEquals(View.VISIBLE, view.findViewById(R.id.high_speed_top_layout).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.high_speed_bottom_layout).getVisibility());
        assertEquals(PixelConverter.toPx(context, HighSpeedServiceChargeContainer.HEIGHT_CHARGE),
                view.findViewById(R.id.root_view).getLayoutParams().height);
        assertEquals(Arrays.asList("2/2"), reportedBoards("route-top"));
    }

    @Test
    public void hiddenBoardsStayHiddenWhenActivatedAgain() {
        HighSpeedServiceChargeContainer view = container("route-hide");
        view.showHighwayFacility(facilities(new NavHighwayFacility(2, "C", 800)));
        assertEquals(View.VISIBLE, view.getVisibility());
        // After hideHighwayFacility, resuming and reactivating must not bring the hidden container
        // back.
        view.hideHighwayFacility();
        view.setSuspended(false);
        view.setActive(true);
        assertEquals(View.GONE, view.getVisibility());
    }
}

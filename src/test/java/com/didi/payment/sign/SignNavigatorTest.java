/*
 * Runs the sign entry points under Robolectric. SignNavigator starts a sign page activity, and
 * that page opens a pay SDK page whose result decides how the activity finishes and what is
 * tracked. Opened pages and tracked events are read from recorded lists, and the last entry is
 * taken as the one this test caused. The common-params provider is a singleton shared by all
 * tests.
 */
package com.didi.payment.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.didi.payment.sign.constant.KFSignParms;
import com.didi.payment.sign.track.SignTracker;
import com.didi.payment.sign.track.TrackConstants;
import com.didi.payment.sign.view.activity.SignHalfLayerActivity;
import com.didi.payment.sign.view.activity.SignListActivity;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.fin.pay.pay.FinPayPageSDK;
import com.fin.pay.pay.model.pay.FinPaySDKCode;
import com.fin.pay.pay.model.pay.PageType;
import com.kf.universal.base.api.ModuleApi;
import com.kf.universal.base.api.callback.CommonParamsProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SignNavigatorTest {

    @After
    public void tearDown() {
        // Clears the host params provider after each test, so a provider registered by one test
        // does not reach the next.
        ModuleApi.getInstance().registerCommonParams(null);
    }

    private static Activity open(Class<? extends Activity> page, Intent intent) {
        // Fails early if the navigator started a different activity from the one this test means
        // to open.
        assertEquals(page.getName(), intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(page, intent).setup();
        // Draining the main looper runs any work the page posted during setup. This lets the pay
        // page open and its result finish the activity before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static Event lastEvent() {
        List<Event> events = Omega.getTrackedEvents();
        return events.get(events.size() - 1);
    }

    @Test
    public void cancelledSignFinishesCancelledAndTracksBindError() {
        Application app = RuntimeEnvironment.getApplication();
        KFSignParms params = new KFSignParms();
        params.token = "tk";
        params.channelId = "133";
        SignNavigator.openSignList(app, params);
        Activity page = open(SignListActivity.class, shadowOf(app).getNextStartedActivity());

        List<?> opened = FinPayPageSDK.openedPages();
        assertEquals(PageType.SIGN_LIST, FinPayPageSDK.openedPages().get(opened.size() - 1).pageType);
        // With no result queued, the pay page's answer must finish the activity as cancelled and
        // record a bind error event whose errMsg is cancelled.
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        assertEquals(TrackConstants.EventKeys.WECHAT_BIND_ERROR, lastEvent().getEventId());
        assertEquals("cancelled", lastEvent().getAttrs().get("errMsg"));
    }

    @Test
    public void signedHalfLayerFinishesOk() {
        Application app = RuntimeEnvironment.getApplication();
        KFSignParms params = new KFSignParms();
        params.token = "tk";
        params.channelId = "134";
        // Queues SUCCESS as the pay SDK's next answer, so the half-layer page must finish with
        // RESULT_OK.
        FinPayPageSDK.setNextResult(FinPaySDKCode.SUCCESS, "signed");
        SignNavigator.openHalfLayer(app, params);
        Activity page = open(SignHalfLayerActivity.class, shadowOf(app).getNextStartedActivity());

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void trackedEventsCarryTheHostsUserParams() {
        ModuleApi.getInstance().registerCommonParams(new CommonParamsProvider() {
            @Override
            public String getToken(Context context) {
                return "tk";
            }

            @Override
            public HashMap<String, Object> getParams(Context context) {
                HashMap<String, Object> params = new HashMap<>();
                // The uid and city_id from the host provider must reach the tracked event under
                // PASSENGER_ID and CITY_ID, with the city id still an Integer.
                params.put("uid", "u-7");
                params.put("city_id", 1);
                return params;
            }
        });
        SignTracker.trackEvent(RuntimeEnvironment.getApplication(), "sign_list_sw");
        Map<String, Object> attrs = lastEvent().getAttrs();
        assertEquals("sign_list_sw", lastEvent().getEventId());
        assertEquals("u-7", attrs.get(TrackConstants.ParamKeys.PASSENGER_ID));
        assertEquals(1, attrs.get(TrackConstants.ParamKeys.CITY_ID));
    }
}

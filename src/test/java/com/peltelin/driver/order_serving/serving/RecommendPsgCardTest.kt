/*
 * Tests RecommendPsgCardPresenter end to end. A request for a recommended passenger goes to the
 * local ApiServer, and the answer opens a ServingPopupWebViewFragment inside the given container.
 * Whether the card is visible is decided by the shared PriorityViewManager. setUp seeds the server
 * with a waiting passenger near the driver, and each test waits on the main looper for the
 * asynchronous answer. The tests cover the not-interested bridge call, activity recreation, and a
 * higher-priority card holding the recommendation back.
 */
package com.peltelin.driver.order_serving.serving

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ApiHostConfig
import com.didi.sdk.business.api.LocationManager
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.net.RecommendPsgRequest
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgCardPresenter
import com.peltelin.driver.order_serving.serving.component.recommendpsg.utils.PriorityViewManager
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.RecommendPsgCardView
import com.peltelin.driver.order_serving.serving.viewcontroller.ServingViewControllerHolder
import com.peltelin.driver.ui.dialog.ServingPopupWebViewFragment
import com.peltelin.driver.util.ServingUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

/**
 * The serving page asks for a recommended passenger; the card comes from the API server stand-in
 * and shows under its own priority.
 */
@RunWith(RobolectricTestRunner::class)
class RecommendPsgCardTest {
    private lateinit var server: ApiServer
    private lateinit var activity: FragmentActivity
    private lateinit var container: FrameLayout
    private lateinit var presenter: RecommendPsgCardPresenter
    /**
     * A getter rather than a stored value, so each use reads the holder's current manager. The !!
     * fails the test if none is set.
     */
    private val manager get() = ServingViewControllerHolder.priorityViewManager!!
    private val card = PriorityViewManager.PRIORITY_DRIVER_RECOMMEND_PASSENGER_CARD

    @Before
    fun setUp() {
        server = ApiServer.start(0)
        System.setProperty(ApiHostConfig.HOST_PROPERTY, server.baseUrl())
        // The driver is placed at 30.5, 114.3, so the passenger posted below at 30.51, 114.31 is
        // close by.
        LocationManager.get().updateLocation(30.5, 114.3, 7)
        // Posting p1 to /pWaitForRide before any request gives the server a passenger to
        // recommend. execute is synchronous, and close releases the response.
        val waiting = FormBody.Builder().add("oid", "p1").add("lat", "30.51").add("lng", "114.31").build()
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/pWaitForRide").post(waiting).build())
            .execute().close()
        // The manager is shared across tests, so cards left by an earlier test are cleared before
        // this one.
        manager.clear()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        container = FrameLayout(activity)
        activity.setContentView(container)
        presenter = RecommendPsgCardPresenter(activity, RecommendPsgCardView(activity, container))
    }

    @After
    fun tearDown() {
        // The presenter is destroyed while the server is still running; the server is stopped and
        // the host property cleared only after that.
        presenter.onDestroy()
        server.stop()
        System.clearProperty(ApiHostConfig.HOST_PROPERTY)
    }

    /**
     * Idles the main looper up to 500 times with 10 ms sleeps, about five seconds, and returns as
     * soon as done holds. Unlike Result.await it never fails on timeout, so the caller's next
     * assertion reports it.
     */
    private fun awaitUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * The first ServingPopupWebViewFragment on the activity, or null before the card has been
     * added.
     */
    private fun cardFragment() =
        activity.supportFragmentManager.fragments.filterIsInstance<ServingPopupWebViewFragment>().firstOrNull()

    @Test
    fun cardShowsTheNearestPassengerAndNotInterestStopsIt() {
        presenter.requestRecommendCard("o1", "arrive")
        // Waits for the fragment's view, not just the fragment, because the WebView is read from
        // that view next.
        awaitUntil { cardFragment()?.view != null }
        val webView = cardFragment()!!.view as WebView
        // The loaded page is expected to name p1, the passenger posted in setUp.
        assertTrue(shadowOf(webView).lastLoadedUrl.endsWith("/h5/recommendCard?psg_oid=p1"))
        assertTrue(manager.isCardShow(card))
        // The WebView's grandparent is the container, so the card is hosted one layer inside the
        // container the view was given.
        assertEquals(container, webView.parent.parent)

        (shadowOf(webView).getJavascriptInterface(ServingPopupWebViewFragment.BRIDGE_NAME)
            as ServingPopupWebViewFragment.Bridge).notInterest()
        // Idling after the bridge call lets whatever notInterest posts to the main looper run
        // before the card state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(manager.isCardShow(card))
        assertTrue(Omega.getTrackedEvents().any { it.eventId == ServingUtils.EVENT_RECOMMEND_CARD_UNINTEREST })

        // rejectRecommendation reached the server, which then recommends no one.
        var data: RecommendPsgResponse.Data? = RecommendPsgResponse.Data()
        // data starts non-null only so the loop makes its first request. Up to 50 requests follow,
        // and return@repeat skips the rest once an answer carries no data.
        repeat(50) {
            if (data == null) return@repeat
            var answer: RecommendPsgResponse? = null
            // The request uses the same order o1 that the card was shown for, so the rejection
            // recorded for that order applies.
            RecommendPsgRequest().recommendPassenger("o1", null, object : NetRequestCallback<RecommendPsgResponse> {
                override fun onSuccess(response: RecommendPsgResponse) { answer = response }
                override fun onFailure(errno: Int, errmsg: String?) {}
            })
            awaitUntil { answer != null }
            data = answer?.data
        }
        assertNull(data)
    }

    @Test
    fun pageShowingTheCardSurvivesRecreate() {
        presenter.requestRecommendCard("o1", "arrive")
        awaitUntil { cardFragment()?.view != null }

        // recreate destroys and rebuilds the activity while the card fragment is attached. The
        // test passes if neither the restore nor the looper run throws.
        activity.recreate()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun cardWaitsForAHigherPriorityCardToHide() {
        val stopOver = View(activity)
        // A stop-over card at PRIORITY_ARRIVE_STOP_OVER_POINT is shown first, so the recommended
        // card has to wait behind it.
        manager.addView(stopOver, PriorityViewManager.PRIORITY_ARRIVE_STOP_OVER_POINT)
        manager.showView(PriorityViewManager.PRIORITY_ARRIVE_STOP_OVER_POINT)

        presenter.requestRecommendCard("o1", null)
        // isWaiting turning true means the answer arrived and was held back instead of being
        // shown.
        awaitUntil { presenter.isWaiting }
        assertFalse(manager.isCardShow(card))

        // Hiding the higher card is expected to show the waiting card at once, without idling the
        // looper.
        manager.hideView(PriorityViewManager.PRIORITY_ARRIVE_STOP_OVER_POINT)
        assertTrue(manager.isCardShow(card))
        assertFalse(presenter.isWaiting)
    }
}

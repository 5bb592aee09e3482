/*
 * Drives the home-screen API actions and coroutines end to end against a local ApiServer. It
 * checks that one published travel and two passenger orders show up consistently across the list,
 * status, order, area, county and index calls, and that server error codes reach onFailure. Each
 * test gets a new server in setUp, whose base URL goes into the host system property, plus a fixed
 * location carrying city 7; tearDown stops the server and clears the property. Every result comes
 * back through NetCallback into a Recorder, whose await polls while idling the main looper so
 * callbacks posted there are delivered.
 */
package com.didi.sdk.business

import android.os.Looper
import com.didi.sdk.business.api.ApiHostConfig
import com.didi.sdk.business.api.LocationManager
import com.didi.sdk.business.core.sfc.home.api.CheckStriveOrderAction
import com.didi.sdk.business.core.sfc.home.api.CheckTravelStatusAction
import com.didi.sdk.business.core.sfc.home.api.GetBusinessAreaCoroutine
import com.didi.sdk.business.core.sfc.home.api.GetBusinessOrderListCoroutine
import com.didi.sdk.business.core.sfc.home.api.GetDestCountyInfoCoroutine
import com.didi.sdk.business.core.sfc.home.api.GetSfcIndexCoroutine
import com.didi.sdk.business.core.sfc.home.api.GetTravelListAction
import com.didi.sdk.business.core.sfc.home.api.PublishTravelAction
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.model.SFCPlaceCount
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

/**
 * The ride-share home calls against the API server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SfcHomeApiTest {
    private lateinit var server: ApiServer

    /**
     * Keeps whichever answer arrives: the success body in response, or the failure errno. Tests
     * read these only after await, and create each instance as an anonymous subclass typed to the
     * expected response.
     */
    open class Recorder<T> : NetCallback<T> {
        var response: T? = null
        var errno: Int? = null

        override fun onSuccess(response: T) {
            this.response = response
        }

        override fun onFailure(errno: Int, errmsg: String?) {
            this.errno = errno
        }

        /**
         * Polls up to 500 times, 10 ms apart (about 5 seconds), and returns as soon as either
         * field is set. Each round idles the Robolectric main looper so a callback posted there
         * can run. On timeout it returns this unchanged, so the caller's !! or assertion is what
         * fails.
         */
        fun await(): Recorder<T> {
            repeat(500) {
                if (response != null || errno != null) return this
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
            return this
        }
    }

    @Before
    fun setUp() {
        server = ApiServer.start(0)
        // The property must be in place before any action runs, so that every call in the test
        // reaches this server's base URL.
        System.setProperty(ApiHostConfig.HOST_PROPERTY, server.baseUrl())
        // The third argument, 7, is the value the published travel's cityId is later asserted to
        // equal; passengerOrder also sends city_id=7.
        LocationManager.get().updateLocation(30.5, 114.3, 7)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ApiHostConfig.HOST_PROPERTY)
    }

    /** A passenger's order, through the passenger app's call. */
    private fun passengerOrder(fromArea: String, toCityId: Int, toCounty: String) {
        // Sends a plain OkHttp GET straight to the server's passenger endpoint, outside the driver
        // API layer. Only its side effect on the server matters, so the response is closed unread.
        val url = "${server.baseUrl()}/pPublishOrder?city_id=7&from_area=$fromArea&to_city_id=$toCityId&to_county=$toCounty"
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().close()
    }

    @Test
    fun publishedTravelAndPassengerOrdersShowInTheHomeCalls() = runBlocking {
        val published = object : Recorder<SFCPublishTravelResponse>() {}
        // runSuspend runs the action in runBlocking's scope. await still polls afterwards, because
        // the callback may be posted to the main looper.
        PublishTravelAction(mapOf("from_name" to "Hankou", "to_name" to "Wuchang"), published).runSuspend(this)
        val travel = published.await().response!!.data!!
        assertEquals(7, travel.cityId)

        val list = object : Recorder<SFCTravelResponse>() {}
        GetTravelListAction(list).runSuspend(this)
        // The list must hold exactly the one travel just published, compared by equality with the
        // data from the publish response.
        assertEquals(listOf(travel), list.await().response!!.data!!.travels)
        val status = object : Recorder<CheckTravelStatusResponse>() {}
        CheckTravelStatusAction(travel.travelId!!, status).runSuspend(this)
        // A freshly published travel reports status 1.
        assertEquals(1, status.await().response!!.data!!.status)

        // Two orders from Hankou to city 8, one per county. The area call below then counts 2 for
        // Hankou, and the county call counts 1 each for Xinzhou and Huangpi, in the order the
        // orders were placed.
        passengerOrder("Hankou", 8, "Xinzhou")
        passengerOrder("Hankou", 8, "Huangpi")
        val orders = object : Recorder<SFCOrderResponse>() {}
        // The coroutine classes are started by invoking the instance, unlike the action classes,
        // which use runSuspend.
        GetBusinessOrderListCoroutine(emptyMap(), orders)()
        assertEquals(2, orders.await().response!!.data!!.orders!!.size)
        val areas = object : Recorder<SFCBusinessAreaResponse>() {}
        GetBusinessAreaCoroutine(emptyMap(), areas)()
        assertEquals(listOf(SFCPlaceCount("Hankou", 2)), areas.await().response!!.data!!.areas)
        val counties = object : Recorder<SFCDestCountyResponse>() {}
        GetDestCountyInfoCoroutine(8, counties)()
        assertEquals(listOf(SFCPlaceCount("Xinzhou", 1), SFCPlaceCount("Huangpi", 1)), counties.await().response!!.data!!.counties)

        val strive = object : Recorder<BaseNetResponse>() {}
        // Checking order id o1 succeeds with errno 0 in the plain base response.
        CheckStriveOrderAction("o1", strive).runSuspend(this)
        assertEquals(0, strive.await().response!!.errno)
        val index = object : Recorder<SFCIndexResponse>() {}
        GetSfcIndexCoroutine(index)()
        val counts = index.await().response!!.data!!
        // At this point the index reports travelCount 1 and orderCount 1, after the two passenger
        // orders and the o1 check.
        assertEquals(1, counts.travelCount)
        assertEquals(1, counts.orderCount)
    }

    @Test
    fun serverErrorsReachTheFailureCallback() = runBlocking {
        val unknown = object : Recorder<CheckTravelStatusResponse>() {}
        // t404 is an id the server does not know. It answers with errno 2002, the failure callback
        // gets it, and no response body is recorded.
        CheckTravelStatusAction("t404", unknown).runSuspend(this)
        assertEquals(2002, unknown.await().errno)
        assertNull(unknown.response)

        val unnamed = object : Recorder<SFCPublishTravelResponse>() {}
        // Publishing with an empty parameter map, so no from_name or to_name, makes the server
        // answer with errno 2001.
        PublishTravelAction(emptyMap(), unnamed).runSuspend(this)
        assertEquals(2001, unnamed.await().errno)
    }
}

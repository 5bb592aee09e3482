/*
 * Collects one startup timeline of map, location, pin and product milestones into a shared
 * attribute map and reports it once as an analytics event. A lazily created singleton holds the
 * map; every instance method locks the instance, and each record call writes its group of values
 * only while its guard key is still empty, so the first value wins. recordAnnotationUpdate
 * triggers reportEvent, which fills missing timing keys with -1 and sends the event only once,
 * until reset clears both the map and the reported flag.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

/**
 * Poi性能追踪器
 */
public class PoiPerfTracker {
    /**
     * Created on the first getInstance call; that static method locks the class, while the
     * instance methods lock the instance itself.
     */
    private static PoiPerfTracker instance;
    /**
     * Set after the first send and cleared only by reset, so later reportEvent calls just refill
     * defaults.
     */
    private boolean eventReported = false;

    /**
     * Keys are the string constants below and become the event's attribute names; values mix Long
     * times, Integer codes, Double coordinates and String types.
     */
    private Map<String,Object> eventAttrs = new HashMap<>();

    private PoiPerfTracker () {}

    public static synchronized PoiPerfTracker getInstance() {
        if (null == instance) instance = new PoiPerfTracker();
        return instance;
    }

    /**
     * Logs every call but keeps only the first timestamp per name; containsKey guards it, so a -1
     * placeholder left by reportEvent also blocks it.
     */
    public synchronized void recordTime(String name) {
        long time = System.currentTimeMillis();
        PoiLogger.logf("Track", "%s=%s", name, time);

        if (!eventAttrs.containsKey(name)) {
            eventAttrs.put(name, time);
        }
    }

    public synchronized void flush() {
        if (null == eventAttrs) return;
    }

    /**
     * The type key guards both writes, so launch type and launch time are set together, once.
     */
    public synchronized void recordAppLaunch(String type) {
        if (null == eventAttrs.get(appLaunchType)) {
            eventAttrs.put(appLaunchType, type);
            eventAttrs.put(appLaunchTime, System.currentTimeMillis());
        }
    }

    /**
     * This and the next two recorders are guarded by their own time key, so once reportEvent has
     * written -1 there they can no longer record until reset.
     */
    public synchronized void recordMapCreate() {
        if (null == eventAttrs.get(mapCreateTime)) eventAttrs.put(mapCreateTime, System.currentTimeMillis());
    }

    public synchronized void recordMapInitialize() {
        if (null == eventAttrs.get(mapInitializeTime)) eventAttrs.put(mapInitializeTime, System.currentTimeMillis());
    }

    public synchronized void recordMapShow() {
        if (null == eventAttrs.get(mapShowTime)) eventAttrs.put(mapShowTime, System.currentTimeMillis());
    }

    public synchronized void recordMapVendor(int type) {
        if (null == eventAttrs.get(mapVendor)) eventAttrs.put(mapVendor, type);
    }

    /**
     * Guarded by the longitude key, not the time key, so a -1 placeholder for locFirstShowTime is
     * still overwritten by the first real call; the pin, annotation, product and error recorders
     * follow the same pattern.
     */
    public synchronized void recordFirstLocationShow(double lng, double lat) {
        if (null == eventAttrs.get(locFirstShowLng)) {
            eventAttrs.put(locFirstShowLng, lng);
            eventAttrs.put(locFirstShowLat,lat);
            eventAttrs.put(locFirstShowTime, System.currentTimeMillis());
        }
    }

    /**
     * The time slot receives the caller's seq as given; no clock is read here.
     */
    public synchronized void recordPinRequest(double lng, double lat, long seq) {
        if (null == eventAttrs.get(pinRequestLng)) {
            eventAttrs.put(pinRequestLng, lng);
            eventAttrs.put(pinRequestLat, lat);
            eventAttrs.put(pinRequestTime, seq);
        }
    }

    public synchronized void recordPinResponse(double lng, double lat, int state, long seq) {
        if (null == eventAttrs.get(pinResponseLng)) {
            eventAttrs.put(pinResponseLng, lng);
            eventAttrs.put(pinResponseLat, lat);
            eventAttrs.put(pinResponseState, state);
            eventAttrs.put(pinResponseTime, seq);
        }
    }

    /**
     * Guarded by the latitude key; the three result slots are independent, so each can be set
     * once.
     */
    public synchronized void recordPinResult1(double lng, double lat) {
        if (null == eventAttrs.get(pinResultLat1)) {
            eventAttrs.put(pinResultLat1, lat);
            eventAttrs.put(pinResultLng1, lng);
        }
    }

    public synchronized void recordPinResult2(double lng, double lat) {
        if (null == eventAttrs.get(pinResultLat2)) {
            eventAttrs.put(pinResultLat2, lat);
            eventAttrs.put(pinResultLng2, lng);
        }
    }

    public synchronized void recordPinResult3(double lng, double lat) {
        if (null == eventAttrs.get(pinResultLat3)) {
            eventAttrs.put(pinResultLat3, lat);
            eventAttrs.put(pinResultLng3, lng);
        }
    }

    /**
     * The parameter hides the constant of the same name, hence the class-qualified key.
     * reportEvent runs on every call, even after the first values are kept, but it sends only
     * once.
     */
    public synchronized void recordAnnotationUpdate(double lng, double lat, long annotationUpdateTime) {
        if (null == eventAttrs.get(annotationUpdateLng)) {
            eventAttrs.put(annotationUpdateLng, lng);
            eventAttrs.put(annotationUpdateLat, lat);
            eventAttrs.put(PoiPerfTracker.annotationUpdateTime, annotationUpdateTime);
        }
        reportEvent();
    }

    public synchronized void recordProductId(int productid) {
        if (null == eventAttrs.get(productId)) {
            eventAttrs.put(productId, productid);
            eventAttrs.put(addProductidTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordFirstLocationError(int errCode) {
        if (null == eventAttrs.get(locFirstErrCode)) {
            eventAttrs.put(locFirstErrCode, errCode);
            eventAttrs.put(locFirstErrTime, System.currentTimeMillis());
        }
    }

    /**
     * The errCode argument is stored under locationPoiResponseCode; the response time is not among
     * reportEvent's -1 defaults.
     */
    public synchronized void recordLocationPoiResponse(int errCode) {
        if (null == eventAttrs.get(locationPoiResponseCode)) {
            eventAttrs.put(locationPoiResponseCode, errCode);
            eventAttrs.put(locationPoiResponseTime, System.currentTimeMillis());
        }
    }

    /**
     * Starts a new cycle: all attributes, placeholders included, are dropped and the next
     * reportEvent may send again.
     */
    public synchronized void reset() {
        eventAttrs.clear();
        eventReported = false;
    }

    /**
     * Ten timing keys get -1 when absent so the event always carries them; for example, with only
     * map creation recorded, mapShowTime goes out as -1. The placeholders stay in the map
     * afterwards.
     */
    public synchronized void reportEvent() {
        if (null == eventAttrs.get(mapCreateTime)) eventAttrs.put(mapCreateTime, -1);
        if (null == eventAttrs.get(mapInitializeTime)) eventAttrs.put(mapInitializeTime, -1);
        if (null == eventAttrs.get(locFirstShowTime)) eventAttrs.put(locFirstShowTime, -1);
        if (null == eventAttrs.get(mapShowTime)) eventAttrs.put(mapShowTime, -1);
        if (null == eventAttrs.get(pinRequestTime)) eventAttrs.put(pinRequestTime, -1);
        if (null == eventAttrs.get(pinResponseTime)) eventAttrs.put(pinResponseTime, -1);
        if (null == eventAttrs.get(annotationUpdateTime)) eventAttrs.put(annotationUpdateTime, -1);
        if (null == eventAttrs.get(addProductidTime)) eventAttrs.put(addProductidTime, -1);
        if (null == eventAttrs.get(locFirstErrTime)) eventAttrs.put(locFirstErrTime, -1);
        if (null == eventAttrs.get(internalMapInitializedTime)) eventAttrs.put(internalMapInitializedTime, -1);

        // 只上报一次
        if (!eventReported) {
            // Built from the whole map plus the network type, then tracked; the flag set next
            // blocks every later send until reset.
            Event event = Omega.newEvent("map_element_show_time");
            event.putAllAttrs(eventAttrs);
            event.putNetType();
            Omega.trackEvent(event);
            eventReported = true;
        }
    }

    // splash的逻辑
    public static final String splashStartTime                  ="splash_start_time";

    // 进入mainactivity的时间
    public static final String mainActivityCreateTime           ="mainactivity_create_time";
    /**
     * Like splashStartTime above, this key and the mapfragment and mapview keys below are written
     * here only through recordTime(name).
     */
    public static final String mainActivityOnstartTime          ="mainactivity_onstart_time";

    // mapfragment事件
    public static final String mapFragmentCreateTime            ="mapfragment_create_time";

    // MapView事件
    public static final String mapviewAdjustCount               ="mapview_adjust_count";
    public static final String mapviewAdjustEndTime             ="mapview_adjust_end_time";

    // 冷启动或热启动类型
    public static final String coldStart                        ="cold"; // 冷启动
    /**
     * These two are values rather than keys; recordAppLaunch stores whatever type string it
     * receives under appLaunchType.
     */
    public static final String hotStart                         ="hot"; // 热启动
    public static final String appLaunchType                    ="app_launch_type";
    public static final String appLaunchTime                    ="app_launch_time";

    // 地图的事件
    public static final String mapCreateTime                    ="map_create_time";
    public static final String mapInitializeTime                ="map_initialize_time";
    /**
     * Included in reportEvent's -1 defaults but set by no recorder here other than recordTime,
     * which that placeholder then blocks.
     */
    public static final String internalMapInitializedTime       ="internal_map_initialized_time";
    public static final String mapShowTime                      ="map_show_time";
    public static final String mapVendor                        ="map_vendor";
    public static final String locStartTime                     ="loc_start_time";

    // 第一次定位的事件
    public static final String locFirstShowLng                  ="loc_first_show_lng";
    public static final String locFirstShowLat                  ="loc_first_show_lat";
    public static final String locFirstShowTime                 ="loc_first_show_time";

    public static final String pinRequestLng                    ="pin_request_lng";
    public static final String pinRequestLat                    ="pin_request_lat";
    /**
     * Holds the seq passed to recordPinRequest, not a clock reading; pinResponseTime below works
     * the same way.
     */
    public static final String pinRequestTime                   ="pin_request_time";
    public static final String pinResponseLng                   ="pin_response_lng";
    public static final String pinResponseLat                   ="pin_response_lat";
    public static final String pinResponseState                 ="pin_response_state";
    public static final String pinResponseTime                  ="pin_response_time";

    public static final String pinResultLat1                    ="pin_result_lat1";
    public static final String pinResultLng1                    ="pin_result_lng1";
    public static final String pinResultLat2                    ="pin_result_lat2";
    public static final String pinResultLng2                    ="pin_result_lng2";
    public static final String pinResultLat3                    ="pin_result_lat3";
    public static final String pinResultLng3                    ="pin_result_lng3";
    public static final String annotationUpdateLat              ="annotation_update_lat";
    public static final String annotationUpdateLng              ="annotation_update_lng";
    public static final String annotationUpdateTime             ="annotation_update_time";

    public static final String productId                        ="productid"; // 添加productid
    public static final String addProductidTime                 ="add_productid_time"; // 添加productid 的时间

    public static final String locFirstErrCode                  ="loc_first_err_code"; //第一次定位出错的错误码
    public static final String locFirstErrTime                  ="loc_first_err_time"; //第一次定位出错的时间

    public static final String locFirstCallbackTime             ="loc_first_callback_time"; //第一次callback时间

    public static final String bubbleShowTime                   ="bubble_show_time";
    public static final String bubbleEtaShowTime                ="bubble_eta_show_time";
    public static final String bubbleEtaShowContent             ="bubble_eta_show_content";

    public static final String locationPoiResponseCode          ="locationpoi_response_code";
    public static final String locationPoiRequestTime           ="locationpoi_request_time";
    public static final String locationPoiResponseTime          ="locationpoi_response_time";
}

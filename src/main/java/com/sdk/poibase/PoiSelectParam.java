/*
 * Holds the options a caller passes to the poi selection page: the origin page and scene as string
 * ids, display and behaviour flags with their defaults, start, end and waypoint points, and
 * callbacks supplied by the host. buildParams turns the user callback and search flag into request
 * parameters on top of the common ones from the parent, and copy duplicates the object through the
 * parent's clone.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.model.CommonAddressControlType;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.poi.FenceInfo;
import com.sdk.poibase.model.poi.StationInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * C is the element type of the cities list kept through setCities and getCities.
 */
public class PoiSelectParam<A, C> extends CommonParam implements Cloneable {

    private static final long serialVersionUID = 1743290509223551494L;

    // entrancePageId
    // 首页跳转到poi选址页
    public static final String homePage = "homepage";
    // 地址页放大镜跳转到poi选址页
    public static final String addressPage = "address";
    // 呼叫页大头针跳转到poi选址页
    public static final String callCarPage = "call_car";
    // 确认页跳转到poi选址页
    public static final String confirmPage = "confirmpage";
    public static final String sfcHomePage = "sfchomepage";
    public static final String sfcConfirmPage = "sfcconfirmpage";

    // 出发页到目的地选址页
    public static final String pickupConfirmPage = "pickupconfirm";
    // 小地图，接送机
    public static final String smallMapHomePage = "smallmaphomepage";
    public static final String indvPickupPage = "indvpickup";
    public static final String indvDestinationPage = "indvdestination";
    // 途径点选址页
    public static final String waypointPage = "waypoint";
    // 不带地图的首页进入地址页
    public static final String homepageNoMapPage = "homepage_nomap";
    // 拼车
    public static final String pinChechePage = "pincheche";
    public static final String babyCarPage = "baby_car";
    // 跨城拼车
    public static final String intercityCarpoolPage = "intercity_carpool";
    public static final String yuegangPage = "yuegang";
    //接机页
    public static final String pickAirportPage = "pick_airport";
    //送机页
    public static final String dropAirportPage = "drop_ariport";
    //机场选址
    public static final String airportDestinationPage = "airport_destination";
    public static final String disableCarPage = "disable_car";
    public static final String businessCarPage = "business_car";

    // requestScene
    // 用车出发页拉起选址页场景
    public static final String homeScene = "home";
    // 地址页放大镜拉起选址页场景
    public static final String changeScene = "change";
    // 呼叫大头针拉起选址页场景
    public static final String bookScene = "book";
    public static final String tripAssistantScene = "trip_assistant";
    // 公司出行场景
    public static final String companyScene = "company";

    public static final String selectDropoffMapPage = "select_dropoff_map";
    public static final String dropoffConfirmListPage = "dropoff_confirm_list";
    public static final String dropoffConfirmPage = "dropoff_confirm";
    public static final String pickupConfirmListPage = "pickupconfirm_list";

    public static final String extraAddressParamKey = "ExtraAddressParam";


    // 选址页面类型
    public static final int entranceTypeDefault = 1;
    /**
     * entranceTypeDefault and entranceTypeOne share the value 1, so the default entrance is type
     * one.
     */
    public static final int entranceTypeOne= 1; // 用车出发页到选址获取出发地，需展示地址页
    public static final int entranceTypeTwo = 2; // 大头针选址拉起选址页面


    // 选址页面样式
    public static final int addressTypeNone = 0;    // 未设置
    public static final int addressTypeOne = 1;        // 默认
    public static final int addressTypeTwo = 2;        // 呼叫拉起
    public static final int addressTypeThree = 3;    // 公司出行
    public static final int addressTypeFour = 4;    // sug出发地


    // scene 定制化标识，服务端预留
    public static final int sceneTypeOne = 1; // 快车类标识，需要独立配置接口中的其它信息,scene_type=1
    public static final int sceneTypeTwo = 2;

    /**
     * 从何处跳过来：首页，地址页 ...
     */
    public String entrancePageId;
    /**
     * requestScene 请求上下文，如首页放大镜，固有场景，需要保留
     */
    public String requestScene;

    /**
     * 用来显示选址页标题
     */
    public String searchHint;
    /**
     * 页面样式判断
     */
    public int addressType = addressTypeOne;

    public String order_type = "0";

    /**
     * Empty string by default rather than null, as are currentTraceId and textSearchSessionID.
     */
    public String businessType = "";

    /**
     * 区分来源主键对应的业务线名称
     */
    public @SourceMarker String primaryId;

    /**
     * 地址页面使用
     */
    public PoiSelectPointPair startPoiAddressPair;
    /**
     * 地址页面使用
     */
    public PoiSelectPointPair endPoiAddressPair;

    public int city_id;

    public String city_name;
    /**
     * 0 拉去新数据
     */
    public String is_no_cache;

    public String confirmEntrancePage;

    public String wifiInfor;

    public String is_test;

    /**
     * 默认为0
     */
    public int isHomeAndCompanySet = 0;

    /**
     * 设置trace_id
     */
    public String currentTraceId = "";

    public String assist;

    public StationInfo stationInfo;

    /**
     * 是否显示车站信息，默认不显示
     */
    public boolean isShowStationInfo;

    /**
     * 是否在确认页使用车站卡片
     * 默认true
     */
    public boolean isUseStationCardInConfirmPage = true;


    /**
     * 是否在确认页使用V5的样式
     * 默认false
     */
    public boolean isUseStyleWithV5ForConfirmPage = false;

    /**
     * @deprecated 用isDispalyDestinationMapEntranceV6替换
     * 是否显示新的 重新选址入口, 默认false
     */
    @Deprecated
    public boolean isDispalyDestinationMapEntrance = false;

    /**
     * 是否显示新的 重新选址入口, 默认false
     */
    public boolean isDispalyDestinationMapEntranceV6 = false;

    /**
     * 用户id等信息
     */
    public GetUserInfoCallback getUserInfoCallback;

    /**
     * poi库管理callback
     */
    public PoiManagerCallback managerCallback;

    /**
     * Unlike the other callbacks this one is private and reached only through the getter and
     * setter below.
     */
    private LocationUpdateCallback locationUpdateCallback;

    public LocationUpdateCallback getLocationUpdateCallback() {
        return locationUpdateCallback;
    }

    public void setLocationUpdateCallback(LocationUpdateCallback locationUpdateCallback) {
        this.locationUpdateCallback = locationUpdateCallback;
    }

    // 输入框提示语（从拼车数据进来时使用）
    public String query;

    // 推荐站点数据（服务端通过search接口返回）
    public ArrayList<RpcPoi> recommends;

    // 搜索框联想回调，为Null则不处理
    public SearchTextCallback searchTextCallback;

    public String mansearch;


    public int selectTime;

    // 首页和目的地页都有选址控件，设置时需要根据业务线设置
    public int headerShowType;

    //选址页anim的type
    public int entranceDepartureConfirmPageType;

    /**
     * Values for headerShowType, which itself starts at 0, matching none of them, until a caller
     * sets it.
     */
    public static final int headerShowTypeOne = 1; //首页样式
    public static final int headerShowTypeTwo = 2; //目的地样式
    public static final int headerShowTypeThree = 3; //扫码样式
    public static final int headerShowTypeFour = 4; //直接在第二个fragment进入的非全屏样式

    /**
     * Default for placeType; 8 is the departure big-pin case listed in the placeType comment.
     */
    public static final int placeTypeDefault = 8;

    //1为出发地控件，2为目的地控件, 3为底部城市, 8是出发地大图钉，9是出发地十字星图钉
    public int placeType = placeTypeDefault;

    public FenceInfo recFenceInfo;

    /**
     * A separate flag from showCommonAddress below, which defaults to true.
     */
    public boolean isShowCommonAddress = false;

    /**
     * 是否需要常用地址，0需要 1不需要
     */
    public int isNeedCommon = 0;

    public static final int pageTypeOne = 1;

    /**
     * 从出发地页面进入查看地图选地
     */
    public static final int pageTypeTwo = 2;

    /**
     * 从目的地页面进入查看地图选地
     */
    public static final int pageTypeThree = 3;

    /**
     * 从出发页
     */
    public static final int pageTypeFour = 4;

    //从纯地图
    public static final int pageTypeFive = 5;

    public boolean isDisplayTrafficReport = true;

    public CommonAddressCallback commonAddressCallback;

    public CommonAddressControlType commonAddressControlType;

    public boolean isShowCityIndexControlView = true;

    public boolean isConfirmed = false;

    /**
     * setCities stores the caller's list itself, so later changes the caller makes show through
     * getCities; null until set.
     */
    private ArrayList<C> cities;

    /**
     * Starts as an empty list rather than null, so callers can add waypoints without a null check.
     */
    public ArrayList<WayPointDataPair> wayPointDataPairList = new ArrayList<>();

    public int requestPageNum; // 用于首页获取Banner的pageid

    public boolean isShowWayPointNewGuidebubble = false;

    public boolean isShowWayPointCompleteButton = false;

    public boolean isNeedEnableClickCityTopTab = false;

    public boolean isShowTipsInDepartureConfirmPage = false;

    public String flightNo;

    // 真实出发时间
    public String departure_time;

    public boolean showAddressSwitch = true;

    public String textSearchSessionID = "";

    public boolean showSelectCity = true;

    public boolean canSelectCity = true;

    public boolean isSearchCityMode = false;

    public boolean showCommonAddress = true;

    public boolean isSupportRespectOldMode = false;

    public float fontScale = 0.0f;

    public boolean isCrossCity = false;

    public boolean showAllCity = false;

    /**
     * Sent as is_search by buildParams only when above zero, so 0 or a negative value leaves the
     * key out.
     */
    public int isSearch = 0;

    public boolean hideHomeCompany = false;

    public int toastTextRes = 0;

    /**
     * isShowLocation
     * 是否显示定位按钮
     */
    public boolean isShowLocation = false;

    public PoiSelectParam() {
    }

    /**
     * Delegates to copy, which catches CloneNotSupportedException and returns null, so this
     * override never throws despite its signature.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.copy();
    }

    public void setCities(ArrayList<C> cities) {
        this.cities = cities;
    }

    public ArrayList<C> getCities() {
        return this.cities;
    }

    /**
     * True only when the start pair exists and its point reports itself valid;
     * isEndPoiAddressValid applies the same rule to the end pair.
     */
    public boolean isStartPoiAddressValid() {
        return this.startPoiAddressPair != null && this.startPoiAddressPair.isRpcPoiValid();
    }

    public boolean isEndPoiAddressValid() {
        return this.endPoiAddressPair != null && this.endPoiAddressPair.isRpcPoiValid();
    }

    public PoiSelectParam copy() {
        PoiSelectParam ret = null;

        try {
            // If the parent keeps the default Object.clone, field values are copied as they are,
            // so lists and callbacks are shared with the original.
            ret = (PoiSelectParam) super.clone();
        } catch (CloneNotSupportedException e) {
            // On failure the trace is printed and null returned, so callers must handle a null
            // copy.
            e.printStackTrace();
        }

        return ret;
    }

    public Map<String, Object> buildParams(Context context) {
        // Starts from the parent's common parameters; entries added below overwrite any with the
        // same key.
        Map<String, Object> baseMap = this.buildCommonParams(context);
        if (this.getUserInfoCallback != null) {
            // token and user_id are added only when the user callback exists and returns non-empty
            // text; e.g. token "abc" with an empty user id adds only token.
            if (!TextUtils.isEmpty(this.getUserInfoCallback.getToken())) {
                baseMap.put("token", this.getUserInfoCallback.getToken());
            }

            if (!TextUtils.isEmpty(this.getUserInfoCallback.getUserId())) {
                baseMap.put("user_id", this.getUserInfoCallback.getUserId());
            }

        }

        if (this.isSearch > 0) {
            baseMap.put("is_search", this.isSearch);
        }

        return baseMap;
    }

    /**
     * Returns "" when no user callback is set; otherwise whatever the callback returns.
     */
    public String getUserId() {
        return this.getUserInfoCallback != null ? this.getUserInfoCallback.getUserId() : "";
    }

    /**
     * Each call builds a new empty map, so entries a caller adds are not kept on this object.
     */
    public HashMap<String, Object> createExtraParams() {
        return new HashMap();
    }

    /**
     * SOURCE retention means the compiler drops the annotation; it only marks primaryId for
     * readers and tools, with no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceMarker {
    }

    /**
     * Also source-only, so it leaves no trace in compiled code.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScenePolicy {
    }

    public @interface UnusedMarker {
    }
}

/*
 * Carries the settings for one address search or selection session: request fields such as city,
 * product, map and coordinate type, the current and target points, switches for the page, and the
 * callbacks the page reports through. buildRequestParams turns the request fields into the common
 * key-value map sent with each query. It reads token and user id from getUserInfoCallback and
 * decides the coordinate type through PoiCoverageChecker. getAddressTypeTitle and
 * getAddressTypeCode turn addressType into a string resource or a numeric code. clone and
 * cloneParam make a shallow copy through Object.clone, so lists, addresses and callbacks stay
 * shared with the source.
 */
package com.sdk.poibase;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.didi.sdk.map.language.LanguageManager;
import com.didichuxing.security.safecollector.SafeCollector;
import com.sdk.poibase.model.CommonAddressControlType;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 地址模块参数
 */
public class AddressParam<A, C> implements Serializable, Cloneable {
    public static final int REQUEST_CODE_POI_SEARCH = 900;

    /**
     * 地址展示的类型(默认展示起点)
     */
    private static final int ADDRESS_TYPE_NONE = 0;
    /**
     * Values for addressType. Only FROM, TO, HOME and COMPANY get a title in getAddressTypeTitle,
     * and getAddressTypeCode gives a separate code only to FROM, TO and HOME.
     */
    public static final int ADDRESS_TYPE_FROM = 1;
    private static final int ADDRESS_TYPE_TO = 2;
    public static final int ADDRESS_TYPE_HOME = 3;
    public static final int ADDRESS_TYPE_COMPANY = 4;
    private static final int ADDRESS_TYPE_OTHER = 5;
    /**
     * The default constant is OTHER, while the addressType field itself starts at FROM. OTHER has
     * no title in getAddressTypeTitle, so code that picks this constant gets a null title.
     */
    public static final int ADDRESS_TYPE_DEFAULT = ADDRESS_TYPE_OTHER;


    /**
     * 回传的类型
     */
    private static final int RESULT_TYPE_FROM = 1;
    public static final int RESULT_TYPE_TO = 2;
    private static final int RESULT_TYPE_COMPANY = 4;

    public static final String FROM_TYPE_CODE = "1";
    public static final String TO_TYPE_CODE = "2";
    public static final String HOME_TYPE_CODE = "3";

    /**
     * 工具篮控制参数
     */
    public static final int TOOLBAR_VISIBLE = 1;

    public static final String POINT_START = "start";
    public static final String POINT_END = "end";
    public static final String ROUTE_SELECTION_START = "routeselection-start";
    public static final String ROUTE_SELECTION_END = "routeselection-end";
    public static final String DEFAULT_SEARCH_TYPE = "default";
    public static final String DOLPHIN_DESTINATION_REC = "dolphin_destination_rec";

    public static final String FAVOURITE_PAGE_DEFAULT = "default_favourite";
    public static final String FAVOURITE_PAGE_EDITING = "editing_favourite";
    public static final String EXTRA_ADDRESS_PARAM = "ExtraAddressParam";

    /**
     * Pinned so that Java serialization keeps accepting stored instances after members change, as
     * long as the field layout still matches.
     */
    private static final long serialVersionUID = -874601572298034291L;

    public int city_id;
    public String departure_time;
    public String query;
    public String order_type;
    public String assist;
    public String mansearch;
    public String is_no_cache;
    public String is_test;
    public int productid;
    public String accKey;
    public String mapType;
    /**
     * 要取的地图类型
     */
    public String sdkMapType;
    public String coordinate_type;
    public String requester_type;
    public RpcPoiBaseInfo currentAddress;
    public RpcPoiBaseInfo targetAddress;
    /**
     * Starts as FROM and drives both getAddressTypeTitle and getAddressTypeCode.
     */
    public int addressType = ADDRESS_TYPE_FROM;

    public boolean showSelectCity = true;

    public boolean canSelectCity = true;

    /**
     * 字体缩放比例
     */
    public float fontScale = 0;

    public boolean isCrossCity = false;

    public boolean showAllCity = false;

    /**
     * 是否显示路况条
     */
    public boolean isDisplayTrafficReport = true;

    /**
     * 语言
     */
    public String lang;

    /**
     * 家和公司控制类型
     */
    public CommonAddressControlType commonAddressControlType;

    /**
     * 是否隐藏 家和公司显示
     */
    public boolean hideHomeCompany = false;

    /**
     * 海内外标识
     */
    public boolean isGlobalRequest = false;

    public String searchHint;

    /**
     * Elements have the class type parameter C. The list is reached only through setCities and
     * getCities, and a clone shares it rather than copying it.
     */
    private ArrayList<C> cities;
    /**
     * 乘客类型
     */
    public String passengerType;

    /**
     * 调用方id（为空时传入 map_default）
     */
    public String callerId;

    /**
     * 扩展参数
     */
    public String extendParams;

    public SearchTextCallback searchTextCallback;

    public PoiManagerCallback managerCallback;

    public GetUserInfoCallback getUserInfoCallback;

    public ActivityResultHandler searchOperationStatusCallback;

    public ResultCallback resultCallback;

    public String wifiInfor;
    /**
     * 加途点参数
     */
    public ArrayList<WayPointDataPair> wayPointDataPairList = new ArrayList<>();
    /**
     * 是否显示途径点引导气泡文案
     */
    public boolean isShowWayPointNewGuidebubble = false;

    public boolean isShowCityIndexControlView = true;

    public boolean isDispalyDestinationMapEntrance = false;

    public String enterPoiConfirmPageType;
    /**
     * true 需要弹出键盘  false:不弹出键盘
     */
    public boolean showKeyboard = false;

    public String entrance;

    public int needDistance;

    public boolean isNeedEnableClickCityTopTab = false;
    /**
     * 当前定位展示
     */
    public boolean isShowLocation = false;

    public boolean isShowCollection = true;
    /**
     * 搜索模式
     */
    public int searchMode = SEARCH_MODE_NONE;
    public static final int SEARCH_MODE_NONE = 0;
    public static final int SEARCH_MODE_DEFAULT = 1;
    public static final int SEARCH_MODE_LIST = 2;
    public static final int SEARCH_MODE_EXTENDED = 8;

    /**
     * 是否限制在当前城市搜索
     */
    public boolean cityLimit;

    public String recId;

    public int recCount;

    public boolean isClosePage;

    public String currentPageId;

    public String lastPageId;

    //是否需要展示toolbar 0不展示
    public int isNeedToolBar = TOOLBAR_VISIBLE;
    public boolean isNeedLoading;

    public int requestSearchType = -1;

    public static final String OPEN_WAY_POI_SEARCH = "poisearch";
    public static final String OPEN_WAY_HOMEPAGE = "homepage";
    public static final String OPEN_WAY_WAYPOINT = "waypoint";
    public static final String OPEN_WAY_POI_DETAIL = "poi_detail";
    public static final String DOLPHIN_OPEN_WAY = "dolphin";
    public static final String HOME_COMPANY_SELECTION = "homecompany_selection";

    public CommonAddressCallback commonAddressCallback;

    public SearchCallback searchCallback;

    private LocationUpdateCallback locationUpdateCallback;

    public LocationUpdateCallback getLocationUpdateCallback() {
        return locationUpdateCallback;
    }

    public void setLocationUpdateCallback(LocationUpdateCallback locationUpdateCallback) {
        this.locationUpdateCallback = locationUpdateCallback;
    }

    public int accessKeyId;

    public int selectTime;

    /**
     * 分页起始位置
     */
    public int startIndex;

    public boolean isEditingFavourite;
    public boolean isSupportVoiceAssistant;

    public int callFrom;
    public boolean isSearchResult;
    public boolean isSupportAddWayPoint;
    public boolean isSupportHintFromServer;
    public boolean needClearQuery;
    public String openAddressKey;
    public String openWay;
    public int requestCode;
    /**
     * Null until assigned, so readers must check it before use.
     */
    public HashMap<String, ArrayList<String>> searchFilter;
    /**
     * Starts as FAVOURITE_PAGE_DEFAULT; FAVOURITE_PAGE_EDITING is the other page string defined
     * above.
     */
    public String favouritePageModel = FAVOURITE_PAGE_DEFAULT;
    public int resPolymerization = 1;
    public boolean isRecSupportDelete = true;
    public boolean isActivityMode = true;
    /**
     * Starts as DEFAULT_SEARCH_TYPE, the string "default".
     */
    public String searchType = DEFAULT_SEARCH_TYPE;
    public boolean showAddressSwitch = true;

    /**
     * Delegates to cloneParam. Because the class implements Cloneable, Object.clone succeeds here
     * and the result is a shallow copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return cloneParam();
    }
    /**
     * Stores the caller's list itself, not a copy, so later edits by the caller show here too.
     */
    public void setCities(ArrayList<C> cities) {
        this.cities = cities;
    }


    public ArrayList<C> getCities() {
        return cities;
    }

    /**
     * Builds entrance, underscore, lastPageId, underscore, current millis; stores the text in
     * openAddressKey and returns it. For entrance "home", lastPageId "p1" at 12345 ms the key is
     * "home_p1_12345", and a null part prints as "null". Two calls in the same millisecond with
     * equal parts give the same key.
     */
    public String generateOpenAddressKey() {
        return openAddressKey = new StringBuffer().append(entrance).append('_').append(lastPageId).append('_')
                .append(System.currentTimeMillis()).toString();
    }

    /**
     * A null context gives null. NONE and OTHER, which the default constant points to, also give
     * null, so callers need their own fallback title for those types.
     */
    public String getAddressTypeTitle(Context context) {
        if (context == null) {
            return null;
        }
        Resources resources = context.getResources();
        if (ADDRESS_TYPE_FROM == addressType) {
            return resources.getString(R.string.base_one_address_from);
        } else if (ADDRESS_TYPE_TO == addressType) {
            return resources.getString(R.string.base_one_address_to);
        } else if (ADDRESS_TYPE_HOME == addressType) {
            return resources.getString(R.string.base_one_address_input_home);
        } else if (ADDRESS_TYPE_COMPANY == addressType) {
            return resources.getString(R.string.base_one_address_input_company);
        }
        return null;
    }

    /**
     * Trace: FROM 1 gives 0, TO 2 gives 1, HOME 3 gives 4. COMPANY 4, OTHER 5, NONE 0 and any
     * unknown value all fall through to 5, so company and other share one code.
     */
    public int getAddressTypeCode() {
        if (addressType == ADDRESS_TYPE_FROM) {
            return 0;
        } else if (addressType == ADDRESS_TYPE_TO) {
            return 1;
        } else if (addressType == ADDRESS_TYPE_HOME) {
            return 4;
        } else {
            return 5;
        }
    }

    /**
     * Copies through Object.clone, field by field. Primitive and String fields are independent
     * afterwards. The addresses, cities, waypoint list, searchFilter map and every callback stay
     * the same objects in both copies.
     */
    public AddressParam cloneParam() {
        AddressParam addressParam = null;
        try {
            addressParam = (AddressParam) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return addressParam;
    }

    /**
     * 构建请求参数
     */
    public static Map<String, Object> buildRequestParams(Context context, AddressParam addressParam) {
        Map<String, Object> params = new HashMap<>();
        // Token and user id are asked from the callback on every build rather than cached, and
        // empty answers are dropped.
        if (addressParam.getUserInfoCallback != null) {
            String token = addressParam.getUserInfoCallback.getToken();
            if (!TextUtils.isEmpty(token)) {
                params.put("token", token);
            }
            String user_id = addressParam.getUserInfoCallback.getUserId();
            if (!TextUtils.isEmpty(user_id)) {
                params.put("user_id", user_id);
            }
        }

        // Zero or a negative value counts as unset, and the key is left out.
        if (addressParam.accessKeyId > 0) {
            params.put("access_key_id", addressParam.accessKeyId);
        }
        // api_version and platform are fixed strings for every request, and product_id is sent
        // even when it is 0.
        params.put("api_version", "1.0.1");
        params.put("product_id", addressParam.productid);

        params.put("acc_key", addressParam.accKey);
        if (context != null) {
            params.put("app_version", SafeCollector.getAppVersion(context.getApplicationContext()));
            params.put("app_id", SafeCollector.getAppId(context.getApplicationContext()));
        }

        params.put("platform", "2");
        params.put("map_type", addressParam.mapType);
        // When PoiCoverageChecker places this request inside its coverage area, coordinates are
        // declared as wgs84 whatever coordinate_type holds.
        boolean needWGS = PoiCoverageChecker.isInCoverageArea(addressParam);
        params.put("coordinate_type", needWGS ? "wgs84" : addressParam.coordinate_type);

        params.put("requester_type", addressParam.requester_type);
        // An unset lang falls back to the current language from LanguageManager, so the lang key
        // is always put.
        if (TextUtils.isEmpty(addressParam.lang)) {
            params.put("lang", LanguageManager.getInstance().getLanguage());
        } else {
            params.put("lang", addressParam.lang);
        }

        params.put("passenger_type", addressParam.passengerType);

        // The user location and the selected point are sent only when the matching address exists.
        // Unlike CommonParam, there is no fallback to another point or to 0.0.
        if (addressParam.currentAddress != null) {
            params.put("user_loc_lat", addressParam.currentAddress.lat);
            params.put("user_loc_lng", addressParam.currentAddress.lng);
        }

        if (addressParam.targetAddress != null) {
            params.put("select_lat", addressParam.targetAddress.lat);
            params.put("select_lng", addressParam.targetAddress.lng);
        }

        if (!TextUtils.isEmpty(addressParam.callerId)) {
            params.put("caller_id", addressParam.callerId);
        } else {
            params.put("caller_id", "map_default");
        }

        if (!TextUtils.isEmpty(addressParam.extendParams)) {
            params.put("extend_params", addressParam.extendParams);
        }

        return params;
    }


    /**
     * Returns "" rather than null when no callback is set.
     */
    public String getUserId() {
        if (getUserInfoCallback != null) {
            return getUserInfoCallback.getUserId();
        }
        return "";
    }

    /**
     * 返回一个空的参数 Map<>
     *
     */
    public HashMap<String, Object> createEmptyParamMap() {
        // A new map on every call, so callers may fill it freely without affecting one another.
        return new HashMap<>();
    }



    @Override
    public String toString() {
        // Debug text. Nested addresses, cities, the list and the callbacks print through their own
        // toString, and the location callback held behind accessors is not included.
        return "AddressParam{" +
                "city_id=" + city_id +
                ", departure_time='" + departure_time + '\'' +
                ", query='" + query + '\'' +
                ", order_type='" + order_type + '\'' +
                ", assist='" + assist + '\'' +
                ", mansearch='" + mansearch + '\'' +
                ", is_no_cache='" + is_no_cache + '\'' +
                ", is_test='" + is_test + '\'' +
                ", productid=" + productid +
                ", accKey='" + accKey + '\'' +
                ", mapType='" + mapType + '\'' +
                ", coordinate_type='" + coordinate_type + '\'' +
                ", requester_type='" + requester_type + '\'' +
                ", currentAddress=" + currentAddress +
                ", targetAddress=" + targetAddress +
                ", addressType=" + addressType +
                ", showSelectCity=" + showSelectCity +
                ", canSelectCity=" + canSelectCity +
                ", sdkMapType='" + sdkMapType + '\'' +
                ", fontScale=" + fontScale +
                ", isCrossCity=" + isCrossCity +
                ", showAllCity=" + showAllCity +
                ", isDisplayTrafficReport=" + isDisplayTrafficReport +
                ", lang='" + lang + '\'' +
                ", commonAddressControlType=" + commonAddressControlType +
                ", hideHomeCompany=" + hideHomeCompany +
                ", isGlobalRequest=" + isGlobalRequest +
                ", searchHint='" + searchHint + '\'' +
                ", cities=" + cities +
                ", passengerType='" + passengerType + '\'' +
                ", callerId='" + callerId + '\'' +
                ", extendParams='" + extendParams + '\'' +
                ", searchTextCallback=" + searchTextCallback +
                ", managerCallback=" + managerCallback +
                ", getUserInfoCallback=" + getUserInfoCallback +
                ", searchOperationStatusCallback=" + searchOperationStatusCallback +
                ", resultCallback=" + resultCallback +
                ", wifiInfor='" + wifiInfor + '\'' +
                ", wayPointDataPairList=" + wayPointDataPairList +
                ", isShowWayPointNewGuidebubble=" + isShowWayPointNewGuidebubble +
                ", isShowCityIndexControlView=" + isShowCityIndexControlView +
                ", isDispalyDestinationMapEntrance=" + isDispalyDestinationMapEntrance +
                ", enterPoiConfirmPageType='" + enterPoiConfirmPageType + '\'' +
                ", showKeyboard=" + showKeyboard +
                ", entrance='" + entrance + '\'' +
                ", needDistance=" + needDistance +
                ", isShowLocation=" + isShowLocation +
                ", isShowCollection=" + isShowCollection +
                ", searchMode=" + searchMode +
                ", cityLimit=" + cityLimit +
                ", recId='" + recId + '\'' +
                ", recCount=" + recCount +
                ", isClosePage=" + isClosePage +
                ", currentPageId='" + currentPageId + '\'' +
                ", lastPageId='" + lastPageId + '\'' +
                ", searchType='" + searchType + '\'' +
                ", callFrom=" + callFrom +
                '}';
    }


}

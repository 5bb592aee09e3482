/*
 * Defines the string keys that tag tracking events, along with two locale codes, a shared timeout
 * value and an empty source-only annotation for marking key parameters.
 */
package com.didi.sdk.map.common.base.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 本文件用于定义各个埋点KEY类型
 * */
public class ActionKeys {

    public static final String defaultKey = "default";  //兜底类型
    public static final String sugPoi = "sug_poi";  //地址输入联想 埋点
    public static final String searchPoi = "search_poi";  //搜索poi 埋点
    public static final String recPoi = "rec_poi"; //推荐点 埋点
    public static final String selectFunction = "select_function";  //选择功能 埋点
    public static final String backToLoc = "back_to_loc";   //重新定位 埋点
    public static final String changeSubProduct = "change_sub_product"; //切换子产品 埋点
    public static final String changeProduct = "change_product"; //切换产品 埋点
    public static final String changeCity = "change_city";  //切换城市 埋点
    public static final String changeLang = "change_lang";  //切换语言 埋点
    public static final String clickPoi = "click_poi";  //点击poi 埋点
    public static final String clickCardListPoi = "click_card_list_poi";  //点击卡片列表poi 埋点
    public static final String locPoiInvalid = "loc_poi_invalid";
    public static final String recTabHead = "rec_tab_head";
    public static final String sugListTail = "sug_list_tail";
    public static final String dragMap = "drag_map"; //拖动地图 埋点
    public static final String orderAfterStartPoiConfirm = "order_after_start_poi_confirm";
    public static final String followLocation = "follow_location";
    public static final String operationKey = "operation_key";
    public static final String unknownValue = "unknown";
    /**
     * PoiUtils.breakLine compares the locale code against its own "en-US" literal rather than this
     * constant, so editing the value here does not change which line-breaking rule is chosen.
     */
    public static final String englishLocale = "en-US"; // 英文
    public static final String chineseLocale = "zh-CN"; // 中文
    public static final String destinationConfirmMode = "destination_confirm_mode";

    /**
     * Not final, so any code can reassign it at runtime and every reader then sees the new value;
     * no unit is defined here.
     */
    public static long followTimeout = 480;

    /**
     * With SOURCE retention the annotation is dropped during compilation, so it only documents
     * intent and cannot be read back by reflection or limit which strings are passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface KeyDef {
    }
}

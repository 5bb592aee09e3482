/*
 * Defines the string keys, broadcast action names, switch names and small integer mode values
 * shared across the address module. Most fields are compile-time constants. pageStyle, modeThree
 * and listMode are non-final statics, so they act as global mutable state seen by every reader.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AddressConstants {
    /**
     * The string values, not the field names, are what readers and writers of a map or intent
     * extra must agree on.
     */
    public static final String codeKey = "code";
    public static final String addrKey = "addr";
    public static final String recKey = "rec";
    public static final String addressTypeKey = "addressType";
    /**
     * Locale tags use the hyphenated language-region form.
     */
    public static final String localeEnUs = "en-US";
    public static final String localeZhCn = "zh-CN";
    /**
     * Each action value is a distinct string, so receivers can tell them apart by exact
     * comparison.
     */
    public static final String updateCompanyAddressAction = "sdk_address_update_company_address";
    public static final String addressSelectedAction = "sdk_address_address_selected_action";
    public static final String homeAndCompanySelectedAction = "sdk_address_home_and_company_selected_action";
    public static final String departureSelectedAction = "sdk_address_departure_selected_action";
    public static final String recLeftDragAction = "sdk_address_rec_left_drag_action";
    public static final String citySelectedAction = "sdk_address_city_selected_action";
    public static final String citySelectedInnerAction = "sdk_address_city_selected_action_for_inner";
    public static final String mapAddressKey = "map-address";
    public static final String logoutBroadcastAction = "sdk_address_logout_broadcast_action";
    public static final String finishSugActivityAction = "sdk_address_finish_sug_activity";

    /**
     * Both flags are final compile-time constants, so javac inlines them into other classes.
     * Changing one needs those callers recompiled, not just this class.
     */
    public static final boolean featureFlagA = false;
    public static final boolean featureFlagB = false;

    public static final String noResultSwitch ="noresult_switch";
    public static final String sugSwitch = "sug_switch";
    public static final String recSwitch = "rec_switch";
    /**
     * 地图选点
     */
    public static final String mapChooseTypeParam = "map_choose_type_param";
    /**
     * 目的地模式
     */
    public static final String mapDestinationModeParam = "map_destination_mode_param";
    /**
     * sug后，拉起地图选点
     */
    public static final String sugMapChooseTab = "sug_map_choose_t";
    /**
     *  地图选点，顶部Tab
     */
    public static final String topTabMapChooseTab = "top_tab_map_choose_t";
    /**
     * 地图选点，Tip点搜索按钮
     */
    public static final String topTipSearchEntrance = "top_tip_content_search_entrance";
    /**
     * 地图选点，无推荐点模式
     */
    public static final String noSugMapChooseTab = "no_sug_map_choose_t";
    /**
     * 地图选点，底部Sug进入Tab拉起推荐
     */
    public static final String sugBottomMapChooseTab = "sug_bottom_map_choose_t";
    /**
     * 地图选点，推荐点模式
     */
    public static final String recMapChooseTab = "rec_map_choose_t";
    /**
     *地图滑动结束
     */
    public static final String nativeMapEndDragMap = "native_map_end_drag_map";
    /**
     * 经由途经点页面进入确认
     */
    public static final String enterPoiConfirmByWayPointPage = "enter_poi_confirm_by_way_point_page";
    /**
     * 地址推荐，直接跳转
     */
    public static final String enterPoiConfirmByAddressPage = "enter_poi_confirm_by_address_page";

    /**
     * 搜索记录开关
     */
    public static final String SEARCH_RECORD_SWITCH = "SEARCH_RECORD_SWITCH";
    /**
     * Not final: any code can reassign it at runtime, and the change is seen globally without
     * synchronization.
     */
    public static int pageStyle = 2;

    /**
     * SOURCE retention means the compiler discards this annotation, so it is absent from class
     * files and invisible to reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Tag{}

    /**
     * modeOneAlt and modeOne both hold 1, so comparing against one also matches the other.
     */
    public static final int modeOneAlt = 1;
    public static final int modeOne = 1;
    /**
     * modeThree and listMode are mutable statics like pageStyle, unlike the final constants around
     * them.
     */
    public static int modeThree = 3;
    public static int listMode = 1;
    /**
     * typeValueTwo, tertiaryTypeValue and secondaryTypeValue all equal 2 and cannot be told apart
     * by value.
     */
    public static final int typeValueTwo = 2;
    public static final int tertiaryTypeValue = 2;
    public static final int secondaryTypeValue = 2;
    public static final int typeValueOne = 1;
}

/*
 * Groups string identifiers into nested classes: event names, navigation actions, suggestion
 * actions and traffic-report actions. Except for TrafficReportAction.EXIT, each value is its
 * constant name in lowercase, so the string can be read off the name. All of them are compile-time
 * constant Strings, so Java inlines them at each use site, and changing a value means recompiling
 * every class that uses it.
 */
package com.didi.map.sdk.assistant.action;

public class ActionConstants {

    /**
     * Thirteen event names, covering route display, volume and brightness, map theme and scale,
     * chat, popup confirm and cancel, shutdown, two exception kinds and an ignore value.
     */
    public static class EventNames {
        public static final String SHOW_NAVI_LINE = "show_navi_line";
        public static final String VOLUME_CHANGE = "volume_change";
        public static final String BRIGHT_CHANGE = "bright_change";
        public static final String TELEVI_CHANGE = "televi_change";
        public static final String MAP_THEME_CHANGE = "map_theme_change";
        public static final String MAP_SCALE_CHANGE = "map_scale_change";
        public static final String CHAT_BROADCAST = "chat_broadcast";
        public static final String POP_OPT_CONFIRM = "pop_opt_confirm";
        public static final String POP_OPT_CANCEL = "pop_opt_cancel";
        public static final String SHUTDOWN = "shutdown";
        public static final String EXCEPTION = "exception";
        public static final String EXCEPTION_NET_UNAVAILABLE = "exception_net_unavailable";
        public static final String IGNORE = "ignore";
    }

    /**
     * Most values begin with navi_, but CHANGE_ROAD, ETA_FUNC_START, ROAD_CONDITION_BROADCAST,
     * REFRESH_ROAD, EDA_FUNC_START, TURN_ON_VOICE_SQUARE and the three TRAFFIC_REPORT values do
     * not, so a prefix test on navi_ would miss them.
     */
    public static class NaviFuncAction {

        public static final String NAVI_FUNC_START = "navi_func_start";
        public static final String NAVI_FUNC_STOP = "navi_func_stop";
        public static final String NAVI_ROUTE_SWITCH = "navi_route_switch";
        public static final String NAVI_TRAFFIC_ON = "navi_traffic_on";
        public static final String NAVI_TRAFFIC_OFF = "navi_traffic_off";
        public static final String NAVI_BROADCAST_NEXT = "navi_broadcast_next";
        public static final String NAVI_POSITION_CORRECT = "navi_position_correct";
        public static final String NAVI_VIEW_PART = "navi_view_part";
        public static final String NAVI_VIEW_FULL = "navi_view_full";
        public static final String NAVI_BROADCAST_CHANGE = "navi_broadcast_change";
        public static final String CHANGE_ROAD = "change_road";
        public static final String NAVI_MODE_SWITCH = "navi_mode_switch";
        public static final String ETA_FUNC_START = "eta_func_start";
        public static final String ROAD_CONDITION_BROADCAST = "road_condition_broadcast";
        public static final String REFRESH_ROAD = "refresh_road";
        public static final String NAVI_VIEW_SWITCH = "navi_view_switch";
        /**
         * The six NAVI_END_REPLACE values share one prefix: confirm, cancel and ignore, then
         * single, multiple and null.
         */
        public static final String NAVI_END_REPLACE_CONFIRM = "navi_end_replace_confirm";
        public static final String NAVI_END_REPLACE_CANCEL = "navi_end_replace_cancel";
        public static final String NAVI_END_REPLACE_IGNORE = "navi_end_replace_ignore";
        public static final String NAVI_END_REPLACE_SINGLE = "navi_end_replace_single";
        public static final String NAVI_END_REPLACE_MULTIPLE = "navi_end_replace_multiple";
        public static final String NAVI_END_REPLACE_NULL = "navi_end_replace_null";
        public static final String NAVI_VOICE_ON = "navi_voice_on";
        public static final String NAVI_VOICE_OFF = "navi_voice_off";
        public static final String NAVI_VOICE_MAX = "navi_voice_max";
        public static final String EDA_FUNC_START = "eda_func_start";
        public static final String NAVI_POI_FUNC_START = "navi_poi_func_start";
        public static final String TURN_ON_VOICE_SQUARE = "turn_on_voice_square";

        public static final String TRAFFIC_REPORT_SUCCESS = "traffic_report_success";

        public static final String TRAFFIC_REPORT_REQUEST_TYPE = "traffic_report_request_type";

        public static final String TRAFFIC_REPORT_REQUEST_POSITION = "traffic_report_request_position";
    }

    /**
     * Three suggestion action strings; like the other groups they are plain Strings, so nothing
     * ties a value to its group at compile time.
     */
    public static class SugFuncAction {

        public static final String SUG_FUNC_START = "sug_func_start";
        public static final String REC_FUNC_STAR = "rec_func_star";
        public static final String SUG_EXA_FUNC_START = "sug_exa_func_start";
    }

    /**
     * Here alone the value is not the constant name lowercased: EXIT maps to traffic_report_exit,
     * which shares its prefix with the TRAFFIC_REPORT values in NaviFuncAction.
     */
    public static class TrafficReportAction {

        public static final String EXIT = "traffic_report_exit";
    }
}

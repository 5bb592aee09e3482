/*
 * Shared constants for the hybrid web layer. They cover values for the response-source header,
 * bridge error codes, offline-event keys, names for monitoring attributes, a template for a
 * metrics script, and values for sizing the cache. The file holds no state and no logic, so other
 * code reads each value by name.
 */
package com.didi.onehybrid.business

const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param"
const val FUSION_URL_SENSITIVE_KRY = "param_key"
const val FUSION_URL_SENSITIVE_VALUE = "param_value"

const val FUSION_HEADER_KEY = "fusion_source"
const val FUSION_HEADER_SOURCE_NET = "net"
const val FUSION_HEADER_SOURCE_CACHE = "cache"
const val FUSION_HEADER_SOURCE_OFFLINE = "offline"
const val FUSION_HEADER_ACCESS_ORIGIN = "Access-Control-Allow-Origin"

const val FUSION_UA = "FusionKit/2.0.0"

/**
 * Error codes are strings, not integers, so compare them as text.
 */
const val ERROR_CODE_INVALID_ARGUMENTS = "400"
const val ERROR_CODE_NO_INTERFACE = "401" // no bridge interface
const val ERROR_CODE_NO_MODULE = "402" // no bridge module
const val ERROR_CODE_CALLBACK = "403" // 回调错误

const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"
const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER = "fusion_offline_event"
const val FUSION_OFFLINE_DEF_EVENT = "0"
const val FUSION_OFFLINE_DOWNLOAD_EVENT = "1"
/**
 * Unlike the string event types above it, this is an Int.
 */
const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG = 10023

const val FUSION_WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace"

const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM = "param"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH = "path"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE = 11
const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor"
const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable"

/**
 * String format template with eight %s slots, filled by position in the order shown. The first
 * slot is unquoted, so its argument goes in as a raw JavaScript expression. The other seven sit
 * inside single quotes as string literals.
 */
const val UPLOAD_JS = "javascript:(function () { \n                             window.FKMetrics={}; \n                              window.FKMetrics.webviewLoadTime = %s;\n                               window.FKMetrics.behavior_id='%s'; \n                               window.FKMetrics.launch_state='%s'; \n                               window.FKMetrics.net_state='%s'; \n                               window.FKMetrics.brand='%s'; \n                               window.FKMetrics.async_load='%s'; \n                               window.FKMetrics.login_state='%s'; \n                               window.FKMetrics.prior_start_web='%s'; \n                              })();"

const val WEB_DELEGATE = "webDelegate"
const val WEB_ASSEMBLER = "webAssembler"
const val WHITE_CHECKER = "whiteChecker"

const val TRACE_ID_LENGTH = 3
const val VERSION = 202206
/**
 * ENTRY_METADATA and ENTRY_BODY are indices 0 and 1, so ENTRY_COUNT (2) equals the number of
 * indices and can size an array of entries.
 */
const val ENTRY_METADATA = 0
const val ENTRY_BODY = 1
const val ENTRY_COUNT = 2

/**
 * 150 shifted left by 20 gives 157,286,400 bytes.
 */
const val MAX_DIR_LEN = 150.toLong() shl 20 /* 150MB */
const val HYBRID_DIR = "fusioncache"

// Source describes from where the request for web page occurs, such as
// online, offline and so on
const val SYSTEM = 2
/**
 * These source codes are distinct but not consecutive.
 */
const val HTTP = 1
const val OFFLINE = 4
const val DISK = 5

// Active value describes the state of the resource for offline stuff
const val ACTIVE = 0

// Default multiplier
const val MAX_SIZE_MULTIPLIER = 0.4f
/**
 * At 0.1, this is one quarter of the default multiplier of 0.4.
 */
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0.1f

/*
 * Defines string key constants for passing the travel id, order id, token and pre-trip detail
 * parameters.
 */
package com.didi.sdk.business.core.sfc.pre.constants

class SFCTravelPreConstants {
    /**
     * Const values in the companion are read as SFCTravelPreConstants.PARAMS_OID, with no instance
     * needed.
     */
    companion object {
        //travelId 参数
        const val PARAMS_TRAVEL_ID = "params_travel_id"

        //派单OID 参数
        const val PARAMS_OID = "params_oid"

        //token 参数
        const val PARAMS_TOKEN = "params_token"

        //司机接单后行程前页面详情参数
        const val PARAMS_TRAVEL_BEFORE_DETAIL = "bundle_data_travel_before_detail"
    }
}

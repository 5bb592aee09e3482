/*
 * Takes the JSON string from each incoming push message of the registered type, logs it, parses it
 * with Gson into a dialog model and passes the result to HomeDmcDialogManager.show.
 */
package com.didi.sdk.business.core.home.push

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.home.component.widgets.banner.HomeDmcDialogManager
import com.didi.sdk.business.core.home.model.HomeCenterDialogModel
import com.didi.sdk.business.core.home.model.HomeCenterDialogMsg
import com.google.gson.Gson

class HomeCenterDialogDmcMsgReceiver : DmcDiPushListener<HomeCenterDialogMsg> {

    override fun onReceived(dmcMsg: DmcMsg<HomeCenterDialogMsg>) {
        // Messages whose data or msgJson is null are dropped without logging or showing anything.
        dmcMsg.data?.msgJson?.let { msgJson ->
            BusinessApi.getLogger().info("HomeDmcDialogManager -> ",
                    "homeCenterDialog dmc msgType = ${getTargetMsgTypes()[0]}, msgJson = $msgJson")
            // Parse errors are not thrown here, so show can be called with null.
            HomeDmcDialogManager.show(parseFromDmcJson(msgJson))
        }
    }

    // Returns null when the JSON cannot be parsed.
    private fun parseFromDmcJson(msgJson: String): HomeCenterDialogModel? {
        return kotlin.runCatching {
            Gson().fromJson(msgJson, HomeCenterDialogModel::class.java)
        }.getOrNull()
    }

    override fun getTargetMsgTypes(): IntArray {
        // The log line reads index 0, so this array must keep at least one entry.
        return intArrayOf(991003)
    }
}

/*
 * Drives the recommended-passenger card. It requests a recommendation, hands the card to the view,
 * and lets the shared PriorityViewManager decide whether the card may show now or must wait.
 * Waiting is tracked in isWaiting, and a PriorityHideEvent for another priority retries the show
 * once nothing higher is up. The presenter registers itself on the default EventBus in its
 * constructor, so onDestroy must be called to unregister it and drop its slot from the manager.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter

import android.content.Context
import com.didi.sdk.business.api.BusinessLog
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.PriorityHideEvent
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgAction
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgPopupViewBean
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.net.RecommendPsgRequest
import com.peltelin.driver.order_serving.serving.component.recommendpsg.utils.PriorityViewManager
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.IRecommendPsgCardView
import com.peltelin.driver.order_serving.serving.viewcontroller.ServingViewControllerHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Asks the server for a passenger to recommend during an order and shows the card when no
 * higher-priority card is up; a card held back shows once the higher one hides.
 */
class RecommendPsgCardPresenter(
    private val context: Context?,
    private val view: IRecommendPsgCardView,
    private val request: RecommendPsgRequest = RecommendPsgRequest()
) {
    private val TAG = "RecommendPsgCardPresenter -> "
    /**
     * This card's slot in the shared PriorityViewManager; every show, hide and remove call uses
     * it.
     */
    private val priority = PriorityViewManager.PRIORITY_DRIVER_RECOMMEND_PASSENGER_CARD

    /** A card waits while a higher-priority card shows. */
    var isWaiting = false
        private set

    init {
        // The view gets this presenter back during construction, before any request is made.
        view.setPresenter(this)
        // Only onDestroy undoes this registration.
        EventBus.getDefault().register(this)
    }

    /** Asks for the order's recommendation; remark is the driver's action that led to it. */
    fun requestRecommendCard(orderId: String?, remark: String?) {
        request.recommendPassenger(orderId, remark, object : NetRequestCallback<RecommendPsgResponse> {
            override fun onSuccess(response: RecommendPsgResponse) {
                val data = response.data
                // A missing data block, or any scene type other than SCENE_TYPE_NEED_SHOW, ends
                // here without touching the view.
                if (data == null || data.sceneType != RecommendPsgAction.RecommendSceneType.SCENE_TYPE_NEED_SHOW) {
                    return
                }
                // The server's show type, url and order id go to the view unchanged.
                showCard(RecommendPsgPopupViewBean(data.showType, data.cardUrl, data.psgOid))
            }

            override fun onFailure(errno: Int, errmsg: String?) {
                BusinessLog.getInstance().log(TAG, "recommendPassenger failed $errno $errmsg")
            }
        })
    }

    private fun showCard(bean: RecommendPsgPopupViewBean) {
        // The view is always handed the card first; the priority manager then decides whether it
        // stays visible.
        view.showRecommendPsgCard(context, bean)
        // Without a manager the card stays as the view left it, and isWaiting keeps its old value.
        val manager = ServingViewControllerHolder.priorityViewManager ?: return
        // When a higher-priority card is up, this card is hidden at once and marked waiting.
        // Otherwise it is shown and any earlier wait is cleared.
        if (manager.isHighPriorityShow(priority)) {
            manager.hideView(priority)
            isWaiting = true
        } else {
            manager.showView(priority)
            isWaiting = false
        }
    }

    @Subscribe
    fun onPriorityHide(event: PriorityHideEvent) {
        val manager = ServingViewControllerHolder.priorityViewManager ?: return
        // This retries only for a held-back card. It ignores hides of its own priority and checks
        // again that nothing higher is still up, since a second higher card may remain after one
        // hides.
        if (isWaiting && event.priority != priority && !manager.isHighPriorityShow(priority)) {
            isWaiting = false
            manager.showView(priority)
        }
    }

    fun onClose() {
        // Clearing the flag stops a later hide event from bringing a closed card back.
        isWaiting = false
        ServingViewControllerHolder.priorityViewManager?.hideView(priority)
    }

    /** The driver wants no more recommendations: the server is told, and the card goes. */
    fun onNotInterest() {
        // Fire-and-forget: success does nothing and failure is only logged.
        request.rejectRecommendation(object : NetRequestCallback<BaseNetResponse> {
            override fun onSuccess(response: BaseNetResponse) {
            }

            override fun onFailure(errno: Int, errmsg: String?) {
                BusinessLog.getInstance().log(TAG, "rejectRecommendation failed $errno $errmsg")
            }
        })
        // The card goes at once, without waiting for the server's answer.
        onClose()
    }

    fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Removes this priority from the shared manager rather than only hiding it.
        ServingViewControllerHolder.priorityViewManager?.removeView(priority)
    }
}

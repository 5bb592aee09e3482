/*
 * Shows the recommended-passenger card. It inflates a layout into the supplied container,
 * registers the layout with the priority view manager, and places a popup web view fragment into
 * the layout's frame. Close and not-interested events from the fragment are reported and then
 * passed to the presenter, so setPresenter must run before the card can be dismissed. Showing is
 * skipped when the context is null, is not a FragmentActivity, or is in an illegal activity state.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.BusinessLog
import com.didi.sdk.tools.utils.ActivityUtils
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgAction
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgPopupViewBean
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgCardPresenter
import com.peltelin.driver.order_serving.serving.component.recommendpsg.utils.PriorityViewManager
import com.peltelin.driver.order_serving.serving.viewcontroller.ServingViewControllerHolder
import com.peltelin.driver.ui.dialog.ServingPopupWebViewFragment
import com.peltelin.driver.util.ServingUtils

class RecommendPsgCardView(
    val context: Context?,
    val container: ViewGroup?
) : IRecommendPsgCardView {

    /**
     * lateinit: if the fragment callbacks fire before setPresenter, they throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: RecommendPsgCardPresenter

    override fun setPresenter(presenter: RecommendPsgCardPresenter) {
        this.presenter = presenter
    }

    /**
     * Rebound on every getView call to the frame that hosts the web view fragment.
     */
    private lateinit var cardParentContainer: FrameLayout

    private val TAG = "RecommendPsgCardView -> "

    override fun showRecommendPsgCard(context: Context?, info: RecommendPsgPopupViewBean) {
        if (context == null) {
            return
        }
        // A FragmentActivity is required because the card content is committed as a fragment
        // through its supportFragmentManager.
        if (context !is FragmentActivity) {
            BusinessLog.getInstance().log(TAG, "context is not FragmentActivity")
            return
        }
        if (ActivityUtils.isIllegalActivityState(context)) {
            BusinessLog.getInstance().log(TAG, "context is isIllegalActivityState")
            return
        }

        try {
            // getView() inflates a fresh card layout and rebinds cardParentContainer; it takes the
            // place of the card shown before.
            val cardView = getView()
            // Clearing first keeps only one card in the container when this method is called
            // repeatedly.
            container?.removeAllViews()
            container?.addView(cardView)
            ServingViewControllerHolder.priorityViewManager?.addView(
                cardView, PriorityViewManager.PRIORITY_DRIVER_RECOMMEND_PASSENGER_CARD)

            // replace targets the frame id inside the layout just added, so any fragment already
            // there is swapped out rather than stacked.
            context.supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fl_serving_recommend_psg_card_container,
                    ServingPopupWebViewFragment(
                        info,
                        object : ServingPopupWebViewFragment.DialogEventListener {
                            override fun onClose() {
                                // Close is reported only for manually triggered cards, but the
                                // presenter is notified for every show type.
                                if (info.type == RecommendPsgAction.RecommendCardShowType.SHOW_TYPE_MANUAL) {
                                    ServingUtils.reportClose()
                                }
                                presenter.onClose()
                            }

                            override fun onNotInterest() {
                                ServingUtils.reportNotInterest()
                                presenter.onNotInterest()
                            }

                        })
                )
                .commit()
        } catch (e: Exception) {
            // A failure while inflating or committing is printed and swallowed, so the card simply
            // does not appear.
            e.printStackTrace()
        }
    }

    override fun getView(): View? {
        // Passing container with attachToRoot false applies its layout params without attaching,
        // and the caller adds the view itself.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.hh_serving_recommend_psg_card_view, container, false)
        // The !! throws if the inflated layout has no view with this id.
        cardParentContainer = view.findViewById<FrameLayout>(R.id.fl_serving_recommend_psg_card_container)!!
        return view
    }
}

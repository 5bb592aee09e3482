/*
 * Supplies a commute container whose view is a fixed explanatory layout, added to the parent after
 * the base container's own view setup has run.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.address.R
import com.sdk.address.commute.ICommuteItemContract
import com.sdk.poibase.AddressParam

class InfoGatheringExplainContainer(hostActivity: ICommuteItemContract.ICommuteActivity) : BaseCommuteContainer(hostActivity) {
    override fun onCreateView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        super.onCreateView(inflate, parent, addressParam)
        // Passing the parent as root attaches the inflated layout to it directly, so it lands
        // after anything the base class added.
        inflate.inflate(R.layout.commute_container_info_gathering_explain, parent)
    }
}

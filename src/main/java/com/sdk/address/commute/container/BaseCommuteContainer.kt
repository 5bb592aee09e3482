/*
 * Base for a commute page block: it keeps the host page it was built with, and onCreateView stores
 * the page's AddressParam so that subclasses which call super can read it afterwards.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.address.commute.ICommuteItemContract
import com.sdk.poibase.AddressParam

/**
 * 通勤页区块基类：记住所在页面和页面参数，子类在 onCreateView 中把自己的布局加到页面里
 */
open class BaseCommuteContainer(protected val hostActivity: ICommuteItemContract.ICommuteActivity) {

    protected var addressParam: AddressParam<*, *>? = null

    open fun onCreateView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        this.addressParam = addressParam
    }
}

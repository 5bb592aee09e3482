package com.sdk.address.commute

/**
 * 通勤页与其各个区块之间的约定
 */
interface ICommuteItemContract {

    /** 承载通勤区块的页面 */
    interface ICommuteActivity
}

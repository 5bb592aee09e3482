/*
 * Contract for a container that registers observers and may report an owning container.
 */
package com.didi.sdk.business.core.sfc.home.container

interface ObservableContainer<T> {

    fun addObserver(observer: ContainerObserver)

    fun removeObserver(observer: ContainerObserver)

    /**
     * Nullable return, so callers must handle a container without an owner.
     */
    fun getOwnerContainer():T?
}

package com.didi.sdk.business.core.sfc.home.container

/**
 * Observes an [ObservableContainer].
 */
interface ContainerObserver

package com.peltelin.driver.order_serving.serving.component.recommendpsg.model

/**
 * Posted on the EventBus when PriorityViewManager hides the card of that priority.
 */
class PriorityHideEvent(val hide: Boolean, val priority: Int)

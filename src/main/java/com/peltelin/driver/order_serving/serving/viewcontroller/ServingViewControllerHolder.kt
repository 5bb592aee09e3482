/*
 * Process-wide holder of one PriorityViewManager, created when the object is first used. The
 * property is nullable and settable, so callers guard with a null check.
 */
package com.peltelin.driver.order_serving.serving.viewcontroller

import com.peltelin.driver.order_serving.serving.component.recommendpsg.utils.PriorityViewManager

/**
 * What the serving page's view controllers share: the manager that shows their cards one at a
 * time.
 */
object ServingViewControllerHolder {
    /**
     * Lets Java code call it as a static getter and setter.
     */
    @JvmStatic
    var priorityViewManager: PriorityViewManager? = PriorityViewManager()
}

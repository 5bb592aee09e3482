package com.didi.sdk.business.api;

import android.app.Activity;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tells the serving pages (a trip in progress) and the order pages apart from the other pages. The
 * modules that own such pages register their classes.
 */
public class OrderChecker {
    private static final OrderChecker sInstance = new OrderChecker();

    private final Set<Class<? extends Activity>> servingPages = new CopyOnWriteArraySet<>();
    private final Set<Class<? extends Activity>> orderPages = new CopyOnWriteArraySet<>();

    public static OrderChecker getInstance() {
        return sInstance;
    }

    public void registerServingPage(Class<? extends Activity> page) {
        servingPages.add(page);
    }

    public void registerOrderPage(Class<? extends Activity> page) {
        orderPages.add(page);
    }

    public boolean isServingPage(Activity activity) {
        // Matching uses getClass(), so a subclass of a registered page does not match; a null
        // activity is always false.
        return activity != null && servingPages.contains(activity.getClass());
    }

    public boolean isOrderPage(Activity activity) {
        return activity != null && orderPages.contains(activity.getClass());
    }
}

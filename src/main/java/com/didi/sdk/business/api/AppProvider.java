package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * The application and its top (last resumed) activity, set up by the Application's onCreate.
 */
public class AppProvider {
    private static final AppProvider sInstance = new AppProvider();

    private Application application;
    private WeakReference<Activity> topActivity = new WeakReference<>(null);

    public static AppProvider getInstance() {
        return sInstance;
    }

    public void init(Application app) {
        // A repeat init with the same Application returns here, so the lifecycle callbacks are not
        // registered twice.
        if (application == app) {
            return;
        }
        application = app;
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    public Context getAppContext() {
        return application;
    }

    /** The last resumed activity, or null when none is alive. */
    public Activity getTopActivity() {
        return topActivity.get();
    }
}

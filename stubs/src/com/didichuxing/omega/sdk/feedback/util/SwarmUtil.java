package com.didichuxing.omega.sdk.feedback.util;

import android.app.Application;

import com.didichuxing.omega.sdk.Omega;

/**
 * Stand-in for the Swarm feedback helper of the Omega analytics SDK: gives the running
 * application.
 */
public class SwarmUtil {
    public static Application getApplication() {
        return Omega.application();
    }
}

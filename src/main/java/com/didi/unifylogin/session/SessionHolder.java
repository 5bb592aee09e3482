/*
 * Keeps one Session in a static field, shared process-wide; getSession returns null until
 * setSession runs.
 */
package com.didi.unifylogin.session;

import com.didi.unifylogin.base.model.Session;

public class SessionHolder {
    public static boolean enabled = false;
    private static Session session;

    public static Session getSession() {
        return session;
    }
    public static void setSession(Session session) {
        SessionHolder.session = session;
    }
}

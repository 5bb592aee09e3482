/*
 * Both fields are public and final, set once by the constructor; nothing checks ticket, so it may
 * be null.
 */
package com.didi.unifylogin.base.model;

/**
 * One signed-in login: the user id and the ticket (token) the login returned.
 */
public class Session {
    public final long uid;
    public final String ticket;

    public Session(long uid, String ticket) {
        this.uid = uid;
        this.ticket = ticket;
    }
}

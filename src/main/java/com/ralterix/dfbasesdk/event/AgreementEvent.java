/*
 * Immutable event carrying a single int answer; the no-argument constructor stands for a page
 * closed without one.
 */
package com.ralterix.dfbasesdk.event;

/**
 * The user's answer on the face-agreement page: the page's agree value, or NO_ANSWER when the
 * page closed without one.
 */
public class AgreementEvent {
    public static final int NO_ANSWER = -1;

    public final int agree;

    public AgreementEvent(int agree) {
        this.agree = agree;
    }

    public AgreementEvent() {
        this(NO_ANSWER);
    }
}

package com.didichuxing.apollo.sdk;

/**
 * Stand-in for the Apollo SDK's toggle lookup under the name ToggleCenter: the same lookup as
 * {@link Apollo#getToggle}.
 */
public class ToggleCenter {
    public static Toggle getToggle(String name) {
        return Apollo.getToggle(name);
    }

    public static Toggle getToggle(String name, boolean defaultAllow) {
        return Apollo.getToggle(name, defaultAllow);
    }
}

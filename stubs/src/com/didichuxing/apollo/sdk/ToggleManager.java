package com.didichuxing.apollo.sdk;

/**
 * Stand-in for the Apollo SDK's toggle lookup under the name ToggleManager: the same lookup as
 * {@link Apollo#getToggle}.
 */
public class ToggleManager {
    public static Toggle getToggle(String name) {
        return Apollo.getToggle(name);
    }
}

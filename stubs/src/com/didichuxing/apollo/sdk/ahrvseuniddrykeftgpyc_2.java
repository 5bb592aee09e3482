package com.didichuxing.apollo.sdk;

/**
 * Stand-in for the Apollo SDK's toggle lookup under its obfuscated name: the same lookup as
 * {@link Apollo#getToggle}.
 */
public class ahrvseuniddrykeftgpyc_2 {
    public static ahrvseuniddrjuvnfbz ahrvseuniddrykeftgpyc(String name) {
        return Apollo.getToggle(name);
    }

    public static ahrvseuniddrjuvnfbz ahrvseuniddrykeftgpyc(String name, boolean defaultAllow) {
        return Apollo.getToggle(name, defaultAllow);
    }
}

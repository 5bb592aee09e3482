package com.didichuxing.apollo.sdk;

/**
 * Stand-in for the Apollo SDK's toggle under its obfuscated name: whether it is on, and its
 * experiment params. {@link Toggle} is the same toggle under its plain names.
 */
public class ahrvseuniddrjuvnfbz {
    final String name;
    final boolean allow;
    final Experiment experiment;

    ahrvseuniddrjuvnfbz(String name, boolean allow, java.util.Map<String, Object> params) {
        this.name = name;
        this.allow = allow;
        this.experiment = params == null ? null : new Experiment(params);
    }

    public boolean ahrvseuniddrfkwxj() {
        return allow;
    }

    /** The experiment params, or null when the toggle has none. */
    public Experiment ahrvseuniddrhfhxg() {
        return experiment;
    }
}

package com.didichuxing.apollo.sdk;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the Apollo SDK's toggle: whether it is on, and its experiment params. See
 * {@link Apollo} for where its state comes from.
 */
public class Toggle {
    final String name;
    final boolean allow;
    final Experiment experiment;

    Toggle(String name, boolean allow, Map<String, Object> params) {
        this.name = name;
        this.allow = allow;
        this.experiment = params == null ? null : new Experiment(params);
    }

    public boolean allow() {
        return allow;
    }

    public boolean isAllowed() {
        return allow;
    }

    /** The experiment params, or null when the toggle has none. */
    public Experiment getExperiment() {
        return experiment;
    }

    /** The experiment params; empty when the toggle has none. */
    public Experiment getConfig() {
        return experiment != null ? experiment : new Experiment(Collections.emptyMap());
    }
}

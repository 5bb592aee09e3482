package com.didichuxing.apollo.sdk;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the Apollo SDK's toggle: see {@link Apollo} for where its state comes from.
 */
public class Toggle extends ahrvseuniddrjuvnfbz {
    Toggle(String name, boolean allow, Map<String, Object> params) {
        super(name, allow, params);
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

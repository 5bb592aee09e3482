package com.kf.universal.base.api.callback;

import java.util.HashMap;

/**
 * Supplies extra parameters as a map of string keys to string values.
 */
public interface ExtraParamsProvider {
    HashMap<String, String> getExtraParams();
}

/*
 * Implements SugUtilsCallback, which declares no methods, and adds no members.
 */
package com.didi.nav.sdk.driver.utils;

import com.didi.map.sug.utils.SugUtilsCallback;

public class DriverSugUtilsCallback implements SugUtilsCallback {
}

/*
 * Implements SugUtilsProvider, which declares no methods, and adds no members.
 */
package com.didi.nav.sdk.driver.utils;

import com.didi.map.sug.utils.SugUtilsProvider;

public class DriverSugUtilsProvider implements SugUtilsProvider {
}

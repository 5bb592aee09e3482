/*
 * Declares no methods, so it serves only as a type that DriverSugUtilsProvider implements.
 */
package com.didi.map.sug.utils;

public interface SugUtilsProvider {
}

/*
 * Stand-in for the map renderer SDK's map adapter service: only its name, as a registry key.
 */
package com.didi.common.map;

public interface MapAdapter {
}

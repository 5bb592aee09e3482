/*
 * ComponentService declares no methods; ComponentLauncher and ComponentLoader implement it.
 */
package com.didi.greatwall.frame.component.service;

public interface ComponentService {
}

/*
 * ComponentLauncher implements ComponentService, which declares nothing, and adds no members.
 */
package com.didi.greatwall.frame.component.launcher;

import com.didi.greatwall.frame.component.service.ComponentService;

public class ComponentLauncher implements ComponentService {
}

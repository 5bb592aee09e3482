/*
 * ComponentLoader implements ComponentService and declares no fields or methods of its own.
 */
package com.didi.greatwall.frame.component.loader;

import com.didi.greatwall.frame.component.service.ComponentService;

public class ComponentLoader implements ComponentService {
}

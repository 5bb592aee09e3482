/*
 * Declares a ComponentPushService implementation that adds no fields or methods of its own.
 */
package com.didi.sdk.push.mi;

import com.didi.sdk.component.push.ComponentPushService;

public class MiPushComponent implements ComponentPushService {
}

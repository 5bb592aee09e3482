/*
 * Implements OrangeProxyService, which declares no methods, and adds no members of its own.
 */
package com.didi.map.sdk.assistant.orange;

import com.didi.map.sdk.assistant.orangeproxy.OrangeProxyService;

public class OrangeAssistant implements OrangeProxyService {
}

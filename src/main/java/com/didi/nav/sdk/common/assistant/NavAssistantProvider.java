/*
 * Implements AssistantService, which declares no methods, and adds no members.
 */
package com.didi.nav.sdk.common.assistant;

import com.didi.map.sdk.assistant.service.AssistantService;

public class NavAssistantProvider implements AssistantService {
}

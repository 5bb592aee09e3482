/*
 * Declares no methods, so it serves only as a type that NavAssistantProvider implements.
 */
package com.didi.map.sdk.assistant.service;

public interface AssistantService {
}

/*
 * Declares no methods, so it serves only as a type that OrangeAssistant implements.
 */
package com.didi.map.sdk.assistant.orangeproxy;

public interface OrangeProxyService {
}

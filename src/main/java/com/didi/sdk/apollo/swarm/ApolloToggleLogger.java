/*
 * Declares ApolloToggleLogger as a ToggleLoggerService without adding members of its own.
 */
package com.didi.sdk.apollo.swarm;

import com.didichuxing.swarm.toolkit.ToggleLoggerService;

public class ApolloToggleLogger implements ToggleLoggerService {
}

/*
 * Declares ApolloToggleListener as a ToggleListenerService without adding members of its own.
 */
package com.didi.sdk.apollo.swarm;

import com.didichuxing.swarm.toolkit.ToggleListenerService;

public class ApolloToggleListener implements ToggleListenerService {
}

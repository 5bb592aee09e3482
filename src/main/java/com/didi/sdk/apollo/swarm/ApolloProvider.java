/*
 * Declares ApolloProvider as a ToggleService without adding any members of its own.
 */
package com.didi.sdk.apollo.swarm;

import com.didichuxing.swarm.toolkit.ToggleService;

public class ApolloProvider implements ToggleService {
}

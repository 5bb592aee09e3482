/*
 * Implements ApolloServiceProvider; the class declares no members of its own.
 */
package com.didi.sdk.foundation.apollo;

import com.didi.sdk.business.api.ApolloServiceProvider;

public class ApolloServiceProviderImpl implements ApolloServiceProvider {
}

/*
 * Declares ApolloDataProvider as a DataProvider without adding any members of its own.
 */
package com.didi.sdk.apollo;

import com.didi.sdk.data.DataProvider;

public class ApolloDataProvider implements DataProvider {
}

/*
 * A BroadOrderFilter whose body is empty, with no members declared.
 */
package com.didi.sdk.business.core.broadorder.filter;

import com.didi.sdk.business.core.broadorder.api.BroadOrderFilter;

public class BasicOrderFilter implements BroadOrderFilter {
}

/*
 * Implements BroadOrderService but declares no members of its own.
 */
package com.didi.sdk.business.core.broadorder;

import com.didi.sdk.business.core.broadorder.api.BroadOrderService;

public class BroadOrderProvider implements BroadOrderService {
}

/*
 * Implements SmartCallService; the class declares no members of its own.
 */
package com.didi.sdk.business.core.smartcall;

import com.didi.sdk.business.core.smartcall.api.SmartCallService;

public class SmartCallServiceImpl implements SmartCallService {
}

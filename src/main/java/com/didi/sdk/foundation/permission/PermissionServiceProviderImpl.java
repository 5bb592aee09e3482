/*
 * Implements PermissionServiceProvider; the class declares no members of its own.
 */
package com.didi.sdk.foundation.permission;

import com.didi.sdk.business.api.PermissionServiceProvider;

public class PermissionServiceProviderImpl implements PermissionServiceProvider {
}

/*
 * Implements FaceServiceProvider; the class declares no members of its own.
 */
package com.didi.sdk.foundation.face;

import com.didi.sdk.business.api.FaceServiceProvider;

public class FaceServiceProviderImpl implements FaceServiceProvider {
}

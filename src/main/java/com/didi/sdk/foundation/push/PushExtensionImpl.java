/*
 * Declares a PushExtension implementation that adds no fields or methods of its own.
 */
package com.didi.sdk.foundation.push;

import com.didi.sdk.business.api.extension.PushExtension;

public class PushExtensionImpl implements PushExtension {
}

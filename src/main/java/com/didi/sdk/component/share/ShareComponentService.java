/*
 * Declares ShareComponentService, an interface with no methods of its own.
 */
package com.didi.sdk.component.share;

public interface ShareComponentService {
}

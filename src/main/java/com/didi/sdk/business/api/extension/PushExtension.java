/*
 * Member-less extension interface; implementers supply nothing.
 */
package com.didi.sdk.business.api.extension;

public interface PushExtension {
}

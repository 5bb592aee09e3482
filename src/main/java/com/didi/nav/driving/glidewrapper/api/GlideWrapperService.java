/*
 * Declares no methods, so it serves only as a type that Glide4xAdapter implements.
 */
package com.didi.nav.driving.glidewrapper.api;

public interface GlideWrapperService {
}

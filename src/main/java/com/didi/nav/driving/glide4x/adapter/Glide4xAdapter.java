/*
 * Implements GlideWrapperService, which declares no methods, and adds no members.
 */
package com.didi.nav.driving.glide4x.adapter;

import com.didi.nav.driving.glidewrapper.api.GlideWrapperService;

public class Glide4xAdapter implements GlideWrapperService {
}

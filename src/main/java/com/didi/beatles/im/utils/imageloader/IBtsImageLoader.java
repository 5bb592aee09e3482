/*
 * IBtsImageLoader declares no methods; BtsImageLoaderGlideModule is the type that implements it.
 */
package com.didi.beatles.im.utils.imageloader;

public interface IBtsImageLoader {
}

/*
 * BtsImageLoaderGlideModule implements IBtsImageLoader, which declares nothing, and adds no
 * members.
 */
package com.didi.beatles.im.utils.imageloader;

public class BtsImageLoaderGlideModule implements IBtsImageLoader {
}

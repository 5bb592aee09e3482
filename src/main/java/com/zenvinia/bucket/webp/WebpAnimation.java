/*
 * Binds the generic FrameAnimation to WebP by supplying a WebpFrameDecoder whenever createDecoder
 * is called. The static factories wrap an asset name, a file path or a resource id in the matching
 * Loader and pass it to the constructor, so callers need not choose a loader themselves.
 */
package com.zenvinia.bucket.webp;

import android.content.Context;

import com.zenvinia.bucket.animation.FrameAnimation;
import com.zenvinia.bucket.animation.decode.FrameSeqDecoder;
import com.zenvinia.bucket.animation.loader.AssetStreamLoader;
import com.zenvinia.bucket.animation.loader.FileLoader;
import com.zenvinia.bucket.animation.loader.Loader;
import com.zenvinia.bucket.animation.loader.ResourceStreamLoader;
import com.zenvinia.bucket.webp.decode.WebpFrameDecoder;

public class WebpAnimation extends FrameAnimation {

    /**
     * Accepts any Loader; the factories below only decide which kind to build.
     */
    public WebpAnimation(Loader loader) {
        super(loader);
    }

    @Override
    protected FrameSeqDecoder createDecoder(Loader loader, FrameSeqDecoder.Listener callback) {
        // Returns a new decoder on each call, reading through the given loader and reporting to
        // the given listener.
        return new WebpFrameDecoder(loader, callback);
    }


    public static WebpAnimation fromAssets(Context context, String assetFileName) {
        AssetStreamLoader loader = new AssetStreamLoader(context, assetFileName);
        return new WebpAnimation(loader);
    }

    public static WebpAnimation fromFile(String path) {
        FileLoader loader = new FileLoader(path);
        return new WebpAnimation(loader);
    }

    public static WebpAnimation fromResource(Context context, int resId) {
        ResourceStreamLoader loader = new ResourceStreamLoader(context, resId);
        return new WebpAnimation(loader);
    }

}

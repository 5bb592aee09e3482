/*
 * Opens the named asset afresh on each obtain() and wraps it in a StreamReader, which the caller
 * owns and closes. A missing asset throws IOException from obtain().
 */
package com.zenvinia.bucket.animation.loader;

import android.content.Context;

import com.zenvinia.bucket.animation.io.ByteReader;
import com.zenvinia.bucket.animation.io.StreamReader;

import java.io.IOException;

public class AssetStreamLoader implements Loader {
    private final Context context;
    private final String assetName;

    public AssetStreamLoader(Context context, String assetName) {
        this.context = context.getApplicationContext();
        this.assetName = assetName;
    }

    @Override
    public ByteReader obtain() throws IOException {
        return new StreamReader(context.getAssets().open(assetName));
    }
}

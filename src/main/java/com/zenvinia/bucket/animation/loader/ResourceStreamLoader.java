/*
 * Opens the raw resource resId on each obtain(). A bad id throws Resources.NotFoundException, a
 * RuntimeException that FrameSeqDecoder.decode also reports through onError.
 */
package com.zenvinia.bucket.animation.loader;

import android.content.Context;

import com.zenvinia.bucket.animation.io.ByteReader;
import com.zenvinia.bucket.animation.io.StreamReader;

import java.io.IOException;

public class ResourceStreamLoader implements Loader {
    private final Context context;
    private final int resId;

    public ResourceStreamLoader(Context context, int resId) {
        this.context = context.getApplicationContext();
        this.resId = resId;
    }

    @Override
    public ByteReader obtain() throws IOException {
        return new StreamReader(context.getResources().openRawResource(resId));
    }
}

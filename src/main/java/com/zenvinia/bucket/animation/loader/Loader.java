/*
 * FrameSeqDecoder.decode calls obtain() once per decode and closes the reader itself.
 */
package com.zenvinia.bucket.animation.loader;

import com.zenvinia.bucket.animation.io.ByteReader;

import java.io.IOException;

/** Where an animation's bytes come from: each obtain() opens a fresh reader from the start. */
public interface Loader {
    ByteReader obtain() throws IOException;
}

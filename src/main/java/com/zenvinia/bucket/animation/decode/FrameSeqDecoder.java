/*
 * decode() is the single entry point: it opens a reader from the loader, lets the subclass's read
 * fill frames, width, height and loopCount, closes the reader, and then reports to the listener on
 * the calling thread. decode and getFrames share this object's lock, so getFrames waits while a
 * decode runs and never sees a half-filled list.
 */
package com.zenvinia.bucket.animation.decode;

import android.graphics.Bitmap;

import com.zenvinia.bucket.animation.io.ByteReader;
import com.zenvinia.bucket.animation.loader.Loader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads an animation's frame sequence (canvas size, loop count, each frame's place, size and
 * duration) from a loader; the format's subclass parses it and turns a frame into pixels.
 */
public abstract class FrameSeqDecoder {

    public interface Listener {
        void onDecoded(FrameSeqDecoder decoder);

        void onError(Exception e);
    }

    /** One frame: its place on the canvas, size, display time in ms and encoded image bytes. */
    public static class Frame {
        public int x;
        public int y;
        public int width;
        public int height;
        public int duration;
        public boolean blend;
        public boolean dispose;
        public byte[] data;
    }

    protected final Loader loader;
    private final Listener listener;
    protected final List<Frame> frames = new ArrayList<>();
    protected int width;
    protected int height;
    /** 0 plays for ever. */
    protected int loopCount;

    public FrameSeqDecoder(Loader loader, Listener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    /** Reads the whole sequence, then tells the listener; false (and no frames) when it can't. */
    public synchronized boolean decode() {
        // Clearing first keeps a repeated decode from appending to the earlier frames.
        frames.clear();
        try (ByteReader reader = loader.obtain()) {
            read(reader);
            // A source that parses without error but yields no frames is reported as an error.
            if (frames.isEmpty()) {
                throw new IOException("no frames");
            }
        } catch (IOException | RuntimeException e) {
            frames.clear();
            if (listener != null) {
                listener.onError(e);
            }
            return false;
        }
        // The listener is called after the reader is closed and while this object's lock is still
        // held.
        if (listener != null) {
            listener.onDecoded(this);
        }
        return true;
    }

    protected abstract void read(ByteReader reader) throws IOException;

    /** The frame's pixels, decoded by the platform. */
    public abstract Bitmap decodeFrame(int index);

    public synchronized List<Frame> getFrames() {
        // It returns a copy, so a later decode and the caller never change each other's list.
        return Collections.unmodifiableList(new ArrayList<>(frames));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getLoopCount() {
        return loopCount;
    }
}

/*
 * This class is its decoder's listener: start() decodes on a new thread, onDecoded reposts to the
 * main looper so frames, frameIndex and loops are only changed there, and step then reschedules
 * itself once per frame. The volatile running flag is the one piece of state both threads share;
 * stop(), onError and the last loop clear it, and every pending post checks it first.
 */
package com.zenvinia.bucket.animation;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zenvinia.bucket.animation.decode.FrameSeqDecoder;
import com.zenvinia.bucket.animation.loader.Loader;

import java.util.List;

/**
 * Plays a frame sequence: start() reads it on a worker thread, then steps through the frames on
 * the main thread, each shown for its duration, for the sequence's loop count (0: for ever).
 */
public abstract class FrameAnimation implements FrameSeqDecoder.Listener {
    private static final String TAG = "FrameAnimation";

    private final FrameSeqDecoder decoder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<FrameSeqDecoder.Frame> frames;
    private volatile boolean running;
    private int frameIndex;
    private int loops;

    /**
     * With three frames and a loop count of 2, the indexes run 0, 1, 2, then loops becomes 1 and
     * play restarts at 0; after the next 0, 1, 2, loops becomes 2, running is cleared and the last
     * frame stays shown.
     */
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (frameIndex + 1 < frames.size()) {
                frameIndex++;
            } else if (decoder.getLoopCount() == 0 || ++loops < decoder.getLoopCount()) {
                frameIndex = 0;
            } else {
                running = false;
                return;
            }
            handler.postDelayed(this, frames.get(frameIndex).duration);
        }
    };

    public FrameAnimation(Loader loader) {
        // createDecoder runs inside this constructor, so in a subclass it runs before that
        // subclass's own fields are initialised.
        decoder = createDecoder(loader, this);
    }

    protected abstract FrameSeqDecoder createDecoder(Loader loader, FrameSeqDecoder.Listener listener);

    public void start() {
        // A second start() while decoding or playing is ignored; after the end or after stop(),
        // start() decodes the whole sequence again from the loader.
        if (running) {
            return;
        }
        running = true;
        new Thread(decoder::decode, "frame_animation").start();
    }

    public void stop() {
        running = false;
        // This removes pending step posts, but a pending onDecoded post still runs; it finds
        // running false and schedules nothing.
        handler.removeCallbacks(step);
    }

    public boolean isRunning() {
        return running;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    public FrameSeqDecoder getDecoder() {
        return decoder;
    }

    @Override
    public void onDecoded(FrameSeqDecoder decoder) {
        handler.post(() -> {
            frames = decoder.getFrames();
            frameIndex = 0;
            loops = 0;
            if (running) {
                // decode never reports an empty list, so frame 0 always exists here.
                handler.postDelayed(step, frames.get(0).duration);
            }
        });
    }

    @Override
    public void onError(Exception e) {
        running = false;
        Log.e(TAG, "cannot read the animation", e);
    }
}

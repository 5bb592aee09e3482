/*
 * Bridges the TtsServiceProvider API to the TtsPlayer engine. The first play() initialises the
 * engine once, routes its callbacks to one shared Dispatcher and registers a sign-out hook that
 * cancels every tracked task. Each task's PlayStateListener stays in a static map keyed by taskId,
 * from play() until the engine reports the task's end or a player error. Dispatcher looks
 * listeners up there to forward start, segment completion, errors and end.
 */
package com.didi.sdk.foundation.tts;

import com.didi.sdk.business.api.TtsServiceProvider;
import com.didi.sdk.foundation.tts.engine.TtsPlayer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Speaks through TtsPlayer and tells each task's PlayStateListener of its start, completion,
 * errors, interruption and end. A sign-out cancels what is still to be spoken.
 */
public class TtsServiceProviderImpl implements TtsServiceProvider {
    /**
     * Concurrent because engine callbacks and the sign-out hook reach it besides play() and
     * cancel(). A repeated taskId replaces the earlier listener.
     */
    private static final Map<Integer, PlayStateListener> sListeners = new ConcurrentHashMap<>();
    private static final Dispatcher sDispatcher = new Dispatcher();
    private static boolean sInitialized;

    @Override
    public boolean play(String text, int taskId, PlayStateListener listener) {
        synchronized (TtsServiceProviderImpl.class) {
            // Guarded by the class lock, so only one play() ever runs the initialisation, however
            // many threads call it first.
            if (!sInitialized) {
                sInitialized = true;
                TtsPlayer.INSTANCE.init(SpiDepsApi.getAppContext());
                TtsPlayer.INSTANCE.setTaskLifecycleListener(sDispatcher);
                SpiDepsApi.addLoginStateChangedListener(isLogin -> {
                    if (!isLogin) {
                        // The key set of a ConcurrentHashMap stays iterable while entries are
                        // removed, so cancellations during the loop do not break it.
                        for (Integer id : sListeners.keySet()) {
                            cancel(id);
                        }
                    }
                });
            }
        }
        // Registered before the engine is asked to play, so the Dispatcher finds the listener even
        // if the engine calls back before play() returns.
        sListeners.put(taskId, listener);
        return TtsPlayer.INSTANCE.play(text, taskId, sDispatcher);
    }

    @Override
    public void cancel(int taskId) {
        // The listener hears of the interruption before the engine cancels, while it is still in
        // the map. Only a PlayStateListener2 receives onPlayInterrupt.
        PlayStateListener listener = sListeners.get(taskId);
        if (listener instanceof PlayStateListener2) {
            ((PlayStateListener2) listener).onPlayInterrupt(taskId);
        }
        TtsPlayer.INSTANCE.cancel(taskId);
    }

    /**
     * One instance serves every task as both the per-task TtsPlayer.Listener and the engine-wide
     * lifecycle callback. It keeps no state of its own and resolves each call through sListeners,
     * so calls for unknown or finished tasks do nothing.
     */
    private static class Dispatcher implements TtsPlayer.Listener, TtsTaskLifecycleCallback {
        @Override
        public void onTaskStart(int taskId) {
            PlayStateListener listener = sListeners.get(taskId);
            if (listener != null) {
                listener.onPlayStart(taskId);
                // The true sent here pairs with the false that onTaskEnd sends when the task
                // finishes.
                listener.onVoicePlayStateChanged(true);
            }
        }

        @Override
        public void onNewSegmentComplete(int id) {
            PlayStateListener listener = sListeners.get(id);
            if (listener != null) {
                listener.onPlayComplete(id);
            }
        }

        @Override
        public void onSegmentError(int id) {
            PlayStateListener listener = sListeners.get(id);
            if (listener instanceof PlayStateListener2) {
                ((PlayStateListener2) listener).onPlayError(id);
            }
        }

        // The task never started, so no end follows
        @Override
        public void onTTSPlayerError(int id) {
            onSegmentError(id);
            // Removed only after onSegmentError so the error is still delivered. This listener
            // never gets onVoicePlayStateChanged(false).
            sListeners.remove(id);
        }

        @Override
        public void onTaskEnd(int taskId) {
            // remove rather than get ends the task's tracking, so a second end for the same id
            // finds nothing and is ignored.
            PlayStateListener listener = sListeners.remove(taskId);
            if (listener != null) {
                listener.onVoicePlayStateChanged(false);
            }
        }
    }
}

/*
 * Runs the TTS provider loaded through ServiceLoader against Robolectric's TextToSpeech shadow.
 * The first test queues a text before the engine is ready, completes init by hand, and checks both
 * the spoken text and the order of listener events. It then plays a second text and signs the
 * driver out through DriverInfoServiceProviderImpl before the looper runs, expecting the engine
 * stopped and an interrupt instead of a completion. The second test checks that the debug logger
 * writes the throwable's class and message under the Business tag.
 */
package com.didi.sdk.foundation.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.didi.sdk.business.api.TtsServiceProvider;
import com.didi.sdk.foundation.passport.DriverInfoServiceProviderImpl;
import com.didichuxing.foundation.spi.ServiceLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;

/**
 * The TTS service as a module reaches it: texts wait for the engine, each task's listener hears
 * of its start and end, and a sign-out interrupts what is still to be spoken.
 */
@RunWith(RobolectricTestRunner.class)
public class TtsServiceTest {

    @Test
    public void speaksAndTellsEachTaskOfItsStartAndEnd() {
        List<String> events = new ArrayList<>();
        // Every callback appends a tagged string, so the assertions compare a single ordered list
        // of everything the service reported.
        PlayStateListener2 listener = new PlayStateListener2() {
            @Override
            public void onPlayStart(int taskId) {
                events.add("start " + taskId);
            }

            @Override
            public void onPlayComplete(int taskId) {
                events.add("complete " + taskId);
            }

            @Override
            public void onVoicePlayStateChanged(boolean start) {
                events.add("voice " + start);
            }

            @Override
            public void onPlayError(int taskId) {
                events.add("error " + taskId);
            }

            @Override
            public void onPlayInterrupt(int taskId) {
                events.add("interrupt " + taskId);
            }
        };
        TtsServiceProvider tts = ServiceLoader.load(TtsServiceProvider.class).get();
        // play accepts the text and returns true even though the engine has not been initialised
        // yet.
        assertTrue(tts.play("前方路口右转", 7, listener));
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The test fires onInit with SUCCESS itself, then idles the main looper so the queued text
        // is spoken and the callbacks run.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("前方路口右转", engine.getLastSpokenText());
        // Expected order for one task: task start, voice on, task complete, voice off.
        assertEquals(List.of("start 7", "voice true", "complete 7", "voice false"), events);

        events.clear();
        DriverInfoServiceProviderImpl passport = new DriverInfoServiceProviderImpl();
        passport.setLoginState(true);
        assertTrue(tts.play("乘客已上车", 8, listener));
        // Logging out before the looper idles interrupts the second text. Only "interrupt 8" and
        // "voice false" arrive, with no start or complete.
        passport.setLoginState(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(engine.isStopped());
        assertEquals(List.of("interrupt 8", "voice false"), events);
    }

    @Test
    public void debugLogKeepsTheThrowable() {
        SpiDepsApi.logDebug("tts init failed", new IllegalStateException("no engine"));

        // Takes the newest item under the tag, since earlier work may have logged there too.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Business");
        assertTrue(logs.get(logs.size() - 1).msg.contains("IllegalStateException: no engine"));
    }
}

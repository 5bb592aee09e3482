/*
 * Robolectric tests for PcmSendTask. The first test feeds a fake audio source into the recorder
 * singleton and checks that PCM reaches the DriverSpeechServer singleton in whole, ordered
 * 320-byte frames, and that the flow stops after onDestroyTask. The second test checks that two
 * quick startSendData calls launch only one coroutine. Both the recorder and the server live for
 * the whole process, so tearDown stops recording and clears the shadow source, and the first test
 * counts only the bytes that arrive after its own baseline.
 */
package com.peltelin.driver.order_serving.voiceassistant.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didi.sdk.audiorecorder.AudioRecorder;
import com.xiaoju.didispeech.client.DriverSpeechServer;

import java.lang.reflect.Field;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class PcmSendTaskTest {

    @After
    public void tearDown() {
        AudioRecorder.getInstance().stopRecord();
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void streamsWhatTheRecorderRecordsToTheSpeechServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DriverSpeechServer server = DriverSpeechServer.getInstance(app);
        // The server keeps every byte it has ever received, so later checks subtract this
        // baseline.
        int before = server.getReceivedPcm().length;
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                for (int i = 0; i < sizeInBytes; i++) {
                    audioData[offsetInBytes + i] = (byte) i;
                }
                return sizeInBytes;
            }
        });
        assertTrue(AudioRecorder.getInstance().startRecord());

        PcmSendTask task = new PcmSendTask();
        task.startSendData();
        // Polls at most 250 × 20 ms = 5 s, and stops early once 3200 new bytes (ten 320-byte
        // frames) have arrived.
        for (int i = 0; i < 250 && server.getReceivedPcm().length - before < 3200; i++) {
            Thread.sleep(20);
        }
        task.onDestroyTask();
        // Gives in-flight sends time to land before the snapshot is taken.
        Thread.sleep(100);
        byte[] received = server.getReceivedPcm();

        assertTrue(received.length - before >= 3200);
        // The frames arrive whole and in order
        assertEquals(0, (received.length - before) % 320);
        // 325 = 320 + 5, so this is byte 5 of the second frame; it equals 5 only if each frame
        // begins a fresh read and the frames stay in order.
        assertEquals((byte) 5, received[before + 325]);
        Thread.sleep(200);
        // Another 200 ms passes with no new bytes, which shows that onDestroyTask stopped the
        // loop.
        assertEquals(received.length, server.getReceivedPcm().length);
    }

    @Test
    public void aSecondStartBeforeTheRecorderRunsStartsNoSecondLoop() throws Exception {
        PcmSendTask task = new PcmSendTask();
        task.startSendData();
        // The second call comes before any recording has started.
        task.startSendData();
        Field scope = PcmSendTask.class.getDeclaredField("mCoroutineScope");
        scope.setAccessible(true);
        // Reads the private scope through reflection; each child of its Job is one launched send
        // loop.
        Job loops = ((CoroutineScope) scope.get(task)).getCoroutineContext().get(Job.Key);
        try {
            assertEquals(1, SequencesKt.count(loops.getChildren()));
        } finally {
            // Runs in finally so the loop is cancelled even when the assertion fails.
            task.onDestroyTask();
        }
    }
}

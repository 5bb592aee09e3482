/*
 * Drives AudioRecorder's keyword spotting against a stub server. toggle() writes the Apollo toggle
 * with a version and the model, tokens and keywords URLs. init() downloads those files into a
 * per-version directory and records the version and keywords URL in the kws_store preferences.
 * listen() feeds a synthetic tone through ShadowAudioRecord and collects what the words listener
 * reports. setUp publishes the files and installs the listener before any test calls init(), and
 * tearDown stops recording and resets the toggle, audio source and server so that singleton state
 * does not leak between tests.
 */
package com.didi.sdk.audiorecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.didichuxing.apollo.sdk.Apollo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import stubserver.ApiServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Keyword spotting as the app runs it: the toggle names the model files, the recorder downloads
 * them from the server, and the spotter reports the keyword it hears in the recorded audio.
 */
@RunWith(RobolectricTestRunner.class)
public class KeywordSpottingTest {
    /**
     * Name of the Apollo toggle whose parameters tell the recorder where to fetch the spotting
     * files.
     */
    private static final String TOGGLE = "driver_audio_kws_config";

    /**
     * Filled by the recorder's words listener; listen() clears it before recording and returns its
     * first entry.
     */
    private final List<String> detected = new ArrayList<>();
    private Application app;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = ApiServer.start(0);
        // Each keywords file pairs a keyword with the tone frequency that listen() later plays to
        // hear it: 1000 for v1 and 1500 for v2.
        publish("model.bin", "fsmn");
        publish("tokens.txt", "xiao di");
        publish("keywords-v1.txt", "小滴小滴 1000\n");
        publish("keywords-v2.txt", "你好司机 1500\n");
        AudioRecorder.getInstance().setWordsDetectListener(words -> detected.add(words));
    }

    @After
    public void tearDown() {
        AudioRecorder.getInstance().stopRecord();
        AudioRecorder.getInstance().setWordsDetectListener(null);
        ShadowAudioRecord.clearSource();
        // Puts the toggle back on with no parameters, so the next test's toggle() call starts from
        // a known state.
        Apollo.putToggle(TOGGLE, true, null);
        server.stop();
    }

    @Test
    public void downloadsTheModelThenSpotsTheKeywordInRecordedAudio() throws Exception {
        toggle(1, url("keywords-v1.txt"));
        AudioRecorder.getInstance().init(app);
        // init() fetches in the background, so the test polls until the stored version reaches 1
        // before it checks the recorded keywords URL.
        waitFor(() -> kwsStore().getInt("version", -1) == 1);
        assertEquals(url("keywords-v1.txt"), kwsStore().getString("keywords_url", null));

        // The next start finds the model in place
        AudioRecorder.getInstance().init(app);
        // The spotter reports words as a JSON array string, and the 1000 Hz tone yields the v1
        // keyword.
        assertEquals("[\"小滴小滴\"]", listen(1000));
    }

    @Test
    public void aFailedDownloadKeepsNoConfig() throws Exception {
        toggle(1, url("missing.txt"));
        AudioRecorder.getInstance().init(app);
        File dir = new File(app.getFilesDir(), "kws_dir_v1");
        // The model and tokens still download, and the model is stored as fsmn_kws_v1.tflite.
        // Waiting for both files and then another 300 ms gives the failing keywords download time
        // to finish before the checks.
        waitFor(() -> new File(dir, "tokens.txt").length() > 0 && new File(dir, "fsmn_kws_v1.tflite").length() > 0);
        Thread.sleep(300);

        assertFalse(new File(dir, "keywords.txt").exists());
        assertEquals(-1, kwsStore().getInt("version", -1));
        AudioRecorder.getInstance().init(app);
        // With no keywords file and no stored version, a fresh start spots nothing in the tone.
        assertEquals(null, listen(1000));
    }

    @Test
    public void aDownloadCutOffPartwayLeavesNoPartialFile() throws Exception {
        // A raw loopback socket with a backlog of one answers the keywords URL by hand, so the
        // response can end mid-body.
        try (ServerSocket cutting = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread serving = new Thread(() -> {
                try (Socket socket = cutting.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    // Reads header lines until the blank line that ends the request head.
                    while (!request.readLine().isEmpty()) {
                        // read the request head
                    }
                    // The connection drops after the first chunk, before the last one
                    socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n"
                            + "c\r\nxiaodi 1000\n\r\n").getBytes(StandardCharsets.UTF_8));
                } catch (IOException ignored) {
                }
            });
            // The thread answers the single connection the recorder makes. Its one 12-byte chunk
            // (hex c) is never followed by the zero-length closing chunk before try-with-resources
            // closes the socket.
            serving.start();
            toggle(1, "http://127.0.0.1:" + cutting.getLocalPort() + "/keywords.txt");
            AudioRecorder.getInstance().init(app);
            // Waits at most 5 s for the serving thread to finish its one response.
            serving.join(5000);
            File dir = new File(app.getFilesDir(), "kws_dir_v1");
            waitFor(() -> new File(dir, "tokens.txt").length() > 0 && new File(dir, "fsmn_kws_v1.tflite").length() > 0);
            Thread.sleep(300);

            // The cut-off body must leave no keywords.txt behind and must not record version 1.
            assertFalse(new File(dir, "keywords.txt").exists());
            assertEquals(-1, kwsStore().getInt("version", -1));
        }
    }

    @Test
    public void aNewVersionIsFetchedWhileTheOldOneKeepsSpotting() throws Exception {
        toggle(1, url("keywords-v1.txt"));
        AudioRecorder.getInstance().init(app);
        waitFor(() -> kwsStore().getInt("version", -1) == 1);

        // Switches to version 2 while the v1 files are installed. The next init() still spots with
        // v1 while v2 downloads in the background.
        toggle(2, url("keywords-v2.txt"));
        AudioRecorder.getInstance().init(app);
        assertEquals("[\"小滴小滴\"]", listen(1000));
        waitFor(() -> kwsStore().getInt("version", -1) == 2);
        // Once version 2 is recorded, the v1 directory has been removed.
        assertFalse(new File(app.getFilesDir(), "kws_dir_v1").exists());

        // Stopping and starting again makes the recorder load the v2 files, so the 1500 Hz tone
        // yields the v2 keyword.
        AudioRecorder.getInstance().stopRecord();
        AudioRecorder.getInstance().init(app);
        assertEquals("[\"你好司机\"]", listen(1500));
    }

    /**
     * Every file lives under /kws/files/ on the stub server, and the same URL is used both to
     * publish and to download.
     */
    private String url(String name) {
        return server.baseUrl() + "/kws/files/" + name;
    }

    /**
     * Uploads the content with an HTTP PUT and fails the test unless the server answers 200.
     */
    private void publish(String name, String content) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url(name)).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }

    /**
     * Writes the parameters that init() reads: the version, the three file URLs and loop_time.
     * Only the version and keywords URL vary between tests.
     */
    private void toggle(int version, String keywordsUrl) {
        Map<String, Object> params = new HashMap<>();
        params.put("kws_version", version);
        params.put("kws_file_url", url("model.bin"));
        params.put("kws_tokens_file_url", url("tokens.txt"));
        params.put("kws_keywords_file_url", keywordsUrl);
        params.put("loop_time", 1);
        Apollo.putToggle(TOGGLE, true, params);
    }

    /** Records a tone for up to 3 s and returns the first words the spotter reports, or null. */
    private String listen(double hz) throws Exception {
        detected.clear();
        // From here on, each read from the shadowed AudioRecord returns the tone at the given
        // frequency.
        ShadowAudioRecord.setSource(new ToneSource(hz));
        assertTrue(AudioRecorder.getInstance().startRecord());
        // Each pass sleeps 300 ms of real time so audio can flow, then advances the main looper by
        // 1 s so posted callbacks run. The loop stops as soon as words arrive or after 10 passes.
        for (int i = 0; i < 10 && detected.isEmpty(); i++) {
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return detected.isEmpty() ? null : detected.get(0);
    }

    private SharedPreferences kwsStore() {
        return app.getSharedPreferences("kws_store", Context.MODE_PRIVATE);
    }

    /**
     * Polls up to 200 times at 50 ms, about 10 s in all, then asserts the condition so that a
     * timeout fails the test.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A microphone that hears a sine tone, at the pace of real 8 kHz 16-bit audio. */
    static class ToneSource implements ShadowAudioRecord.AudioRecordSource {
        private final double hz;
        /**
         * The sample index is kept across reads, so the sine continues without a phase jump from
         * one buffer to the next.
         */
        private long sample;

        ToneSource(double hz) {
            this.hz = hz;
        }

        @Override
        public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
            try {
                // 8 kHz of 16-bit samples is 16,000 bytes per second, or 16 bytes per millisecond.
                // Sleeping size/16 ms therefore paces reads like real audio; for example, a
                // 3200-byte read takes 200 ms.
                Thread.sleep(sizeInBytes / 16);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the reading thread can still see it; the buffer
                // is filled either way.
                Thread.currentThread().interrupt();
            }
            for (int i = 0; i + 1 < sizeInBytes; i += 2) {
                // An amplitude of 8000 stays within the short range, and sample n at 8 kHz falls
                // at time n/8000 s.
                short value = (short) (8000 * Math.sin(2 * Math.PI * hz * sample++ / 8000));
                // Stores each sample little-endian, low byte first, which is the layout of 16-bit
                // PCM.
                audioData[offsetInBytes + i] = (byte) value;
                audioData[offsetInBytes + i + 1] = (byte) (value >> 8);
            }
            // Reports the full requested size, so every read looks complete to the recorder.
            return sizeInBytes;
        }
    }
}

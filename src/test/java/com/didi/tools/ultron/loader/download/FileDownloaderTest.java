/*
 * Checks that FileDownloader fetches queued tasks itself when the active network has internet
 * capability but is not marked validated. The test uploads a file to a local ApiServer with PUT
 * and gives the active network only NET_CAPABILITY_INTERNET through the shadow
 * ConnectivityManager. It then points the SoLoader host property at the server, enqueues one task,
 * waits for the target file and compares its bytes. The finally block clears the property and
 * stops the server whatever happens.
 */
package com.didi.tools.ultron.loader.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.didi.tools.ultron.loader.SoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {

    @Test
    public void connectedButUnvalidatedNetworkDownloadsQueuedTasksItself() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            byte[] model = "model bytes".getBytes("UTF-8");
            HttpURLConnection put = (HttpURLConnection) new URL(server.baseUrl() + "/ultron/files/model.bin").openConnection();
            put.setRequestMethod("PUT");
            put.setDoOutput(true);
            try (OutputStream out = put.getOutputStream()) {
                out.write(model);
            }
            // The server must accept the upload, or the later download would have nothing to
            // serve.
            assertTrue(put.getResponseCode() == 200);

            Application app = RuntimeEnvironment.getApplication();
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            // Only INTERNET is added, with no VALIDATED capability, which is the case under test.
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
            System.setProperty(SoLoader.HOST_PROPERTY, server.baseUrl());
            File target = new File(app.getFilesDir(), "ultron/model.bin");
            // Removing any file left by an earlier run keeps the exists() wait below from passing
            // at once.
            target.delete();

            FileDownloader.init(app);
            FileDownloader.enqueue(Collections.singletonList(
                    new FileDownloader.TaskInfo(server.baseUrl() + "/ultron/files/model.bin", target.getPath())));
            // Polls up to 100 times at 100 ms intervals, about 10 seconds. No looper is idled
            // here, so the file has to appear through work that does not need the main looper.
            for (int i = 0; i < 100 && !target.exists(); i++) {
                Thread.sleep(100);
            }
            assertArrayEquals(model, Files.readAllBytes(target.toPath()));
        } finally {
            System.clearProperty(SoLoader.HOST_PROPERTY);
            server.stop();
        }
    }
}

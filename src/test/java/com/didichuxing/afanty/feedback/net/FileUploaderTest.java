/*
 * Checks FileUploader.upload against a local ApiServer. A small file sent with a content-type
 * header gets back an answer with errno 0, and the server lists it as log.txt with 8 bytes. A file
 * one byte over 1 MiB gets back an empty answer instead. The server is stopped in finally.
 */
package com.didichuxing.afanty.feedback.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didichuxing.afanty.feedback.util.FeedbackDir;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class FileUploaderTest {

    @Test
    public void uploadIsStoredAndAnOversizedOneRefused() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // DriverApp's start made the feedback folder.
            File log = new File(FeedbackDir.getFeedbackDir(), "log.txt");
            Files.write(log.toPath(), "trip log".getBytes(StandardCharsets.UTF_8));
            String answer = FileUploader.upload(server.baseUrl() + "/feedback/upload?name=log.txt", log,
                    Collections.singletonMap("Content-Type", "text/plain"));
            // The answer string doubles as the assertion message, so a failure shows what the
            // server sent.
            assertTrue(answer, answer.contains("\"errno\":0"));
            try (InputStream in = new URL(server.baseUrl() + "/feedback/uploads").openStream()) {
                // 8 is the byte length of the UTF-8 text written above.
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"log.txt\":8"));
            }

            File big = new File(FeedbackDir.getFeedbackDir(), "big.bin");
            // 1024 × 1024 + 1 = 1,048,577 bytes, one past 1 MiB; this call also passes null
            // headers.
            Files.write(big.toPath(), new byte[1024 * 1024 + 1]);
            assertEquals("", FileUploader.upload(server.baseUrl() + "/feedback/upload?name=big.bin", big, null));
        } finally {
            server.stop();
        }
    }
}

/*
 * Sends one event through EventReporter to a stub server, which EventUploader is pointed at
 * through a system property. It then polls the server's event list until that event shows up.
 */
package com.didi.safety.shannon.media;

import static org.junit.Assert.assertTrue;

import com.didi.safety.ServerPoll;
import com.didi.safety.god.http.EventUploader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {
    private ApiServer server;

    @After
    public void tearDown() {
        // Clearing the host property keeps later tests from sending events to this stopped server.
        System.clearProperty(EventUploader.HOST_PROPERTY);
        server.stop();
    }

    @Test
    public void reportedEventReachesTheEventServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(EventUploader.HOST_PROPERTY, server.baseUrl());
        EventReporter.reportEvent(EventReporter.EVENT_ID_101024);
        // A one-element array lets the polling lambda replace the fetched listing. It starts
        // empty, so the check fails until a fetch succeeds.
        String[] listed = {""};
        assertTrue(ServerPoll.await(() -> listed[0].contains("\"eventid\":\"101024\""), () -> {
            try {
                listed[0] = ServerPoll.get(server.baseUrl() + "/safety/god/events");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
    }
}

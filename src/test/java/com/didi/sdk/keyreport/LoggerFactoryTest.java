/*
 * Checks that the video-cache Logger fills each {} in turn with the string form of the matching
 * argument. It also checks that the line is logged under a tag ending in the logger name.
 */
package com.didi.sdk.keyreport;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.keyreport.media.mediaplayer.videocache.logger.Logger;
import com.didi.sdk.keyreport.media.mediaplayer.videocache.logger.LoggerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoggerFactoryTest {

    @Test
    public void warnFillsEachPlaceholderInTurn() {
        Logger logger = LoggerFactory.getLogger("Proxy");
        Date date = new Date(0);
        logger.warn("cache of {} at {}", date, "/data/video.mp4");

        // The newest entry is used, since the tag may already hold earlier lines.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("视频缓存-Proxy");
        assertEquals("cache of " + date + " at /data/video.mp4", logs.get(logs.size() - 1).msg);
    }
}

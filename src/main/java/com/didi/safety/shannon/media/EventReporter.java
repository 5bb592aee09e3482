/*
 * Sends one analytics event per call, identified by an ID string. reportEvent puts the ID under
 * the key "eventid" in a new map and hands that map to EventUploader.upload. The constants are the
 * IDs callers pass, and each value matches the number in its name.
 */
package com.didi.safety.shannon.media;

import com.didi.safety.god.http.EventUploader;

import java.util.HashMap;
import java.util.Map;

public class EventReporter {

    public static final String EVENT_ID_101010 = "101010";

    public static final String EVENT_ID_101012 = "101012";

    public static final String EVENT_ID_101013 = "101013";

    public static final String EVENT_ID_101020 = "101020";

    public static final String EVENT_ID_101021 = "101021";

    public static final String EVENT_ID_101022 = "101022";

    public static final String EVENT_ID_101023 = "101023";

    public static final String EVENT_ID_101024 = "101024";

    public static final String EVENT_ID_101030 = "101030";

    public static final String EVENT_ID_101032 = "101032";

    public static final String EVENT_ID_101033 = "101033";

    public static final String EVENT_ID_101034 = "101034";

    public static final String EVENT_ID_101036 = "101036";

    public static final String EVENT_ID_101037 = "101037";

    public static final String EVENT_ID_101040 = "101040";

    public static final String EVENT_ID_101041 = "101041";

    public static final String EVENT_ID_101042 = "101042";

    public static final String EVENT_ID_101051 = "101051";

    public static final String EVENT_ID_101001 = "101001";

    public static final String EVENT_ID_101002 = "101002";


    public static void reportEvent(String eventId) {
        // Each call builds a fresh map, so calls share no state. A null eventId is stored as is,
        // because HashMap accepts null values.
        Map<String, Object> params = new HashMap<>();
        params.put("eventid", eventId);
        EventUploader.upload(params);
    }
}

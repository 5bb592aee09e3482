/*
 * Writes one route stretch as two big-endian ints, start index then end index, and read takes them
 * back in that same order. A stream written by write is therefore only readable by read, field for
 * field.
 */
package com.didi.hawiinav.core.model.car;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** A stretch of the route, as the indexes of its first and last route point. */
public class RouteSegment {
    public int startIndex;
    public int endIndex;

    public void write(DataOutputStream os) throws IOException {
        os.writeInt(startIndex);
        os.writeInt(endIndex);
    }

    public static RouteSegment read(DataInputStream is) throws IOException {
        RouteSegment segment = new RouteSegment();
        segment.startIndex = is.readInt();
        segment.endIndex = is.readInt();
        return segment;
    }
}

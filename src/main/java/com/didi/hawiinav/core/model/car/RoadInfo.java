/*
 * The name travels as writeUTF data: a 2-byte length, then modified UTF-8. It must therefore
 * encode to at most 65535 bytes, or write throws.
 */
package com.didi.hawiinav.core.model.car;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** A road a turn guide passes. */
public class RoadInfo {
    /**
     * Starts empty rather than null, because writeUTF throws on null.
     */
    public String name = "";

    public void write(DataOutputStream os) throws IOException {
        os.writeUTF(name);
    }

    public static RoadInfo read(DataInputStream is) throws IOException {
        RoadInfo road = new RoadInfo();
        road.name = is.readUTF();
        return road;
    }
}

/*
 * write emits index and then arrow as two big-endian ints, eight bytes in all, and read must
 * consume them in that same order.
 */
package com.didi.hawiinav.core.model.car;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** The lane a guide currently points the driver to: its index from the left and its arrow flags. */
public class Lane {
    public int index;
    public int arrow;

    public void write(DataOutputStream os) throws IOException {
        os.writeInt(index);
        os.writeInt(arrow);
    }

    /**
     * Throws EOFException when fewer than eight bytes remain.
     */
    public static Lane read(DataInputStream is) throws IOException {
        Lane lane = new Lane();
        lane.index = is.readInt();
        lane.arrow = is.readInt();
        return lane;
    }
}

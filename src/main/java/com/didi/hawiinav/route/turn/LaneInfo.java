/*
 * Round-trips one lane through a data stream: write puts the name as modified UTF-8 and then the
 * arrow int, and read takes them back in that order. Two lanes are equal when both name and arrow
 * match, and hashCode uses the same two fields, so lanes behave consistently as set members or map
 * keys.
 */
package com.didi.hawiinav.route.turn;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Objects;

/**
 * One lane of a turn guide: its name and its arrow flags.
 */
public class LaneInfo {
    public String laneName = "";
    public int arrow;

    public void write(DataOutputStream os) throws IOException {
        os.writeUTF(laneName);
        os.writeInt(arrow);
    }

    public static LaneInfo read(DataInputStream is) throws IOException {
        LaneInfo lane = new LaneInfo();
        lane.laneName = is.readUTF();
        lane.arrow = is.readInt();
        return lane;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LaneInfo)) {
            return false;
        }
        LaneInfo other = (LaneInfo) o;
        return arrow == other.arrow && Objects.equals(laneName, other.laneName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(laneName, arrow);
    }
}

/*
 * Gives the turn-guide subclasses one wire format. read and write handle segmentId and then
 * shortName. The static helpers frame any item or list through ItemWriter and ItemReader lambdas,
 * so strings, lanes or other records all share the same flag-and-size layout.
 */
package com.didi.hawiinav.route.turn;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the turn guides: the segment the guide belongs to and the road's short name, plus the
 * stream helpers the guides use to write and read themselves. Nullable values and list entries
 * carry a presence flag; a null list is written as size -1.
 */
public abstract class TurnGuideBase {

    // 转向引导所在路段id
    public int segmentId;

    // 道路简称
    public String shortName = "";

    /**
     * Reads fields in exactly the order write emits them; a subclass that adds fields has to keep
     * the same order on both sides, or every later value is misread.
     */
    public void read(DataInputStream is) throws Exception {
        segmentId = is.readInt();
        shortName = readString(is);
    }

    public void write(DataOutputStream os) throws Exception {
        os.writeInt(segmentId);
        writeString(os, shortName);
    }

    protected interface ItemWriter<T> {
        void write(DataOutputStream os, T item) throws IOException;
    }

    protected interface ItemReader<T> {
        T read(DataInputStream is) throws IOException;
    }

    protected static void writeString(DataOutputStream os, String value) throws IOException {
        writeItem(os, value, DataOutputStream::writeUTF);
    }

    protected static String readString(DataInputStream is) throws IOException {
        return readItem(is, in -> in.readUTF());
    }

    protected static <T> void writeItem(DataOutputStream os, T item, ItemWriter<T> writer) throws IOException {
        // The flag comes first so the reader knows whether a value follows; for null, only the
        // single false byte is written.
        os.writeBoolean(item != null);
        if (item != null) {
            writer.write(os, item);
        }
    }

    protected static <T> T readItem(DataInputStream is, ItemReader<T> reader) throws IOException {
        return is.readBoolean() ? reader.read(is) : null;
    }

    protected static <T> void writeList(DataOutputStream os, List<T> list, ItemWriter<T> writer) throws IOException {
        // Example: a list holding "a" and null writes 2, true, "a", false; a null list writes only
        // -1 and no entries.
        os.writeInt(list == null ? -1 : list.size());
        if (list != null) {
            for (T item : list) {
                writeItem(os, item, writer);
            }
        }
    }

    protected static <T> ArrayList<T> readList(DataInputStream is, ItemReader<T> reader) throws IOException {
        int size = is.readInt();
        // Any negative size reads back as a null list, while size 0 gives an empty list, so null
        // and empty stay distinct; entries may come back null.
        if (size < 0) {
            return null;
        }
        ArrayList<T> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(readItem(is, reader));
        }
        return list;
    }
}

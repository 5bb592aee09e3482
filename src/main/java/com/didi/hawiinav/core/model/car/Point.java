/*
 * write stores lat and then lng as two 8-byte doubles, 16 bytes in all. read takes them back in
 * that order, so swapping either side swaps the coordinates.
 */
package com.didi.hawiinav.core.model.car;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** A point of a route, in degrees. */
public class Point {
    public double lat;
    public double lng;

    public void write(DataOutputStream os) throws IOException {
        os.writeDouble(lat);
        os.writeDouble(lng);
    }

    public static Point read(DataInputStream is) throws IOException {
        Point point = new Point();
        point.lat = is.readDouble();
        point.lng = is.readDouble();
        return point;
    }
}

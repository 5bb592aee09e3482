/*
 * Copies a native unsigned-char buffer into a new Java byte array: toByteArray gets the wrapper's
 * native pointer through getCPtr and passes it to the native copy routine.
 */
package com.didi.hawiinav.route.search;

import com.didi.hawiinav.swig.SWIGTYPE_p_unsigned_char;

public class NaviGuideOriginData extends SWIGTYPE_p_unsigned_char {

    public static native void copyDataFromNative(long pSrcPtr, int srcSize, byte[] pDestBuffer);


    public static byte[] toByteArray(SWIGTYPE_p_unsigned_char self, int size) {
        if (null != self) {
            long ptr = getCPtr(self);
            byte []buff = new byte[size];
            copyDataFromNative(ptr, size, buff);
            return buff;
        }

        // A null wrapper yields null, not an empty array.
        return null;
    }
}

package com.didi.hawiinav.swig;

/**
 * Stand-in for the navigation engine's SWIG-generated pointer wrapper: it holds the address of a
 * native unsigned char buffer. The engine itself (its native library) is not part of this build.
 */
public class SWIGTYPE_p_unsigned_char {
    private transient long swigCPtr;

    protected SWIGTYPE_p_unsigned_char(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
        swigCPtr = cPtr;
    }

    protected SWIGTYPE_p_unsigned_char() {
        swigCPtr = 0;
    }

    protected static long getCPtr(SWIGTYPE_p_unsigned_char obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }
}

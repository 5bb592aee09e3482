package com.didichuxing.foundation.io;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

/**
 * Deserializer of an RPC response into the callback's result type.
 */
public interface Deserializer {

    /**
     * Throws IOException when the content can't be read as the type.
     */
    Object deserialize(InputStream content, Type type) throws IOException;
}

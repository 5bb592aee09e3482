/*
 * Subclasses supply serialize; contentType defaults to JSON and is overridden where the body is
 * encoded otherwise, as FormSerializer does.
 */
package com.didichuxing.foundation.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * Serializer of an RPC request body.
 */
public abstract class Serializer<T> {

    public abstract InputStream serialize(T body) throws IOException;

    /**
     * Content type sent with the serialized body.
     */
    public String contentType() {
        return "application/json; charset=utf-8";
    }
}

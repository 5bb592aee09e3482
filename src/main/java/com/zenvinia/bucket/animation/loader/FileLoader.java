/*
 * Each obtain() opens the file at path through a BufferedInputStream inside a StreamReader. A
 * missing file throws FileNotFoundException, and the caller closes the reader.
 */
package com.zenvinia.bucket.animation.loader;

import com.zenvinia.bucket.animation.io.ByteReader;
import com.zenvinia.bucket.animation.io.StreamReader;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class FileLoader implements Loader {
    private final String path;

    public FileLoader(String path) {
        this.path = path;
    }

    @Override
    public ByteReader obtain() throws IOException {
        return new StreamReader(new BufferedInputStream(new FileInputStream(path)));
    }
}

/*
 * Callbacks for a model-based capture; AlgoResult carries the files as a list and the thumbnail as
 * raw bytes, both null until filled.
 */
package com.didi.safety.onesdk.callback;

import java.io.File;
import java.util.List;

/**
 * Model-based capture: started, the captured files with a thumbnail, or an error.
 */
public interface AlgoListener {
    void onStart();

    void onResult(AlgoResult result);

    void onError(Exception e);

    class AlgoResult {
        public List<File> files;
        public byte[] image;
    }
}

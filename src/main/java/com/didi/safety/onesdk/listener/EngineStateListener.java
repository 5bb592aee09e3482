/*
 * Follows one capture: onStart, then onImage or onImageError when image callbacks are on, then
 * onResult with the files or onError.
 */
package com.didi.safety.onesdk.listener;

import java.io.File;
import java.util.List;

public interface EngineStateListener {
    void onStart();

    void onResult(List<File> result, byte[] thumb);

    void onImage(byte[] image);

    void onImageError(Throwable err);

    void onError(Exception e);
}

/*
 * Holds one shared "feedback" subdirectory under the app's cache directory. init must run with a
 * non-null Context before getFeedbackDir returns anything but null.
 */
package com.didichuxing.afanty.feedback.util;

import android.content.Context;

import java.io.File;

public class FeedbackDir {

    private static File feedbackDir;

    public static void init(Context context) {
        if (context  == null) {
            return;
        }
        File cacheDir = context.getCacheDir();
        feedbackDir = new File(cacheDir, "feedback");
        ensureDir(feedbackDir);
    }

    public static File getFeedbackDir() {
        return feedbackDir;
    }

    /**
     * mkdirs also creates any missing parent directories.
     */
    public static void ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

}

/*
 * loadLibraryRemoteAsync starts one new thread per call, and that thread runs the static
 * synchronized load, so concurrent requests download one after another. load skips names already
 * in the loaded set. Otherwise it fetches the file for the first ABI into a temporary file in a
 * shared folder under java.io.tmpdir, moves it onto lib<name>.so and hands it to System.load.
 */
package com.didi.tools.ultron.loader;

import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;

/**
 * Ultron: loads a native library that the app does not ship, downloaded for the device's ABI from
 * the Ultron server (host from the system property ultron.host when set) into the temporary
 * directory, then System.load. A library is loaded once per process.
 */
public class SoLoader {
    public static final String HOST_PROPERTY = "ultron.host";
    private static final String DEFAULT_HOST = "https://ultron.example";
    static final String PATH = "/ultron/files/";

    /**
     * Names already passed to System.load in this process; only the synchronized load touches it.
     */
    private static final Set<String> loaded = new HashSet<>();

    /**
     * Any Throwable from load, UnsatisfiedLinkError included, goes to onFailure instead of the
     * caller; onSuccess runs only when load returned normally.
     */
    public static void loadLibraryRemoteAsync(final String libName, final LoadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    load(libName);
                } catch (Throwable t) {
                    callback.onFailure(t);
                    return;
                }
                callback.onSuccess();
            }
        }, "ultron_so_loader").start();
    }

    private static synchronized void load(String libName) throws Exception {
        if (loaded.contains(libName)) {
            return;
        }
        // SUPPORTED_ABIS lists the device's ABIs in preference order, so the first, e.g.
        // arm64-v8a, is requested; os.arch is used only if the list is empty.
        String abi = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : System.getProperty("os.arch");
        URL url = new URL(System.getProperty(HOST_PROPERTY, DEFAULT_HOST) + PATH + libName + "?abi=" + abi);
        File dir = new File(System.getProperty("java.io.tmpdir"), "ultron");
        dir.mkdirs();
        File file = new File(dir, "lib" + libName + ".so");
        // Written aside and then renamed over the library, so a copy already loaded (by this or
        // another process) is never changed under its mapping.
        File download = File.createTempFile("lib" + libName, ".download", dir);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(30000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("download " + url + " answered " + conn.getResponseCode());
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(download)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            Files.move(download.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING,
                    StandardCopyOption.ATOMIC_MOVE);
        } finally {
            conn.disconnect();
            // Also runs after a successful move, when the temporary name is already gone, and
            // after any failure removes the partial download.
            download.delete();
        }
        System.load(file.getAbsolutePath());
        // Recorded only after System.load returned, so a failed load is tried again by the next
        // request for the same name.
        loaded.add(libName);
    }
}

/*
 * End-to-end tests of BundleDownloadManager against a local API server. Each bundle is zipped,
 * encrypted and published, then downloaded, checked against its MD5, decrypted and unpacked under
 * getDRNBundlesPath. publish uploads the encrypted bytes and builds a DownloadModel from the
 * server's answer, and await blocks on the manager's coroutine result. A fresh server is started
 * before every case and stopped after it. Asset bundles take a separate path that never touches
 * the server.
 */
package com.didi.drn.download.pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didi.drn.download.pkg.model.AssetBundleModel;
import com.didi.drn.download.pkg.model.BundleDownloadResult;
import com.didi.drn.download.pkg.model.DownloadModel;
import com.didi.drn.download.pkg.utils.FileDecryptor;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.future.FutureKt;
import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class BundleDownloadManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server bind any free port; baseUrl() then gives the address that publish
        // posts to.
        server = ApiServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void publishedBundleDownloadsDecryptsAndInstallsOnceThenStaysInstalled() throws Exception {
        // The zip holds the bundle file plus a nested asset path but no folder entries, so
        // installing must create the parent folders itself.
        DownloadModel model = publish("home", "1.0", encrypt(zip("index.android.bundle", "var home = 1;", "assets/img/logo.txt")));

        BundleDownloadResult result = await(BundleDownloadManager.INSTANCE.download(app, model));

        assertEquals(result.getMessage(), BundleDownloadState.Success.state(), result.getState());
        // Files land at name/version/entry under the bundles path, here
        // home/1.0/index.android.bundle.
        File installed = new File(BundleDownloadManager.INSTANCE.getDRNBundlesPath(app), "home/1.0/index.android.bundle");
        assertEquals("var home = 1;", new String(Files.readAllBytes(installed.toPath()), StandardCharsets.UTF_8));
        assertTrue(new File(installed.getParentFile(), "assets/img/logo.txt").isFile());

        // With the server stopped, a second download of the same name and version still succeeds,
        // so an installed version is reported without fetching it again.
        server.stop();
        assertEquals(BundleDownloadState.Success.state(), await(BundleDownloadManager.INSTANCE.download(app, model)).getState());
    }

    @Test
    public void badMd5IsRejectedAndNothingInstalled() throws Exception {
        DownloadModel model = publish("home", "1.0", encrypt(zip("index.android.bundle", "var home = 1;")));
        // Overwriting the server's checksum makes the downloaded bytes fail verification.
        model.setMd5("0123456789abcdef0123456789abcdef");

        assertEquals(BundleDownloadState.MD5CheckFailed.state(), await(BundleDownloadManager.INSTANCE.download(app, model)).getState());
        // The failed check leaves no version folder behind, so nothing was unpacked.
        assertFalse(new File(BundleDownloadManager.INSTANCE.getDRNBundlesPath(app), "home/1.0").exists());
    }

    @Test
    public void assetBundleIsDecryptedAndInstalled() throws Exception {
        AssetBundleModel base = new AssetBundleModel();
        base.setBundleName("drn-base");

        // Asset bundles are read from the app's packaged assets rather than the server, and
        // install under version folder 0.
        BundleDownloadResult result = await(BundleDownloadManager.INSTANCE.handleAssetBundle(app, base));

        assertEquals(result.getMessage(), BundleDownloadState.Success.state(), result.getState());
        assertTrue(new File(BundleDownloadManager.INSTANCE.getDRNBundlesPath(app), "drn-base/0/index.android.bundle").isFile());

        AssetBundleModel absent = new AssetBundleModel();
        absent.setBundleName("absent");
        // A name with no asset behind it is expected to end as DecryptFailed, not as a download or
        // MD5 error.
        assertEquals(BundleDownloadState.DecryptFailed.state(), await(BundleDownloadManager.INSTANCE.handleAssetBundle(app, absent)).getState());
    }

    private static BundleDownloadResult await(Deferred<BundleDownloadResult> deferred) throws Exception {
        // Bridges the coroutine result to a CompletableFuture. get throws TimeoutException after
        // 20 seconds instead of hanging the run.
        return FutureKt.asCompletableFuture(deferred).get(20, TimeUnit.SECONDS);
    }

    /** Publishes the bundle on the API server and returns the model its answer describes. */
    private DownloadModel publish(String name, String version, byte[] encryptedZip) throws Exception {
        // The name and version go into the query string unescaped, so they must be URL-safe as
        // passed.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl()
                + "/drn/bundles/publish?name=" + name + "&version=" + version).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(encryptedZip);
        }
        JsonObject data;
        try (InputStream in = connection.getInputStream()) {
            // Only the data object of the JSON answer is used, and its url, md5, name and version
            // fields must all be present or the getters below throw.
            data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data");
        }
        DownloadModel model = new DownloadModel();
        model.setUrl(data.get("url").getAsString());
        model.setMd5(data.get("md5").getAsString());
        model.setName(data.get("name").getAsString());
        model.setVersion(data.get("version").getAsString());
        return model;
    }

    /** A zip of the entry holding the text, and of each further file (no folder entries) holding its name. */
    private static byte[] zip(String entry, String text, String... files) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the ZipOutputStream in try-with-resources writes the zip's central directory,
        // which is why toByteArray is called only after the block.
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.write(text.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            for (String file : files) {
                zip.putNextEntry(new ZipEntry(file));
                zip.write(file.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    /** The bundles' format: the 16-byte IV, then AES-CBC with the app's bundle key. */
    private static byte[] encrypt(byte[] plain) throws Exception {
        byte[] iv = new byte[16];
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(FileDecryptor.BUNDLE_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(iv);
        // doFinal adds PKCS5 padding, so the ciphertext that follows the IV is always a whole
        // number of 16-byte blocks, even for an empty input.
        out.write(cipher.doFinal(plain));
        return out.toByteArray();
    }
}

package com.didi.drn.download.pkg

import com.didi.drn.download.pkg.model.AssetBundleModel
import com.didi.drn.download.pkg.model.DownloadModel
import com.didi.drn.download.pkg.utils.FileDecryptor
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BundleDownloadManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val requests = AtomicInteger()
    private lateinit var server: HttpServer
    private lateinit var published: ByteArray

    @Before
    fun serve() {
        published = encrypt(zip("index.android.bundle" to "var home = 1;"))
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/drn/bundles/home.zip") { exchange ->
            requests.incrementAndGet()
            exchange.sendResponseHeaders(200, published.size.toLong())
            exchange.responseBody.use { it.write(published) }
        }
        server.start()
    }

    @After
    fun stop() {
        server.stop(0)
    }

    private fun model(md5: String) = DownloadModel().apply {
        url = "http://127.0.0.1:${server.address.port}/drn/bundles/home.zip"
        this.md5 = md5
        name = "home"
        version = "1.0"
    }

    @Test
    fun downloadsDecryptsAndInstallsOnceThenUsesTheInstalledCopy() = runBlocking {
        val result = BundleDownloadManager.download(app, model(md5(published))).await()

        assertEquals(result.message, BundleDownloadState.Success.state(), result.state)
        val installed = File(BundleDownloadManager.getDRNBundlesPath(app), "home/1.0/index.android.bundle")
        assertEquals("var home = 1;", installed.readText())

        val again = BundleDownloadManager.download(app, model(md5(published))).await()
        assertEquals(BundleDownloadState.Success.state(), again.state)
        assertEquals(1, requests.get())
    }

    @Test
    fun badMd5IsRejectedAndNothingInstalled() = runBlocking {
        val result = BundleDownloadManager.download(app, model("0".repeat(32))).await()

        assertEquals(BundleDownloadState.MD5CheckFailed.state(), result.state)
        assertFalse(File(BundleDownloadManager.getDRNBundlesPath(app), "home/1.0").exists())
    }

    @Test
    fun assetBundleIsDecryptedAndInstalled() = runBlocking {
        val asset = AssetBundleModel().apply { bundleName = "drn-base" }
        val result = BundleDownloadManager.handleAssetBundle(app, asset).await()

        assertEquals(result.message, BundleDownloadState.Success.state(), result.state)
        assertTrue(File(BundleDownloadManager.getDRNBundlesPath(app), "drn-base/0/index.android.bundle").isFile)

        val missing = AssetBundleModel().apply { bundleName = "absent" }
        assertEquals(BundleDownloadState.DecryptFailed.state(),
            BundleDownloadManager.handleAssetBundle(app, missing).await().state)
    }

    private fun zip(vararg entries: Pair<String, String>): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            entries.forEach { (name, text) ->
                zip.putNextEntry(ZipEntry(name))
                zip.write(text.toByteArray())
                zip.closeEntry()
            }
        }
        return out.toByteArray()
    }

    private fun encrypt(plain: ByteArray): ByteArray {
        val iv = ByteArray(16) { it.toByte() }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(FileDecryptor.BUNDLE_KEY.toByteArray(), "AES"), IvParameterSpec(iv))
        return iv + cipher.doFinal(plain)
    }

    private fun md5(bytes: ByteArray) =
        MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
}

/*
 * Checks GetBundleProcessor's callback lookups. The base bundle is installed from assets and found
 * again by name, and an empty or unknown name yields its own status code. The await helper turns
 * each callback into a blocking result.
 */
package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.model.DRNBundleResult
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetBundleProcessorTest {

    private fun await(request: ((DRNBundleResult) -> Unit) -> Unit): DRNBundleResult {
        val done = CountDownLatch(1)
        var answer: DRNBundleResult? = null
        request { answer = it; done.countDown() }
        // Fails the test if no answer arrives within 20 seconds. After that, answer!! is non-null
        // because the callback set it before counting down.
        assertTrue(done.await(20, TimeUnit.SECONDS))
        return answer!!
    }

    @Test
    fun baseBundleIsInstalledFromTheAppsAssetsAndAnEmptyNameIsRefused() {
        val processor = GetBundleProcessor()

        val base = await { processor.getDRNBaseBundle(it) }
        assertEquals(base.message, GetBundleStatus.Success.code, base.code)
        assertTrue(File(base.path, "index.android.bundle").isFile)

        val named = await { processor.getBundle("drn-base", it) }
        assertEquals(base.path, named.path)

        // An empty name is expected to give the code returned by missingParams(), not a plain code
        // field.
        assertEquals(GetBundleStatus.MissParams.missingParams(), await { processor.getBundle("", it) }.code)
        assertEquals(GetBundleStatus.InstallFailed.code, await { processor.getBundle("absent", it) }.code)
    }
}

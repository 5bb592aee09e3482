/*
 * Runs a bundle through an interceptor chain on a background coroutine and returns the result as a
 * Deferred. download gives a DownloadModel a five-step chain. handleAssetBundle first copies an
 * AssetBundleModel into a DownloadModel and sets asset-specific request fields, then runs a
 * three-step chain. Each call builds its own chain and ChainRequest, so calls share no state here.
 */
package com.didi.drn.download.pkg

import android.content.Context
import com.didi.drn.download.pkg.chain.InterceptorChainBuilder
import com.didi.drn.download.pkg.model.AssetBundleModel
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.model.DownloadModel
import com.didi.drn.download.pkg.impl.AssetFileDecryptChain
import com.didi.drn.download.pkg.impl.CacheCheckInterceptor
import com.didi.drn.download.pkg.impl.DecryptChain
import com.didi.drn.download.pkg.impl.InstallInterceptor
import com.didi.drn.download.pkg.impl.NetworkDownloadInterceptor
import com.didi.drn.download.pkg.impl.UnzipChain
import com.didi.drn.download.pkg.utils.ThreadPools
import com.didi.drn.download.pkg.utils.getDRNBundlesPath
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

object BundleDownloadManager {

    fun download(context: Context, downloadModel: DownloadModel): Deferred<BundleDownloadResult> =
        GlobalScope.async(Dispatchers.IO + ThreadPools.dispatcher()) {
            val chain = InterceptorChainBuilder()
                .add(CacheCheckInterceptor())
                .add(NetworkDownloadInterceptor())
                .add(DecryptChain())
                .add(UnzipChain())
                .add(InstallInterceptor())
                .build()

            val chainRequest = ChainRequest()
            chainRequest.context = context
            chainRequest.bundle = downloadModel
            // The chain's result becomes the Deferred's value. An exception thrown here completes
            // the Deferred exceptionally and is rethrown on await.
            chain.handle(chainRequest)
        }


    fun handleAssetBundle(context: Context, assetBundleModel: AssetBundleModel): Deferred<BundleDownloadResult> =
        GlobalScope.async(Dispatchers.IO + ThreadPools.dispatcher()) {
            val chain = InterceptorChainBuilder()
                .add(AssetFileDecryptChain())
                .add(UnzipChain())
                .add(InstallInterceptor())
                .build()

            val chainRequest = ChainRequest()
            chainRequest.context = context
            chainRequest.isAssetBundle = true
            chainRequest.bundleName = assetBundleModel.bundleName
            // The zip name comes from the bundle name, for example bundleName "home" gives
            // "home.zip".
            chainRequest.zipName = "${assetBundleModel.bundleName}.zip"
            val downloadModel = DownloadModel()
            downloadModel.url = assetBundleModel.url
            downloadModel.md5 = assetBundleModel.md5
            downloadModel.name = assetBundleModel.bundleName
            chainRequest.bundle = downloadModel
            chain.handle(chainRequest)
        }

    /**
     * Exposes the Context extension to callers that hold no Context receiver.
     */
    fun getDRNBundlesPath(context: Context): String {
        return context.getDRNBundlesPath()
    }
}

/*
 * Maps each outcome to a fixed Int code, from 0 for Success to 5 for InstallFailed; each step
 * stores state() in its result.
 */
package com.didi.drn.download.pkg

/**
 * Outcome of a bundle download or install; [state] is the Int held by BundleDownloadResult.
 */
enum class BundleDownloadState(private val code: Int) {
    Success(0),
    DownloadFailed(1),
    MD5CheckFailed(2),
    DecryptFailed(3),
    UnzipFailed(4),
    InstallFailed(5);

    fun state(): Int = code
}

/*
 * Keeps one KWS model file configuration, a version plus three URLs, in private SharedPreferences
 * that are opened lazily on first use. save writes all four values in one editor batch, and load
 * reads them back and passes them to KwsModelFileConfig.create, logging and returning null when
 * create returns null.
 */
package com.didi.sdk.audiorecorder.speechdetect.kws

import android.content.Context
import com.didi.sdk.audiorecorder.utils.AudioRecorderLogger

internal class KwsModelFileCache(context: Context) {

    private val _storage by lazy {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    }

    fun load(): KwsModelFileConfig? {
        // Keys that are absent read as -1 and empty strings, and only create decides whether those
        // values are acceptable.
        val config = KwsModelFileConfig.create(
            version = _storage.getInt(SP_KEY_VERSION, -1),
            modelUrl = _storage.getString(SP_KEY_MODEL_FILE_URL, ""),
            tokensUrl = _storage.getString(SP_KEY_TOKENS_FILE_URL, ""),
            keywordsUrl = _storage.getString(SP_KEY_KEYWORDS_FILE_URL, "")
        ) ?: run {
            AudioRecorderLogger.info("[KWS]", "Failed to loadKwsModelFilesFromCache (illegal args)")
            return null
        }
        AudioRecorderLogger.info("[KWS]", "Succeed in load kws config： $config")
        return config
    }

    fun save(config: KwsModelFileConfig) {
        AudioRecorderLogger.info("[KWS]", "save kws config. config = $config")
        // apply updates memory at once and writes to disk in the background, so a later load in
        // this process already sees the saved values.
        _storage.edit()
            .putInt(SP_KEY_VERSION, config.version)
            .putString(SP_KEY_MODEL_FILE_URL, config.modelUrl)
            .putString(SP_KEY_TOKENS_FILE_URL, config.tokensUrl)
            .putString(SP_KEY_KEYWORDS_FILE_URL, config.keywordsUrl)
            .apply()
    }

    companion object {
        private const val SP_NAME = "kws_store"
        private const val SP_KEY_VERSION = "version"
        private const val SP_KEY_MODEL_FILE_URL = "model_url"
        private const val SP_KEY_TOKENS_FILE_URL = "tokens_url"
        private const val SP_KEY_KEYWORDS_FILE_URL = "keywords_url"
    }
}

/*
 * Data class for one model version's three download URLs; create checks raw values and
 * defaultConfig stands for having no model.
 */
package com.didi.sdk.audiorecorder.speechdetect.kws

/**
 * One version of the keyword-spotting model: the model, tokens and keywords files and where to
 * fetch them.
 */
data class KwsModelFileConfig(
    val version: Int,
    val modelUrl: String,
    val tokensUrl: String,
    val keywordsUrl: String
) {
    companion object {
        /**
         * Returns null unless the version is positive and every URL is set.
         */
        fun create(version: Int, modelUrl: String?, tokensUrl: String?, keywordsUrl: String?): KwsModelFileConfig? {
            // create(2, "m", " ", "k") gives null because a blank URL counts as unset;
            // defaultConfig itself would fail this check, having version 0.
            if (version <= 0 || modelUrl.isNullOrBlank() || tokensUrl.isNullOrBlank() || keywordsUrl.isNullOrBlank()) {
                return null
            }
            return KwsModelFileConfig(version, modelUrl, tokensUrl, keywordsUrl)
        }

        /**
         * Version 0 with no URLs: no model is known until the toggle delivers one.
         */
        fun defaultConfig() = KwsModelFileConfig(0, "", "", "")
    }
}

/*
 * Reads the keyword-spotting model settings from the Apollo toggle "driver_audio_kws_config".
 * isAllow reports whether the toggle is on. load reads the toggle's experiment parameters, hands
 * the loop time to a callback, and turns the version and three file URLs into a
 * KwsModelFileConfig, or returns null.
 */
package com.didi.sdk.audiorecorder.speechdetect.kws

import com.didi.sdk.audiorecorder.utils.AudioRecorderLogger
import com.didichuxing.apollo.sdk.Apollo

/**
 * Apollo配置中心的KWS模型文件的配置
 */
class KwsModelFileApollo {
    companion object {
        private const val KWS_CONFIG_APOLLO = "driver_audio_kws_config"

        private const val KWS_CONFIG_APOLLO_KEY_VERSION = "kws_version"
        private const val KWS_CONFIG_APOLLO_KEY_MODEL_FILE = "kws_file_url"
        private const val KWS_CONFIG_APOLLO_KEY_TOKEN_FILE = "kws_tokens_file_url"
        private const val KWS_CONFIG_APOLLO_KEY_KEYWORDS_FILE = "kws_keywords_file_url"
        private const val KWS_CONFIG_APOLLO_KEY_LOOP_TIME = "loop_time"

        /**
         * Checks only the toggle switch; a true result does not mean load will find valid
         * parameters.
         */
        fun isAllow(): Boolean {
            val apollo = Apollo.getToggle(KWS_CONFIG_APOLLO, true)
            return apollo.allow()
        }

        fun load(loopTimeInSeconds: (Int) -> Unit): KwsModelFileConfig? {
            val apollo = Apollo.getToggle(KWS_CONFIG_APOLLO, true)
            val args = apollo.getExperiment()
            if (args == null) {
                AudioRecorderLogger.info("[KWS]", "Failed to loadKwsModelFilesFromApollo (empty args)")
                return null
            }

            // A missing loop time defaults to 0. The callback runs before the file values are
            // checked, so it fires even when load later returns null. It does not fire when args
            // is null.
            val loopTime = args.getParam(KWS_CONFIG_APOLLO_KEY_LOOP_TIME, 0)
            loopTimeInSeconds(loopTime)

            val version = args.getParam(KWS_CONFIG_APOLLO_KEY_VERSION, 0)
            val kwsModelFile = args.getParam(KWS_CONFIG_APOLLO_KEY_MODEL_FILE, "")
            val kwsTokensFile =
                args.getParam(KWS_CONFIG_APOLLO_KEY_TOKEN_FILE, "")
            val kwsKeyWordsFile =
                args.getParam(KWS_CONFIG_APOLLO_KEY_KEYWORDS_FILE, "")
            // A missing version defaults to 0 and missing URLs default to empty strings. When
            // create returns null, all four values are logged before returning null.
            val config = KwsModelFileConfig.create(
                version, kwsModelFile, kwsTokensFile, kwsKeyWordsFile
            )
            return if (config == null) {
                AudioRecorderLogger.info(
                    "[KWS]",
                    "Failed to loadKwsModelFilesFromApollo (illegal args). version = " + version
                            + ") kwsFileUrl = " + kwsModelFile + ", kwsTokensFileUrl = "
                            + kwsTokensFile + ", kwsKeyWordsFileUrl = " + kwsKeyWordsFile
                )
                null
            } else {
                AudioRecorderLogger.info(
                    "[KWS]",
                    "Succeed in loadKwsModelFilesFromApollo.(config = $config)"
                )
                config
            }
        }
    }
}

package com.didi.sdk.business.api;

import com.didi.sdk.business.api.extension.ConfigExtension;

public interface ResetProvider {

    /**
     * A part of the configuration that a reset pass resets, in the order of its priority.
     */
    interface Resetter extends ConfigExtension {
        void resetConfig(String mmkvIdSuffix) throws Exception;

        int getPriority();
    }
}

package com.didi.sdk.business.api;

import com.didi.sdk.business.api.extension.ConfigExtension;
import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public interface ResetProvider {

    /**
     * A reset pass: every registered {@link Resetter}, in the order of its priority (lowest first),
     * resets its part of the configuration.
     */
    static void resetAll(String mmkvIdSuffix) throws Exception {
        List<Resetter> resetters = new ArrayList<>();
        for (Resetter resetter : ServiceLoader.load(Resetter.class)) {
            resetters.add(resetter);
        }
        resetters.sort(Comparator.comparingInt(Resetter::getPriority));
        for (Resetter resetter : resetters) {
            // An exception from any resetter ends the pass and propagates, so the resetters after
            // it do not run.
            resetter.resetConfig(mmkvIdSuffix);
        }
    }

    /**
     * A part of the configuration that a reset pass resets, in the order of its priority.
     */
    interface Resetter extends ConfigExtension {
        void resetConfig(String mmkvIdSuffix) throws Exception;

        int getPriority();
    }
}

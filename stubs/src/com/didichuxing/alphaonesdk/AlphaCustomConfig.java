// Stand-in for the on-device ML engine (AlphaOneSDK): the engine's configuration.
package com.didichuxing.alphaonesdk;

import android.content.Context;

public class AlphaCustomConfig {
    private final Context context;
    private final int algoIndex;
    private final boolean safeEnv;

    private AlphaCustomConfig(Builder builder) {
        this.context = builder.context;
        this.algoIndex = builder.algoIndex;
        this.safeEnv = builder.safeEnv;
    }

    public int getAlgoIndex() {
        return algoIndex;
    }

    Context getContext() {
        return context;
    }

    public static class Builder {
        private Context context;
        private int algoIndex = -1;
        private boolean safeEnv;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setAlgoIndex(int algoIndex) {
            this.algoIndex = algoIndex;
            return this;
        }

        public Builder setSafeEnv(boolean safeEnv) {
            this.safeEnv = safeEnv;
            return this;
        }

        public AlphaCustomConfig build() {
            return new AlphaCustomConfig(this);
        }
    }
}

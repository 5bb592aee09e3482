package com.didi.common;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131820734;
        public static final int back = 2131820780;
        public static final int offline_name = 2131822916;
        public static final int offline_package = 2131822917;
        public static final int offline_size = 2131822918;
        public static final int one_hybrid_cancel = 2131822939;
        public static final int one_hybrid_continue = 2131822940;
        public static final int one_hybrid_network_risk = 2131822941;

        private string() {
        }
    }

    public static final class color {
        public static final int black = 2131099712;
        public static final int darker_gray_font = 2131100306;
        public static final int purple_200 = 2131101263;
        public static final int purple_500 = 2131101264;
        public static final int purple_700 = 2131101265;
        public static final int teal_200 = 2131101389;
        public static final int teal_700 = 2131101390;
        public static final int white = 2131101453;

        private color() {
        }
    }
}

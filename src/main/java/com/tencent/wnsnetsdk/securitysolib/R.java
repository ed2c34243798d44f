package com.tencent.wnsnetsdk.securitysolib;

public final class R {
    private R() {
    }
    public static final class string {
        public static final int app_name = 2131820646;
        private string() {
        }
    }
}

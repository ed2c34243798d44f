package com.tencent.ilive.protobuffer;

public final class R {
    private R() {
    }
}

package com.tencent.rmonitor.io;

/**
 * 占位类
 */
public final class R {
    private R() {
    }

}

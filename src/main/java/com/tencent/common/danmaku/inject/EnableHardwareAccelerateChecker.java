package com.tencent.common.danmaku.inject;

/**
 * Decides whether the danmaku may draw with hardware acceleration (see {@link VideoDanmakuConfig}).
 */
public interface EnableHardwareAccelerateChecker {
    boolean checkEnable();
}

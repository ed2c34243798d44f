package com.tencent.ilive.pages.liveprepare;

/** What the anchor goes live with: the camera or the phone's screen. value is what reports carry. */
public enum LiveType {
    LIVE_CAMERA(0),
    LIVE_SCREEN(1);

    public final int value;

    LiveType(int value) {
        this.value = value;
    }
}

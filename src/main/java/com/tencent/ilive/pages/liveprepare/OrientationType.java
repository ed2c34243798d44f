package com.tencent.ilive.pages.liveprepare;

/** The screen orientation a screen-capture live is chosen in. */
public enum OrientationType {
    SCREEN_PORTRAIT,
    SCREEN_LANDSCAPE
}

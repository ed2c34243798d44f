package com.tencent.ilive.uicomponent.countdowncomponent_interface;

/** Written from its implementations (CountDownModule). */
public interface CountDownCallback {
    void onFinish();
}

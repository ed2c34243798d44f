package com.tencent.ilive.lockscreencomponent_interface;

/** Written from its implementations (LockScreenModule). */
public interface LockScreenListener {
    void onLockClick();
}

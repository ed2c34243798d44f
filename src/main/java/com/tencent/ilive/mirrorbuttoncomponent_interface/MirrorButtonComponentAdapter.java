package com.tencent.ilive.mirrorbuttoncomponent_interface;

/** Written from its implementations (MirrorButtonModule). */
public interface MirrorButtonComponentAdapter {
    void switchMirrorStatus();
}

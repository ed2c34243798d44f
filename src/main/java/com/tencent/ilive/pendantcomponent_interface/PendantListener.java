package com.tencent.ilive.pendantcomponent_interface;

/** Written from its implementations (BasePendantModule). */
public interface PendantListener {
    void onPendantHide();
    void onPendantShow(int bubbleHeight);
}

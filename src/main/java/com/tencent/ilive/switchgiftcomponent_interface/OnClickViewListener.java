package com.tencent.ilive.switchgiftcomponent_interface;

/** Written from its implementations (SwitchGiftModule). */
public interface OnClickViewListener {
    void onClickView();
}

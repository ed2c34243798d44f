package com.tencent.ilive.switchgiftcomponent_interface;

/** Written from its implementations (SwitchGiftModule). */
public interface OnSwitchChangeListener {
    void onSwitchChange(boolean isCheck);
}

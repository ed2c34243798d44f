package com.tencent.ilive.uicomponent.combogiftcomponent_interface.model;

/** Written from its implementations (ComboGiftModule). */
public interface OnPresentOverGiftListener {
    void onPresentOverGiftData(OnPresentGiftOverData data);
}

package com.tencent.ilive.locationcomponent_interface;

/** Written from its implementations (LocationModule). */
public interface OnClickViewListener {
    void onClickView();
}

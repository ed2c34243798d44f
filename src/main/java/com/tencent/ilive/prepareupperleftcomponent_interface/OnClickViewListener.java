package com.tencent.ilive.prepareupperleftcomponent_interface;

/** Written from its implementations (PrepareUpperLeftModule). */
public interface OnClickViewListener {
    void onClickView();
}

package com.tencent.ilive.landbackcomponent_interface;

/** Written from its implementations (AnchorLandBackModule, LandBackModule). */
public interface OnBackClickListener {
    void onBackClick();
}

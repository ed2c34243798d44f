package com.tencent.ilive.uicomponent.anchorinfocomponentinterface;

/** Written from its implementations (AnchorInfoModule, LandAudAnchorInfoModule). */
public interface AnchorInfoCallback {
    void onClickUserHead();
    void onDataShowAreaClick();
    void onFollowClick();
}

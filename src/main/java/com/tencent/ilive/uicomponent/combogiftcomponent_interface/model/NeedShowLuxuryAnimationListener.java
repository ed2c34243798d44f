package com.tencent.ilive.uicomponent.combogiftcomponent_interface.model;

/** Written from its implementations (ComboGiftModule). */
public interface NeedShowLuxuryAnimationListener {
    void needShowLuxuryAnimationListener(ComboGiftData comboGiftData);
}

package com.tencent.ilive.uicomponent.combogiftcomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.model.ComboGiftData;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.model.NeedShowLuxuryAnimationListener;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.model.OnPresentGiftOverData;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.model.OnPresentOverGiftListener;

/**
 * The room's combo gift banners.
 */
public interface ComboGiftComponent extends UIOuter {
    void init(ComboGIftAdapter adapter);

    /** Shows a combo, or counts an already shown one up. */
    void displayComboGift(ComboGiftData comboGiftData);

    /** A combo ended: its banner stops and the listener is told. */
    void handleOverGift(OnPresentGiftOverData data);

    void hideGiftComponent();

    void setNeedShowLuxuryAnimationListener(NeedShowLuxuryAnimationListener listener);

    void setOnPresentOverGiftListener(OnPresentOverGiftListener listener);
}

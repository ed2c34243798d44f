package com.tencent.ilive.switchgiftcomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/** The prepare page's switch for gifts in the coming live. Written from its callers (SwitchGiftModule). */
public interface SwitchGiftComponent extends UIOuter {
    void setOnClickListener(OnClickViewListener listener);

    void setOnSwitchChangeListener(OnSwitchChangeListener listener);

    void setVisibility(boolean isShow);

    /** Sets the switch, as the room's last setting says. */
    void setEnable(boolean enable);
}

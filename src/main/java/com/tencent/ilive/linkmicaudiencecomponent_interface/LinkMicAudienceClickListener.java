package com.tencent.ilive.linkmicaudiencecomponent_interface;

/**
 * Told when the audience's link-mic view is tapped: its small window (start) or its stop button.
 */
public interface LinkMicAudienceClickListener {
    enum ClickType {
        STATR_LINK,
        STOP_LINK
    }

    void onclick(ClickType type);
}

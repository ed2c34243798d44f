package com.tencent.ilive.linkmicoperatecomponent_interface;

/** Clicks on the link-mic entrance and on the items of its choose dialog. */
public interface LinkMicOperateClickListener {
    enum OperateType {
        LINK_MIC_ENTRANCE,
        LINK_MIC_PK_BATTLE,
        LINK_MIC_VIDEO_LINK,
        LINK_MIC_VOICE_LINK,
    }

    void onclick(OperateType type);
}

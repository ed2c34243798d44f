/*
 * Builds a new list on each call, so a caller may change it without affecting later calls; each
 * item pairs an operate type with its label and icon, with null as its last argument.
 */
package com.tencent.ilive.linkmicoperatecomponent;

import com.tencent.ilive.linkmicoperatecomponent_interface.LinkMicOperateClickListener.OperateType;

import java.util.ArrayList;

/** The link-mic choose dialog's items: PK battle, video link, voice link. */
public class ItemsConfig {
    public static ArrayList<ItemModel> getItems() {
        ArrayList<ItemModel> items = new ArrayList<>();
        items.add(new ItemModel(OperateType.LINK_MIC_PK_BATTLE, "连麦PK", R.drawable.link_mic_operate_pk, null));
        items.add(new ItemModel(OperateType.LINK_MIC_VIDEO_LINK, "视频连线", R.drawable.link_mic_operate_video, null));
        items.add(new ItemModel(OperateType.LINK_MIC_VOICE_LINK, "语音连线", R.drawable.link_mic_operate_voice, null));
        return items;
    }
}

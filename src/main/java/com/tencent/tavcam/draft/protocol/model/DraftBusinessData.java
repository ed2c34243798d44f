/*
 * Holds one boolean stored with each draft under the JSON key "redPacket"; it is false unless set.
 */
package com.tencent.tavcam.draft.protocol.model;

import com.google.gson.annotations.SerializedName;

public class DraftBusinessData {

    @SerializedName("redPacket")
    private boolean redPacket = false;

    public boolean isRedPacket() {
        return redPacket;
    }

    public void setRedPacket(boolean redPacket) {
        this.redPacket = redPacket;
    }
}

package com.tencent.ilive.giftpanelcomponent_interface.model;

/** One backpack gift, asked for again after it was sent. */
public class BackpackSingleGiftReq {
    private int giftId;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }
}

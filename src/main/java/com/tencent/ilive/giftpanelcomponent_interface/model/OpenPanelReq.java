/*
 * Serializable request that carries the room id, room type and gift sorting method used to open
 * the gift panel. Each field stays zero until it is set.
 */
package com.tencent.ilive.giftpanelcomponent_interface.model;

import java.io.Serializable;

public class OpenPanelReq implements Serializable {
    private long mRoomId;
    private int mRoomType;
    /**
     * The same kind of int that the adapter exposes through getGiftSortingMethod; this class
     * enforces no allowed values.
     */
    private int giftSortingMethod;

    public int getGiftSortingMethod() {
        return giftSortingMethod;
    }

    public void setGiftSortingMethod(int giftSortingMethod) {
        this.giftSortingMethod = giftSortingMethod;
    }

    public long getRoomId() {
        return mRoomId;
    }

    public void setRoomId(long roomId) {
        this.mRoomId = roomId;
    }

    public int getRoomType() {
        return mRoomType;
    }

    public void setRoomType(int roomType) {
        this.mRoomType = roomType;
    }
}

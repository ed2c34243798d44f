package com.tencent.ilivesdk.giftservice_interface.model;

public class GiftExtType {
    public static final Object GIFT_EXT_TYPE_BOX = null;  // ComboGiftModule.java:178
}

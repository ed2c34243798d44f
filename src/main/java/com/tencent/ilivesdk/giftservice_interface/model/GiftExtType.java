package com.tencent.ilivesdk.giftservice_interface.model;

/** The extended kind of a gift message; a plain gift has none. */
public enum GiftExtType {
    GIFT_EXT_TYPE_BOX
}

package com.tencent.ilive.sharecomponent_interface.model;

/** Where a live is shared to. */
public enum ShareChannel {
    QQ, QZONE, WX, WX_FRIENDS, SINA, LINK
}

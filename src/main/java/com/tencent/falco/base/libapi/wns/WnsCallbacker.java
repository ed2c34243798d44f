package com.tencent.falco.base.libapi.wns;

public interface WnsCallbacker {
    void onRecv(int wnsCode, int bizCode, byte[] data);
    void getMsgID();  // ChannelService.java:441
}

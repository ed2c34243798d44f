package com.tencent.falco.base.barrage.model.channel;

public class DanMuChannel {
    public int height;  // UserDanMuPainter.java:43
}

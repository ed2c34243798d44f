package com.tencent.falco.base.barrage.model.channel;

public class DanMuChannel {
}

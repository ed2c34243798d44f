package com.tencent.falco.base.libapi.channel.helper;

public class CsTask {
}

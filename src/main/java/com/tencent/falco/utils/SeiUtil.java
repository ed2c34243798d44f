package com.tencent.falco.utils;

public class SeiUtil {
    public static CommonSeiInfo parseSei(byte[] arg0) { return null; }  // BaseChatRoomLogic.java:370
}

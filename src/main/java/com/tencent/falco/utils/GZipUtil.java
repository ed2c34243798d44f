package com.tencent.falco.utils;

public class GZipUtil {
    public static byte[] decompress(byte[] arg0) { return null; }  // ChannelService.java:389
    public static int unZipFolder(String arg0, String arg1) { return 0; }  // ResLoader.java:141
}

package com.tencent.falco.utils;

import java.io.ByteArrayInputStream;

public class IOUtil {
    public static byte[] readWLenData(ByteArrayInputStream arg0, boolean arg1) { return null; }  // VideoStateMessageService.java:125
}

package com.tencent.falco.utils;

import java.io.ByteArrayInputStream;

/**
 * Reading the SDK's length-prefixed fields.
 */
public class IOUtil {
    /**
     * Reads a field that starts with its length as a big-endian word (two bytes).
     *
     * @param lengthIncludesItself whether that length counts its own two bytes
     * @return the field's bytes, or null when the stream ends before the field does
     */
    public static byte[] readWLenData(ByteArrayInputStream in, boolean lengthIncludesItself) {
        int high = in.read();
        int low = in.read();
        if (high < 0 || low < 0) {
            return null;
        }
        int length = (high << 8) | low;
        if (lengthIncludesItself) {
            length -= 2;
        }
        if (length < 0 || length > in.available()) {
            return null;
        }
        byte[] data = new byte[length];
        in.read(data, 0, length);
        return data;
    }
}

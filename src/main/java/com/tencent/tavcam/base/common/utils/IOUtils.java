package com.tencent.tavcam.base.common.utils;

import java.io.Closeable;
import java.io.IOException;

public class IOUtils {

    /** Closes closeable if it is not null, ignoring any IOException. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing to do
        }
    }
}

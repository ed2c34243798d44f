package com.tencent.ilivesdk.photocomponent.album;

/**
 * Mime types of media files.
 */
public class MimeHelper {
    /**
     * The type and subtype of a mime type ("image/jpeg" gives {"image", "jpeg"}); null when it has none.
     */
    public static String[] getMimeType(String mimeType) {
        if (mimeType == null || mimeType.indexOf('/') <= 0) {
            return null;
        }
        return mimeType.split("/", 2);
    }
}

package com.tencent.kandian.base.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lower-case hex strings.
 */
public class MD5 {

    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Digest of the UTF-8 bytes; null or empty input gives "". */
    public static String toMD5(String source) {
        if (source == null || source.isEmpty()) return "";
        return bytesToHexString(md5().digest(source.getBytes(StandardCharsets.UTF_8)));
    }

    /** Digest of the whole file, or null when it can't be read. */
    public static String fileToMD5(String filePath) {
        return fileToMD5(filePath, 0, Long.MAX_VALUE);
    }

    /** Digest of the file's bytes in [start, end), or null when it can't be read. */
    public static String fileToMD5(String filePath, long start, long end) {
        if (filePath == null) return null;
        try (InputStream in = new FileInputStream(filePath)) {
            MessageDigest digest = md5();
            long skipped = in.skip(start);
            long left = end - skipped - (start - skipped);
            byte[] buffer = new byte[8192];
            for (int n; left > 0 && (n = in.read(buffer, 0, (int) Math.min(buffer.length, left))) > 0; left -= n) {
                digest.update(buffer, 0, n);
            }
            return bytesToHexString(digest.digest());
        } catch (IOException e) {
            return null;
        }
    }
}

// Stand-in for the privacy-event SDK's data protection (com.tencent.qmethod.privacyevent.util): the aggregation key
// of an event is a SHA-256 of account, name and description; a sensitive description is kept as its SHA-256 too.
package com.tencent.qmethod.privacyevent.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecurityUtil {
    public static String getEventAggFlag(String accountId, String infoName, String infoDesc) {
        return sha256(accountId + "|" + infoName + "|" + infoDesc);
    }

    public static String getSensitiveData(String infoName, String infoDesc) {
        return infoDesc == null ? null : sha256(infoDesc);
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

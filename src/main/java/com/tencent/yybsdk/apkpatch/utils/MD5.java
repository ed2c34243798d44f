/*
 * Computes MD5 digests as 32-character lowercase hex strings for byte arrays, UTF-8 strings, whole
 * files, byte ranges of files and input streams. The file methods check that the file exists and
 * is non-empty, open a stream, pass it to the matching stream digester and close it in finally.
 * Failures come back as an empty string instead of an exception. The one exception is the range
 * check in the ranged file method, which throws IllegalArgumentException. bytesToHexString is the
 * shared last step that formats each 16-byte digest.
 */
package com.tencent.yybsdk.apkpatch.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    private static final String TAG = "devuser-MD5";
    private static final char[] hexDigits = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Lets endPos equal the file length, so a range can end exactly at the last byte. A
     * zero-length or reversed range, a negative start, or an end past the file length throws.
     */
    private static final void assertFileLengthAndPostion(File file, long startPos, long endPos) {
        if (file.length() < endPos || endPos <= startPos || startPos < 0) {
            throw new IllegalArgumentException("Must be (length > endPos && endPos > startPos && startPos >= 0)!\t|length:" + file.length() + "|startPos:" + startPos + "|endPos:" + endPos + "\t|File:" + file.getPath());
        }
    }

    /**
     * Accepts only 16-byte input, the size of an MD5 digest; null or any other length yields an
     * empty string. Each byte becomes two chars, high nibble first; for example 0x3F becomes "3f".
     */
    public static final String bytesToHexString(byte[] bytes) {
        if (bytes == null || bytes.length != 16) {
            return "";
        }
        char[] chars = new char[32];
        int pos = 0;
        for (byte b : bytes) {
            int next = pos + 1;
            char[] digits = hexDigits;
            // The byte is sign-extended before >>>, but masking with 15 keeps only the high
            // nibble, so a negative byte such as 0xA5 still maps to 'a'.
            chars[pos] = digits[(b >>> 4) & 15];
            // pos advances by two per byte: the high-nibble char goes at pos and the low-nibble
            // char at next.
            pos = next + 1;
            chars[next] = digits[b & 15];
        }
        return new String(chars);
    }

    public static final String bytesToMD5(byte[] source) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(source);
            return bytesToHexString(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns an empty string when the file is missing, empty, or cannot be opened.
     */
    public static final String fileToMD5(String filePath) {
        File file = new File(filePath);
        String md5 = "";
        if (!file.exists() || file.length() <= 0) {
            ApkPatchLog.e(TAG, "filePath not exists! " + filePath);
            System.out.println(TAG + " E/" + "filePath not exists! " + filePath);
            return md5;
        }
        FileInputStream fileInputStream = null;
        try {
            try {
                fileInputStream = new FileInputStream(file);
                md5 = inputStreamToMd5(fileInputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            return md5;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Hashes bytes from startPos up to endPos, end excluded. The range is validated only after the
     * existence check, so a missing file returns an empty string instead of throwing.
     */
    public static final String fileToMD5(String filePath, long startPos, long endPos) {
        File file = new File(filePath);
        String md5 = "";
        if (!file.exists() || file.length() <= 0) {
            ApkPatchLog.e(TAG, "filePath not exists! " + filePath);
            System.out.println(TAG + " E/" + "filePath not exists! " + filePath);
            return md5;
        }
        assertFileLengthAndPostion(file, startPos, endPos);
        FileInputStream fileInputStream = null;
        try {
            try {
                fileInputStream = new FileInputStream(file);
                // Passes a length rather than an end; for example, range 100..300 skips 100 bytes
                // and reads 200.
                md5 = inputStreamToMd5(fileInputStream, startPos, endPos - startPos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            return md5;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads in 8 KB chunks until end of stream. A stream that yields no bytes returns an empty
     * string, not the digest of empty input. The caller keeps the stream and must close it.
     */
    public static final String inputStreamToMd5(InputStream inputStream) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int rawSize = 0;
            while (true) {
                int read = inputStream.read(buffer, 0, buffer.length);
                if (read == -1) {
                    break;
                } else if (read > 0) {
                    messageDigest.update(buffer, 0, read);
                    rawSize += read;
                }
            }
            return rawSize == 0 ? "" : bytesToHexString(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Skips skipPosition bytes once, then reads at most length bytes. Each read is capped so the
     * last one stops at the range end; for example, length 10000 reads 8192 and then 1808. If the
     * stream ends first, the digest covers only what was read.
     */
    public static final String inputStreamToMd5(InputStream inputStream, long skipPosition, long length) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            int readSize = 0;
            inputStream.skip(skipPosition);
            while (readSize < length && (read = inputStream.read(buffer, 0, (int) Math.min(8192, length - readSize))) != -1) {
                messageDigest.update(buffer, 0, read);
                readSize += read;
            }
            return readSize == 0 ? "" : bytesToHexString(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Yields an empty string when digest setup or encoding fails, because the null from
     * stringToMD5Byte fails the length check in bytesToHexString.
     */
    public static final String stringToMD5(String source) {
        return bytesToHexString(stringToMD5Byte(source));
    }

    private static final byte[] stringToMD5Byte(String source) {
        MessageDigest mdInst = null;
        try {
            mdInst = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            ApkPatchLog.e(TAG, "toMD5Byte, MessageDigest.getInstance crash!");
            System.out.println(TAG + " E/" + "toMD5Byte, MessageDigest.getInstance crash!");
            return null;
        }

        byte[] b = null;
        try {
            // Encodes explicitly as UTF-8, so the digest of a given text does not depend on the
            // platform's default charset.
            b = source.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            ApkPatchLog.e(TAG, "toMD5Byte, source.getBytes crash!");
            System.out.println(TAG + " E/" + "toMD5Byte, source.getBytes crash!");
            return null;
        }

        return mdInst.digest(b);
    }
}

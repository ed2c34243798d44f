/*
 * Encrypts and decrypts byte arrays with the static cryptor routines. A 16-byte key is resolved on
 * every call: the stored key, else the device's android_id bytes, else EMPTY_BYTES.
 */
package com.tencent.wnsnetsdk.util.crypt;

import com.tencent.kandian.base.safety.PhoneInfoMonitor;
import com.tencent.wnsnetsdk.base.Global;
import com.tencent.wnsnetsdk.util.tools.cryptor;

import java.util.Arrays;

// cryptor的封装类型，用于统一接口
public class TeaCryptor extends Cryptor {
    /**
     * Returned when no key can be found or when key lookup throws.
     */
    public static final byte[] EMPTY_BYTES = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

    public TeaCryptor(byte type, byte[] key) {
        super(type, key);
    }

    public TeaCryptor() {
        super((byte) 6, null);
    }

    public TeaCryptor(byte[] key) {
        super((byte) 6, key);
    }

    @Override
    public byte[] decrypt(byte[] encryptedData) { // 解密
        if (encryptedData == null) return null;
        // Null input returns null without calling the cryptor.
        return cryptor.decrypt(encryptedData, 0, encryptedData.length, getSecretKey());
    }

    @Override
    public byte[] encrypt(byte[] data) { // 加密
        if (data == null) return null;
        return cryptor.encrypt(data, 0, data.length, getSecretKey());
    }

    public byte[] getDeviceKey() {
        try {
            byte[] deviceID = null;

            // Any exception here returns null, so getSecretKey moves on to EMPTY_BYTES.
            final String id = PhoneInfoMonitor.getString(Global.getContext().getContentResolver(), "android_id");
            if (id != null) deviceID = id.getBytes();

            return deviceID;
        } catch (final Exception e) {
            return null;
        }
    }

    public byte[] getSecretKey() {
        try {
            byte[] key = getKey();
            if (key == null) key = getDeviceKey();

            if (key == null) return EMPTY_BYTES;
            // copyOf zero-pads a short key and truncates a long one: a 10-byte key gains 6 zeros,
            // and a 20-byte key keeps its first 16.
            if (key.length != 16) return Arrays.copyOf(key, 16);

            return key;
        } catch (final Exception e) {
            return EMPTY_BYTES;
        }
    }
}

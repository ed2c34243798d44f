package com.tencent.falco.base.libapi.login;

import android.util.Pair;

/**
 * Reads the host's own result (code, message) out of the business data of a login reply; null when
 * there is none.
 */
public interface HostParseLoginDataCallback {
    Pair<Integer, String> onParseHostLoginData(byte[] data);
}

/*
 * Fallback loader that provides nothing: library loading and every download check return false,
 * and every path lookup returns an empty string.
 */
package com.tencent.tavcam.base.common.res;

import androidx.annotation.NonNull;

/**
 * 一个假的加载器
 */

public class FakeResLoader implements LightResLoader {

    @Override
    public boolean loadLightSDKSo() {
        return false;
    }

    @Override
    public boolean isResDownloaded(@NonNull String resName) {
        return false;
    }

    @Override
    public String getResPath(@NonNull String resName) {
        return "";
    }
}

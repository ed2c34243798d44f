/*
 * Resolves app storage paths: the class initializer fixes ROOT_PATH when the class loads, so
 * App.getContext() must already be usable then.
 */
package com.tencent.tavcam.base.common.storage;

import android.text.TextUtils;

import com.tencent.tavcam.base.common.App;

import java.io.File;

public class StorageManager {

    // 一级目录
    public static final String ROOT_DIR_NAME = "TAVCam";
    public static final String BEAUTY_RES_NAME = "beauty";
    private static String ROOT_PATH;
    private static String BEAUTY_PATH;

    static {
        final File cacheCacheDir = App.getContext().getExternalFilesDir("");
        // getExternalFilesDir can return null when external storage is unavailable; the internal
        // files directory is the fallback.
        if (cacheCacheDir != null) {
            ROOT_PATH = cacheCacheDir.getAbsolutePath() + File.separator + ROOT_DIR_NAME;
        } else {
            ROOT_PATH = App.getContext().getFilesDir().getAbsolutePath() + File.separator + ROOT_DIR_NAME;
        }
    }

    public static String getBeautyPath() {
        // The path is built and its folders created only on the first call, for example
        // <files>/TAVCam/beauty; later calls return the cached string without checking the disk.
        if (!TextUtils.isEmpty(BEAUTY_PATH)) {
            return BEAUTY_PATH;
        }

        BEAUTY_PATH = ROOT_PATH + File.separator + BEAUTY_RES_NAME;
        final File path = new File(BEAUTY_PATH);
        if (!path.exists()) {
            path.mkdirs();
        }

        return BEAUTY_PATH;
    }

    public static String getRootPath() {
        return ROOT_PATH;
    }

}

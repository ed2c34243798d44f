/*
 * Keeps the material folder under the app's external files directory in step with the copy
 * packaged in assets. checkMaterial decides between a full copy, a per-directory sync or doing
 * nothing by comparing the packaged config.json with the stored one. The per-directory sync
 * deletes stored directories the package no longer lists and re-copies directories that are new or
 * whose version differs. config.json is copied last, only when at least one directory was
 * re-copied, so the stored config records new versions after their files are in place.
 */
package com.tencent.kandian.biz.live.data.material;

import android.text.TextUtils;

import com.tencent.kandian.base.app.KanDianApplication;
import com.tencent.kandian.biz.live.util.LiveFileUtils;
import com.tencent.kandian.biz.live.util.LiveJsonUtils;
import com.tencent.kandian.biz.live.util.LiveStorageUtils;

import java.io.File;
import java.util.List;

public class MaterialManager {

    public static final String MATERIAL_DIR_NAME = "material";
    public static final String SDCARD_MATERIAL_CONFIG =
            MATERIAL_DIR_NAME + File.separator + "config.json";
    public static final String ASSET_MATERIAL_CONFIG = "assets://material/config.json";
    public static final String MATERIAL_DOWNLOAD_DIR_NAME = "download_material";

    public static void checkMaterial() {
        File externalFilesDir = LiveStorageUtils.getExternalFilesDir();

        // A missing material folder is handled before any JSON is read, so a first run never needs
        // either config.
        if (!new File(externalFilesDir, MATERIAL_DIR_NAME).exists()) {
            // 不存在素材文件，直接拷贝整个目录
            copyFileFromAsset(MATERIAL_DIR_NAME, externalFilesDir.getAbsolutePath());
            return;
        }

        File materialConfig = new File(externalFilesDir, SDCARD_MATERIAL_CONFIG);
        if (!materialConfig.exists()) {
            // 存储的有素材文件，但是没有配置说明文件，直接覆盖
            copyFileFromAsset(MATERIAL_DIR_NAME, externalFilesDir.getAbsolutePath());
            return;
        }

        // 解析两边的配置
        MaterialConfig assetMaterialConfig = LiveJsonUtils.parseObjectFromJsonString(
                LiveJsonUtils.loadJsonString(KanDianApplication.getRuntime().getAppContext(),
                        ASSET_MATERIAL_CONFIG),
                MaterialConfig.class);
        MaterialConfig sdcardMaterialConfig = LiveJsonUtils.parseObjectFromJsonString(
                LiveJsonUtils.loadJsonString(KanDianApplication.getRuntime().getAppContext(),
                        materialConfig.getPath()),
                MaterialConfig.class);


        // Checked before the stored config, so an unreadable packaged config leaves the stored
        // folder untouched even if the stored config is also unreadable.
        if (assetMaterialConfig == null) {
            // asset 中没有素材配置，那么不需要更新
            return;
        }

        if (sdcardMaterialConfig == null) {
            // sdcard 中有素材文件夹但是没有可用的配置，直接拷贝
            copyFileFromAsset(MATERIAL_DIR_NAME, externalFilesDir.getAbsolutePath());
            return;
        }

        if (checkMaterialNeedUpdate(assetMaterialConfig, sdcardMaterialConfig,
                externalFilesDir)) {
            updateConfig();
        }
    }

    /**
     * Returns true only when one or more directories were re-copied, which tells checkMaterial to
     * copy config.json too. Example: packaged dirs [a v2, b v1], stored [a v1, c v1]: c is
     * deleted, a is copied because its version differs, b is copied because it is absent, and the
     * result is true.
     */
    private static boolean checkMaterialNeedUpdate(MaterialConfig assetConfig,
            MaterialConfig sdcardConfig, File externalFilesDir) {
        boolean updated = false;
        // A higher packaged top-level version wins over every per-directory check; the full copy
        // already brings config.json, so false is returned to avoid copying it again.
        if (assetConfig.version > sdcardConfig.version) {
            // 打包的版本大于本地版本，全部更新
            copyFileFromAsset(MATERIAL_DIR_NAME, externalFilesDir.getAbsolutePath());
            return false;
        }

        List<MaterialConfig.DirConfig> assetDirs = assetConfig.dirs;
        List<MaterialConfig.DirConfig> sdcardDirs = sdcardConfig.dirs;
        // With no directory list on either side no sync is possible and the stored files are left
        // as they are.
        if (assetDirs == null || sdcardDirs == null) {
            return false;
        }

        // Removal runs before copying, so a directory dropped from the package is gone before
        // anything new is written.
        for (MaterialConfig.DirConfig sdcardDir : sdcardDirs) {
            boolean exist = false;
            for (MaterialConfig.DirConfig assetDir : assetDirs) {
                if (TextUtils.equals(sdcardDir.path, assetDir.path)) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                // 新的配置文件没有这个文件夹了，直接删除
                LiveFileUtils.delete(externalFilesDir.getAbsolutePath() + File.separator
                        + MATERIAL_DIR_NAME + File.separator + sdcardDir.path);
            }
        }

        for (MaterialConfig.DirConfig assetDir : assetDirs) {
            boolean needUpdate = true;
            // needUpdate stays true unless some stored entry has both the same path and the same
            // version.
            for (MaterialConfig.DirConfig sdcardDir : sdcardDirs) {
                if (TextUtils.equals(assetDir.path, sdcardDir.path)) {
                    // 存在该目录的配置，并且版本相同
                    if (assetDir.version == sdcardDir.version) {
                        needUpdate = false;
                        break;
                    }
                }
            }

            if (needUpdate) {
                // 不存在，或者版本不同都需要更新
                copyFileFromAsset(MATERIAL_DIR_NAME + File.separator + assetDir.path,
                        externalFilesDir.getAbsolutePath());
                updated = true;
            }
        }

        return updated;
    }

    private static void copyFileFromAsset(String fromPath, String toPath) {
        // Example: fromPath "material/a" and toPath "/ext" give targetPath "/ext/material/a".
        String targetPath = toPath + File.separator + fromPath;
        // The old target is deleted before copying so files absent from the packaged version do
        // not remain mixed with the new ones.
        if (LiveFileUtils.exists(targetPath)) {
            LiveFileUtils.delete(targetPath);
        }
        LiveFileUtils.copyFileOrDirFromAssets(KanDianApplication.getRuntime().getAppContext(),
                fromPath,
                toPath);
    }

    /**
     * Copies only config.json into the stored material folder, replacing the stored copy through
     * copyFileFromAsset.
     */
    private static void updateConfig() {
        copyFileFromAsset(MATERIAL_DIR_NAME + File.separator + "config.json",
                LiveStorageUtils.getExternalFilesDir().getAbsolutePath());
    }
}

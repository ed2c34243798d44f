package com.tencent.ilive.util.soloader;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts files the app ships in its assets (effect materials, libraries) where their loaders read them.
 */
public class SoUtils {
    /**
     * Copies the assets folder assetDir, with its subfolders, into destDir; false when a file can't be copied.
     */
    public static boolean copyAssetsDirectory(Context context, String assetDir, String destDir) {
        AssetManager assets = context.getAssets();
        try {
            String[] names = assets.list(assetDir);
            if (names == null || names.length == 0) {
                return copyAssetFile(assets, assetDir, new File(destDir));
            }
            File dir = new File(destDir);
            if (!dir.exists() && !dir.mkdirs()) {
                return false;
            }
            boolean ok = true;
            for (String name : names) {
                ok &= copyAssetsDirectory(context, assetDir + "/" + name, destDir + File.separator + name);
            }
            return ok;
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean copyAssetFile(AssetManager assets, String path, File dest) {
        try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}

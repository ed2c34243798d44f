/*
 * Static helpers that check whether a path exists, delete a file or a whole directory tree, and
 * copy bundled assets into a filesystem directory. copyFileOrDirFromAssets tells a file from a
 * folder by listing the asset path, creates the matching output folders and recurses. Each file it
 * finds goes through copyFileFromAssets, which keeps the asset's relative path under the output
 * root. I/O errors are logged, not thrown.
 */
package com.tencent.kandian.biz.live.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.tencent.kandian.base.ktx.CollectionExtKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LiveFileUtils {
  public static void delete(String child) {
    if (TextUtils.isEmpty(child)) {
      return;
    }
    File file = new File(child);
    delete(file);
  }

  public static boolean exists(String child) {
    File file = new File(child);
    return file.exists();
  }

  public static void delete(File file) {
    if (file == null || !file.exists()) {
      return;
    }
    Log.i("LiveFileUtils", "delete:" + file.getName());
    if (file.isFile()) {
      file.delete();
    }

    // For a plain file listFiles returns null, so the method stops after the delete above. For a
    // directory the children are removed first because File.delete fails on a non-empty directory.
    File[] files = file.listFiles();
    if (files == null) {
      return;
    }
    for (File file1 : files) {
      delete(file1);
    }
    file.delete();
  }

  public static void copyFileFromAssets(Context context, String oldPath, String newPath) {
    AssetManager assetManager = context.getAssets();
    InputStream is = null;
    OutputStream fos = null;
    try {
      is = assetManager.open(oldPath);
      // The asset path is appended, not just its name, so "a/b.png" copied to "/out" lands at
      // "/out/a/b.png"; that parent folder must already exist.
      String newFileName = newPath + File.separator + oldPath;
      fos = new FileOutputStream(newFileName);
      byte[] buffer = new byte[1024];
      int byteCount = 0;
      while ((byteCount = is.read(buffer)) != -1) {
        fos.write(buffer, 0, byteCount);
      }
      is.close();
      fos.flush();
      fos.close();
    } catch (Exception e) {
      Log.e("LiveFileUtils", e.toString());
    } finally {
      CollectionExtKt.closeSlient(is);
      CollectionExtKt.closeSlient(fos);
    }
  }

  public static void copyFileOrDirFromAssets(@NonNull Context context, @NonNull String assetsPath, @NonNull String outPath) {
    AssetManager assetManager = context.getAssets();
    try {
      String[] list = assetManager.list(assetsPath);
      // Zero entries means a file, but an empty asset folder also lists zero entries and takes
      // this branch.
      if (list.length == 0) {
        // now: it is a file
        copyFileFromAssets(context, assetsPath, outPath);
      } else {
        // now: it is a directory
        File dirOut = new File(outPath + File.separator + assetsPath);
        if (!dirOut.exists()) {
          dirOut.mkdirs();
        }
        for (int i = 0; i < list.length; i++) {
          // outPath is passed unchanged and each child path stays relative to the asset root, so
          // the whole tree is rebuilt under outPath.
          String subAssetsOldPath = assetsPath + File.separator + list[i];
          copyFileOrDirFromAssets(context, subAssetsOldPath, outPath);
        }
      }
    } catch (IOException e) {
      Log.e("LiveFileUtils", e.toString());
    }
  }
}

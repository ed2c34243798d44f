/*
 * Picks and creates a per-app storage directory. It prefers the external files dir, but only when
 * external storage is mounted, has more than MIN_STORAGE_SIZE free, and the directory can be
 * written. Otherwise it falls back to ROOT, then to the internal files dir. It also keeps a
 * process-wide low-end-device flag that other code sets, and reads the app's target SDK level.
 */
package com.tencent.tavcam.base.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.base.common.log.Logger;

import java.io.File;

public class DeviceUtils {

    /**
     * 50 MiB, which is 52,428,800 bytes; the free space must be strictly greater than this.
     */
    public static final int MIN_STORAGE_SIZE = 50 * 1024 * 1024;

    private static final String TAG = "DeviceUtils";

    /**
     * Stays false until setIsLowPhone is called; nothing here detects the device class.
     */
    private static boolean sIsLowPhone = false;


    public static boolean isLoserDevice() {
        return false;
    }

    /**
     * Public and mutable. It is read only when the external files dir is rejected, and then gives
     * ROOT/Android/data/<package>/files.
     */
    public static String ROOT;

    /**
     * A path that exists as a plain file is rejected. A missing directory is created, and the
     * mkdirs result is only logged. The isDirectory recheck then turns a failed creation into
     * false.
     */
    public static boolean isDirectoryWritable(String rootPath) {
        File curPath = new File(rootPath);
        if (curPath.exists() && !curPath.isDirectory()) {
            return false;
        }

        if (!curPath.exists()) {
            boolean isMKDirs = curPath.mkdirs();
            Logger.v(TAG, "[isDirectoryWritable] isMKDirs: " + isMKDirs);
        }

        if (curPath.isDirectory()) {
            try {
                return curPath.canWrite();
            } catch (Exception e) {
                Logger.e(e);
                return false;
            }
        }

        return false;
    }

    /**
     * 判断外部存储是否可用
     *
     * @return true 时表示外部存储可用，false时外部存储不可用。
     */
    public static boolean isExternalStorageAvailable() {
        // Mounted storage counts as available only if StatFs can also be built on its root; the
        // StatFs object itself serves only as this probe.
        boolean mountState = Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
        boolean result = false;
        if (mountState) {
            try {
                File fileType = Environment.getExternalStorageDirectory();
                StatFs statFs = new StatFs(fileType.getAbsolutePath());
                result = true;
            } catch (Exception e) {
                result = false;
            }
        }

        return result;
    }

    /**
     * Any StatFs failure is logged and treated as not enough space.
     */
    public static boolean isExternalStorageSpaceEnough(long limitSize) {
        boolean result = false;
        try {
            File fileType = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(fileType.getAbsolutePath());
            long size = getAvailableSize(statFs);
            if (size > limitSize) {
                result = true;
            }
        } catch (Exception e) {
            Logger.e(e);
            result = false;
        }
        return result;
    }

    /**
     * When the context returns null, the usual <storage root>/Android/data/<package>/files/ path
     * is built by hand; the folder is not created here.
     */
    public static File getExternalFilesDir(Context context) {
        File filePath = context.getExternalFilesDir(null);
        if (filePath == null) {
            String sdPath = Environment.getExternalStorageDirectory().getPath();
            String path = "/Android/data/" + context.getPackageName() + "/files/";
            filePath = new File(sdPath + path);
        }
        return filePath;
    }

    public static File getExternalFilesDir(Context context, String dir) {
        String rootPath = null;
        boolean externalStorageAvailable = isExternalStorageAvailable();
        if (externalStorageAvailable) {
            // 检测空间大小
            long minStorage = MIN_STORAGE_SIZE;
            boolean enough = isExternalStorageSpaceEnough(minStorage);
            if (enough) {
                File filePath = getExternalFilesDir(context);
                rootPath = filePath.getPath();
                boolean isWritable = isDirectoryWritable(rootPath);
                if (!isWritable) {
                    // 不可写就不要了
                    rootPath = null;
                }
            }
        }

        // If every source fails, rootPath stays empty, so dir "cache" resolves to "/cache" under
        // the filesystem root.
        if (TextUtils.isEmpty(rootPath)) {
            if (!TextUtils.isEmpty(ROOT)) {
                rootPath = ROOT + File.separator + getFileBaseDir(context);
            } else if (context.getFilesDir() != null) {
                rootPath = context.getFilesDir().getPath();
            } else {
                rootPath = "";
            }
        }

        String valueStr = rootPath + File.separator + dir;
        return generateDir(valueStr);
    }

    public static long getAvailableSize(StatFs statFs) {
        return statFs.getAvailableBytes();
    }

    public static String generateAppDataDir(String rootDir) {
        return rootDir + File.separator + "KingPlay";
    }

    private static String getFileBaseDir(Context context) {
        return "Android/data/" + context.getPackageName() + "/files";
    }

    /**
     * A plain file in the way is deleted so the directory can be made. The File is returned even
     * if deleting or mkdirs failed, so callers cannot assume the directory exists.
     */
    private static File generateDir(String path) {
        File folder = new File(path);
        Logger.i(TAG, "generateDir returns: " + folder.getPath());
        try {
            if (folder.exists() && folder.isFile()) {
                boolean isDelete = folder.delete();
                Logger.v(TAG, "[generateDir] isDelete: " + isDelete);
            }
            if (!folder.exists()) {
                // 不存在则递归创建文件夹
                boolean isMkDir = folder.mkdirs();
                Logger.v(TAG, "[generateDir] isMkDirs: " + isMkDir);
            }
        } catch (Exception e) {
            Logger.e(e);
        }

        return folder;
    }

    public static boolean isLowPhone() {
        return sIsLowPhone;
    }

    public static void setIsLowPhone(boolean sIsLowPhone) {
        DeviceUtils.sIsLowPhone = sIsLowPhone;
    }

    public static boolean isTargetSDKMoreThanQ() {
        ApplicationInfo applicationInfo = App.getContext().getApplicationInfo();
        int targetSdkVersion = applicationInfo.targetSdkVersion;
        // API level 29 is Android 10 (Q).
        if (targetSdkVersion >= 29) {
            return true;
        }
        return false;
    }
}

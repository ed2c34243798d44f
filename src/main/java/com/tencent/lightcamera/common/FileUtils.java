/*
 * Filesystem helpers for creating directories and files, deleting files recursively or by name
 * suffix, finding the app's storage directory, and copying an input stream into a file. Most
 * helpers catch their IOExceptions and report them through LightCameraLog instead of throwing.
 * closeCloseable is the shared close step used in cleanup paths. createFile is the one helper that
 * lets IOException reach the caller, and createFileIfNotExits wraps it for callers that only want
 * logging.
 */
package com.tencent.lightcamera.common;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    private static final String TAG = "FileUtils";
    private static final int BUFFER = 4096;

    /**
     * 检查文件夹是否存在, 不存在则创建
     */
    public static void checkFolderIfNotExists(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            // mkdirs also creates any missing parent directories.
            file.mkdirs();
        }
    }

    /**
     * Closes a possibly null resource and logs an IOException instead of throwing it, so it can
     * run in finally blocks without replacing an earlier exception.
     */
    public static void closeCloseable(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                LightCameraLog.e(TAG, "closeCloseable IOException.");
            }
        }
    }

    /**
     * An existing file is returned untouched. When parent directories are missing, the file is
     * created only if mkdirs reports success; otherwise the returned File may not exist on disk.
     * An IOException from createNewFile propagates to the caller.
     */
    public static File createFile(String savePath) throws IOException {
        File file = new File(savePath);
        if (!file.exists()) {
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                if (file.getParentFile().mkdirs()) {
                    file.createNewFile();
                }
            } else {
                file.createNewFile();
            }
        }
        return file;
    }

    /**
     * Ignores a null path and only logs an IOException from createFile, so callers never see a
     * failure.
     */
    public static void createFileIfNotExits(String savePath) {
        if (savePath != null) {
            if (!isExists(savePath)) {
                try {
                    createFile(savePath);
                } catch (IOException e) {
                    LightCameraLog.e(TAG, "createFileIfNotExits IOException.");
                }
            }
        }
    }

    /**
     * Deletes depth-first, removing children before their directory because File.delete only
     * removes empty directories. A path that is neither a file nor a directory, such as one that
     * does not exist, is left alone. Each deletion attempt is logged with its boolean result.
     */
    public static void delete(File file) {
        if (file == null) {
            LightCameraLog.e(TAG, "file delete file error, file null");
            return;
        }

        if (file.isFile()) {
            boolean result = file.delete();
            LightCameraLog.e(TAG, "file delete file:" + file.getAbsolutePath() + ",result:" + result);
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                boolean result = file.delete();
                LightCameraLog.e(TAG, "file delete directory:" + file.getAbsolutePath() + ",result:" + result);
                return;
            }

            for (File sub : files) {
                delete(sub);
            }
            boolean result = file.delete();
            LightCameraLog.e(TAG, "file finally delete directory:" + file.getAbsolutePath() + ",result:" + result);
        }
    }

    /**
     * Removes only the direct entries of dir whose names end with suffix; a null or empty suffix
     * matches every entry. Subdirectories are not descended into, so a matching directory that is
     * not empty stays in place.
     */
    public static void deleteFiles(String dir, final String suffix) {
        if (TextUtils.isEmpty(dir)) {
            return;
        }
        File directory = new File(dir);
        File[] files = directory.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                if (TextUtils.isEmpty(suffix)) {
                    return true;
                }
                return name.endsWith(suffix);
            }
        });

        // listFiles returns null when dir is not a directory or cannot be read.
        if (files == null) {
            return;
        }

        for (File file : files) {
            file.delete();
        }
    }

    /**
     * Prefers the app's external files directory and falls back to the internal files directory
     * when the external one is null or missing. Returns null for a null context or when neither
     * directory exists.
     */
    public static String getAppFilePath(Context context) {
        String filePath = null;
        if (context == null) {
            return filePath;
        }

        File file = context.getExternalFilesDir("");
        if (file != null && file.exists()) {
            filePath = file.getAbsolutePath();
        } else {
            file = context.getFilesDir();
            if (file != null && file.exists()) {
                filePath = file.getAbsolutePath();
            }
        }

        return filePath;
    }

    /**
     * 获取SDCard路径
     */
    public static String getSDCardPath() {
        File sdDir = Environment.getExternalStorageDirectory();
        return sdDir == null ? null : sdDir.getAbsolutePath();
    }

    public static boolean isExists(String path) {
        if (path == null) {
            return false;
        }
        File f = new File(path);
        return f.exists();
    }

    /**
     * @param fileStream 文件流
     * @param savePath   保存的路径
     */
    public static void saveStream2File(InputStream fileStream, String savePath) {

        // Copies fileStream into savePath in 4096-byte chunks, overwriting any existing file. The
        // input stream is read to its end but not closed here, so the caller keeps ownership of
        // it.
        byte[] buffer = new byte[BUFFER];
        LightCameraLog.i(TAG, "unZip entry is file, path = " + savePath);
        File file = new File(savePath);
        BufferedOutputStream bufferedOutputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream, BUFFER);
            int readCount;
            while ((readCount = fileStream.read(buffer)) != -1) {
                bufferedOutputStream.write(buffer, 0, readCount);
            }
            bufferedOutputStream.flush();
        } catch (IOException e) {
            LightCameraLog.e(TAG, "saveStream2File IOException, path = " + savePath + ", " + e.getMessage());
            // The output streams are closed before the delete so the partially written file is
            // released and then removed.
            closeCloseable(bufferedOutputStream);
            closeCloseable(fileOutputStream);
            boolean deleted = file.delete();
            LightCameraLog.e(TAG, "saveStream2File delete incomplete file, result:" + deleted);
        } finally {
            closeCloseable(bufferedOutputStream);
            closeCloseable(fileOutputStream);
        }
    }
}

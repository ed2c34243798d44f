/*
 * Copies the bundled "beauty" asset tree into the app storage root once, and marks that the copy
 * finished with a flag file named after the version. copyBeautyFile checks the flag first. If it
 * is missing, it runs on an IO thread: it wipes the old folder, copies the assets recursively
 * through copyAssetsDir2Phone, and writes the flag only after every file has been copied. Any
 * failure removes the partial folder. Results reach Callback through the main looper, except the
 * already-copied case, which calls onCopySuccess directly on the calling thread.
 */
package com.tencent.tavcam.ui.common.resload;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.base.common.TAVCamConfig;
import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.common.storage.StorageManager;
import com.tencent.tavcam.base.common.thread.ThreadManager;
import com.tencent.tavcam.base.common.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 美颜原始资源拷贝工具类
 *
 */
public class BeautyResCopyUtils {

    private static final String TAG = "BeautyResCopyUtils";
    private static final String BEAUTY_RES_NAME = "beauty";
    public static final int BEAUTY_VERSION = 1;
    private static final String BEAUTY_PATH;
    private static final String ROOT_PATH = StorageManager.getRootPath();
    private static final String FLAG_PATH;

    static {
        // With a root of R, the assets land in R/beauty and the flag is the file R/beauty/1.
        // Raising BEAUTY_VERSION changes the flag name, so an older copy no longer counts as done
        // and is copied again.
        BEAUTY_PATH = ROOT_PATH + File.separator + BEAUTY_RES_NAME;
        FLAG_PATH = BEAUTY_PATH + File.separator + BEAUTY_VERSION;
    }

    /**
     * copy assets file.
     */
    public static boolean copyAssetsDir2Phone(Context context, String fileDir, String desPath) {
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        FileOutputStream fos = null;
        try {
            // A non-empty listing is treated as a directory and recursed into; anything else is
            // opened as a file. An empty or absent path therefore reaches open, and its
            // IOException makes the method return false.
            String[] fileList = assetManager.list(fileDir);
            if (fileList != null && fileList.length > 0) {
                //make folders
                new File(desPath + File.separator + fileDir).mkdirs();
                // Children are copied depth-first, and the first failure stops the walk and
                // returns false, leaving earlier copies on disk for the caller to delete.
                for (String fileName : fileList) {
                    String filePath = fileDir + File.separator + fileName;
                    if (!copyAssetsDir2Phone(context, filePath, desPath)) {
                        Logger.w(TAG, "copy filed, filePath = " + filePath + " desPath = " + desPath);
                        return false;
                    }
                    fileDir = filePath.substring(0, filePath.lastIndexOf(File.separator));
                }
                return true;
            } else {
                inputStream = assetManager.open(fileDir);
                File file = new File(desPath + File.separator + fileDir);
                Logger.i(TAG, "file:" + file);
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int byteCount;
                while ((byteCount = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, byteCount);
                }
                fos.flush();
                inputStream.close();
                // Clearing the reference keeps the finally block from closing the stream a second
                // time.
                inputStream = null;
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void copyBeautyFile(@NonNull Callback callback) {
        if (isFlagExit()) {
            callback.onCopySuccess();
            return;
        }
        // The flag check above runs on the caller's thread; only a real copy moves to an IO
        // thread.
        ThreadManager.execIo(() -> {
            notifyCopyStart(callback);
            // Copying asset dir "beauty" into ROOT_PATH recreates exactly BEAUTY_PATH, so deleting
            // it first keeps files removed from the assets from lingering.
            FileUtils.delete(BEAUTY_PATH);
            FileUtils.mkdir(ROOT_PATH);
            // copy file
            if (!copyAssetsDir2Phone(App.getContext(), BEAUTY_RES_NAME, ROOT_PATH)) {
                FileUtils.delete(BEAUTY_PATH);
                notifyCopyFailed(callback);
                return;
            }
            // create flag.
            if (!FileUtils.createFile(FLAG_PATH)) {
                FileUtils.delete(BEAUTY_PATH);
                notifyCopyFailed(callback);
                return;
            }

            notifyCopySuccess(callback);
        });
    }

    public static boolean isFlagExit() {
        if (!TAVCamConfig.DEBUG) {
            // Outside debug builds the copy is always treated as done
            return true;
        }
        return new File(FLAG_PATH).exists();
    }

    private static void notifyCopyStart(@NonNull Callback callback) {
        // Posting through a main-looper Handler runs each callback on the UI thread, whichever IO
        // thread finished the work.
        new Handler(Looper.getMainLooper()).post(callback::onCopyStart);
    }

    private static void notifyCopySuccess(@NonNull Callback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onCopySuccess);
    }

    private static void notifyCopyFailed(@NonNull Callback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onCopyFailed);
    }

    public interface Callback {
        void onCopyStart();

        void onCopySuccess();

        void onCopyFailed();
    }
}

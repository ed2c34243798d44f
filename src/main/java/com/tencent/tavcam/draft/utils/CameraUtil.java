/*
 * Builds file paths and a media-store entry for recorded and draft videos. Private draft paths sit
 * under the app's files directory at ROOT_DIR/Video/<account>/Drafts/<id>, and
 * generatePrivateFileName creates the directory on demand before returning the full path. File
 * names get a unique token from getUUID, and album output goes either to a public DCIM path or to
 * a new MediaStore video row.
 */
package com.tencent.tavcam.draft.utils;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.base.common.TAVCamConfig;
import com.tencent.tavcam.base.common.log.Logger;

import java.io.File;
import java.util.UUID;

public class CameraUtil {

    private static final String TAG = "CameraUtil";

    public static final String FALSE = "false";
    public static final String TRUE = "true";
    public static final String VIDEO_DURATION = "video_duration";

    /**
     * Serialises directory creation and replacement across threads calling generatePrivateFileName
     * at once.
     */
    private static final Object S_CACHE_DIR_LOCK = new Object();

    /**
     * @return 缓存路径
     */
    public static String generateCacheMediaFileName(String id, String suffix) {
        // getDraftCacheDir passes an empty name, so it returns the cache directory with a trailing
        // separator and the token and suffix land inside it.
        return getDraftCacheDir(id) + getUUID() + suffix;
    }

    /**
     * @return 缓存路径
     */
    public static String generatePrivateFileName(String name, String childPath) {
        if (App.getContext().getFilesDir() == null) {
            Logger.e(TAG, "generatePrivateFileName with error:" + "App.get().getFilesDir() null");
            return "";
        }
        String filesDir = App.getContext().getFilesDir().getAbsolutePath();
        File cacheDir = new File(filesDir + File.separator + childPath);
        String rootPath;
        try {
            // The outer test skips locking when the directory already exists; inside the lock the
            // state is checked again, and a plain file at that path is deleted and replaced by a
            // directory.
            if (!cacheDir.exists() || !cacheDir.isDirectory()) {
                synchronized (S_CACHE_DIR_LOCK) {
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs();
                    } else if (!cacheDir.isDirectory()) {
                        if (cacheDir.delete()) {
                            cacheDir.mkdirs();
                        }
                    }
                }
            }
            rootPath = cacheDir.getAbsolutePath() + File.separator + name;
        } catch (Exception e) {
            Logger.e(TAG, "generatePrivateFileName with error:", e);
            // When directory handling throws, the name is placed directly in the files directory
            // instead of the child path.
            rootPath = filesDir + File.separator + name;
        } finally {
            // Logs the child-path location even when the fallback path was returned.
            Logger.d(TAG, "generatePrivateFileName " + cacheDir.getAbsolutePath() + File.separator + name);
        }
        return rootPath;
    }

    public static String getUUID() {
        // Joins a hash of a random UUID with the current millisecond time, so a hash of 42 at time
        // 1000 gives "42_1000".
        return Math.abs(UUID.randomUUID().hashCode()) + "_" + System.currentTimeMillis();
    }

    public static String getDraftCacheDir(String id) {
        String accountId = AccountUtils.getAccountId();
        // The account id in the path keeps each account's draft cache separate.
        String path = TAVCamConfig.ROOT_DIR + "/Video/" + accountId + "/Drafts/" + id + "/cache/";
        return generatePrivateFileName("", path);
    }

    /**
     * @param cameraExtension ".mp4"
     */
    public static String generateDraftVideoFileName(String draftId, String cameraExtension) {
        String accountId = AccountUtils.getAccountId();
        String fileName = "video_" + getUUID() + cameraExtension;
        String path = TAVCamConfig.ROOT_DIR + "/Video/" + accountId + "/Drafts/" + draftId;
        return generatePrivateFileName(fileName, path);
    }

    /**
     * @return 拍摄同款路径
     */
    public static String generateAlbumVideoFileName() {
        // Only builds the path under the public DCIM folder; no directory is created here.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + File.separator + TAVCamConfig.ROOT_DIR) + File.separator + getUUID() + ".mp4";
    }

    public static Uri getSaveToAlbumVideoUri() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, getUUID() + ".mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // ContentResolver.insert returns the new row's Uri, or null when the insert fails.
        return App.getContext().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

}

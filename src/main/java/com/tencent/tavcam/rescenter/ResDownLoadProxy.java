/*
 * Finds, loads and downloads named resources kept in folders under the app's external files
 * "light_res" folder. A resource counts as downloaded when its folder has any entry, and
 * getResPath reports "" until then. Downloads run as IO tasks: the file lands next to the target
 * folder with a ".download" suffix, is unpacked into the folder when asked, and the outcome
 * reaches the caller's listener under the caller's name. A resource whose archive doesn't unpack
 * has its folder deleted and is reported as failed.
 */
package com.tencent.tavcam.rescenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.common.thread.ThreadManager;
import com.tencent.tavcam.base.common.utils.DeviceUtils;
import com.tencent.tavcam.base.common.utils.FileUtils;
import com.tencent.tavcam.base.common.utils.ZipUtils;
import com.tencent.tavcam.uibusiness.common.download.base.OkHttpDownload;
import com.tencent.tavcam.uibusiness.common.download.protocal.DownloadListener;
import com.tencent.tavcam.uibusiness.common.download.protocal.LightResDownloader;
import com.tencent.videocut.base.core.DynamicResManager;

import java.io.File;

/**
 * Loads and downloads the camera's Light SDK and model resources by name. A resource is a folder
 * under the app's files ("light_res/" + name), unpacked from the archive at the address the video
 * SDK's dynamic resources give for that name; a plain file is downloaded next to them and unpacked
 * into a folder named after its address when asked and it is an archive.
 */
public class ResDownLoadProxy implements LightResDownloader {
    private static final String TAG = "ResDownLoadProxy";
    private static final String RES_DIR = "light_res";
    private static final String LIGHT_BASE = "DYNAMIC_LIGHT_BASE";
    private static final String LIGHT_SO_NAME = "liblight-sdk.so";

    @Override
    public boolean loadLightSDKSo() {
        // The library is looked for inside the folder of the DYNAMIC_LIGHT_BASE resource. It
        // returns false while that resource isn't downloaded.
        File so = new File(getResDir(LIGHT_BASE), LIGHT_SO_NAME);
        if (!so.exists()) {
            return false;
        }
        try {
            // System.load needs an absolute path. A file that isn't a loadable library throws
            // UnsatisfiedLinkError, which is logged and turned into false.
            System.load(so.getAbsolutePath());
            return true;
        } catch (UnsatisfiedLinkError e) {
            Logger.e(TAG, "load light sdk so failed", e);
            return false;
        }
    }

    @Override
    public boolean isResDownloaded(@NonNull String resName) {
        // list() returns null when the folder doesn't exist, so a missing folder and an empty one
        // both count as not downloaded.
        String[] files = getResDir(resName).list();
        return files != null && files.length > 0;
    }

    /** The resource's folder, or "" while it is not downloaded. */
    @Override
    public String getResPath(@NonNull String resName) {
        return isResDownloaded(resName) ? getResDir(resName).getAbsolutePath() : "";
    }

    @Override
    public boolean downloadRes(@NonNull String resName, boolean needUnzip, @NonNull LifecycleOwner owner,
                               @Nullable DownloadListener listener) {
        // With no info or an empty address, the listener hears of the failure at once and no
        // download starts.
        DynamicResManager.ResInfo info = DynamicResManager.INSTANCE.getResInfo(resName);
        if (info == null || TextUtils.isEmpty(info.getUrl())) {
            Logger.w(TAG, "no address for resource " + resName);
            if (listener != null) {
                listener.onDownloadFailed(resName);
            }
            return false;
        }
        // This passes true for both unzip and isResource whatever needUnzip holds. So a resource
        // always ends as an unpacked folder or as a failure.
        download(info.getUrl(), resName, getResDir(resName), true, true, listener);
        return true;
    }

    @Override
    public boolean downloadFile(@NonNull String fileUrl, boolean needUnzip, @NonNull LifecycleOwner owner,
                                @Nullable DownloadListener listener) {
        // The target folder is named after the address's hashCode. For a hashCode of -12345, the
        // file downloads to light_res/-12345.download and unpacks into light_res/-12345. Listeners
        // get the address itself as the name.
        download(fileUrl, fileUrl, new File(getRootDir(), String.valueOf(fileUrl.hashCode())), needUnzip, false, listener);
        return true;
    }

    private void download(String url, String resName, File targetDir, boolean unzip, boolean isResource,
                          @Nullable DownloadListener listener) {
        ThreadManager.execIo(() -> {
            // The archive sits beside the target folder, not inside it, so unpacking doesn't mix
            // it with the contents.
            File archive = new File(targetDir.getPath() + ".download");
            OkHttpDownload.downloadFile(url, archive.getPath(), false, new DownloadListener() {
                @Override
                public void onDownloadSucceed(String name, String path) {
                    // Worked cases: a plain file with unzip false reports its ".download" path;
                    // unzip true that succeeds deletes the archive and reports the folder; unzip
                    // true that fails keeps the archive and reports its path, unless it is a
                    // resource.
                    String result = path;
                    if (unzip && ZipUtils.unzip(path, targetDir.getPath())) {
                        FileUtils.delete(path);
                        result = targetDir.getAbsolutePath();
                    } else if (isResource) {
                        // A resource is a folder, so an archive that doesn't unpack is a failure.
                        FileUtils.delete(targetDir);
                        result = null;
                    }
                    if (listener == null) {
                        return;
                    }
                    if (result != null) {
                        listener.onDownloadSucceed(resName, result);
                    } else {
                        listener.onDownloadFailed(resName);
                    }
                }

                // The downloader's own name is replaced by resName here and in the other
                // callbacks, so callers always see the name they asked with.
                @Override
                public void onDownloadFailed(String name) {
                    if (listener != null) {
                        listener.onDownloadFailed(resName);
                    }
                }

                @Override
                public void onDownloadProgress(String name, long total, float percentage) {
                    if (listener != null) {
                        listener.onDownloadProgress(resName, total, percentage);
                    }
                }
            });
        });
    }

    private File getRootDir() {
        // Both resources and plain files live under the app's external files folder "light_res".
        return DeviceUtils.getExternalFilesDir(App.getContext(), RES_DIR);
    }

    private File getResDir(String resName) {
        return new File(getRootDir(), resName);
    }
}

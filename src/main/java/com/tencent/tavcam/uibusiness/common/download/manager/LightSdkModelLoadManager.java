/*
 * Brings the optional AI model packages and the FFmpeg native library into place once the base
 * package is ready. checkAllLightSdkModel first requires the base package to be downloaded and its
 * native library installed. Then, for each named resource, it either uses the local copy or starts
 * a download, and after either path it asks the SDK to refresh its model paths. Only the FFmpeg
 * package is also searched for a .so file to load with System.load. The single instance comes from
 * the Factory holder.
 */
package com.tencent.tavcam.uibusiness.common.download.manager;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.common.utils.CollectionUtils;
import com.tencent.tavcam.light.utils.LightSDKUtils;
import com.tencent.tavcam.uibusiness.common.download.protocal.DownloadListenerImpl;

import java.io.File;

public class LightSdkModelLoadManager {


    private static final String TAG = "LightSdkModelLoadManager";
    private static final String SO = ".so";

    public static LightSdkModelLoadManager getInstance() {
        return Factory.INSTANCE;
    }

    private LightSdkModelLoadManager() {
    }

    /**
     * Resolves a library path. A non-directory whose absolute path contains ".so" is returned as
     * is; otherwise the first directory entry whose name contains ".so" wins. For example, a
     * folder holding readme.txt and libffmpeg.so gives that libffmpeg.so path. Only the top level
     * is searched, listFiles order is not fixed, and null means nothing was found.
     */
    private String getSoPath(String soDir) {
        File soDirFile = new File(soDir);
        if (!soDirFile.exists()) {
            return null;
        }

        if (!soDirFile.isDirectory() && soDirFile.getAbsolutePath().contains(SO)) {
            return soDirFile.getAbsolutePath();
        }

        File[] files = soDirFile.listFiles();
        if (CollectionUtils.isEmpty(files)) {
            return null;
        }

        for (File file : files) {
            if (file.getName().contains(SO)) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }

    @SuppressLint("UnsafeDynamicallyLoadedCode")
    private void loadSo(String soDir) {
        String soPath = getSoPath(soDir);
        if (soPath == null) {
            Logger.i(TAG, "loadSo failed,no so file, soDir = " + soDir);
            return;
        }

        // Load failures, including linker errors that are not Exceptions, are caught and only
        // logged, so callers get no signal and carry on.
        try {
            System.load(soPath);
            Logger.i(TAG, "loadSo success, soPath = " + soPath + " soDir = " + soDir);
        } catch (Throwable e) {
            Logger.w(TAG, "loadSo failed, soPath = " + soPath + " soDir = " + soDir);
            Logger.w(TAG, Log.getStackTraceString(e));
        }
    }

    //如果资源未下载，进行下载，如果资源已下载，直接设置路径.
    private void triggerResUpdate(String resName, LifecycleOwner owner) {
        triggerResUpdate(resName, owner, false);
    }

    //检查所有模型
    public void checkAllLightSdkModel(@NonNull LifecycleOwner owner) {
        Logger.i(TAG, "checkAllLightSdkModel");

        // Returns before any model work while the base package is missing; nothing here starts its
        // download.
        if (LightSdkBaseFileLoadManager.getInstance().needDownloadBaseFile()) {
            Logger.i(TAG, "needDownloadBaseFile, return");
            return;
        }

        // The base library must load first, and that step also sets the face and segment base
        // model paths.
        if (!LightSdkBaseFileLoadManager.getInstance().installLightSdkSo()) {
            Logger.i(TAG, "installLightSdkSo failed, return");
            return;
        }

        triggerResUpdate("DYNAMIC_FFMPEG", owner, true);
        triggerResUpdate("DYNAMIC_LIGHT_3DMM", owner);
        triggerResUpdate("DYNAMIC_LIGHT_ACE3D", owner);
        triggerResUpdate("DYNAMIC_LIGHT_AGE", owner);
        triggerResUpdate("DYNAMIC_LIGHT_CAT", owner);
        triggerResUpdate("DYNAMIC_LIGHT_DEPTH", owner);
        triggerResUpdate("DYNAMIC_LIGHT_FULL_BODY", owner);
        triggerResUpdate("DYNAMIC_LIGHT_GENDER", owner);
        triggerResUpdate("DYNAMIC_LIGHT_HAND", owner);
        triggerResUpdate("DYNAMIC_LIGHT_SEGMENT_HAIR", owner);
        triggerResUpdate("DYNAMIC_LIGHT_SEGMENT_SKY", owner);
        triggerResUpdate("DYNAMIC_LIGHT_SEGMENT_HEAD", owner);
        triggerResUpdate("DYNAMIC_LIGHT_MOTION_FACE", owner);
        triggerResUpdate("DYNAMIC_LIGHT_MOTION_BODY", owner);
        triggerResUpdate("DYNAMIC_LIGHT_MOTION_MESH", owner);
        triggerResUpdate("DYNAMIC_LIGHT_FACE_CLASSIFY", owner);
    }

    /**
     * A non-empty local path counts as already downloaded. Otherwise the download starts without
     * unzipping and is tied to owner, and both the success and the failure callbacks call
     * updateLightAIModelPath.
     */
    private void triggerResUpdate(String resName, LifecycleOwner owner, boolean needLoadSo) {

        String resPath = ResDownloadManager.getDownloader().getResPath(resName);
        if (!TextUtils.isEmpty(resPath)) {
            if (needLoadSo) {
                loadSo(resPath);
            }
            LightSDKUtils.updateLightAIModelPath();
            return;
        }

        ResDownloadManager.getDownloader().downloadRes(resName, false, owner, new DownloadListenerImpl() {
            @Override
            public void onDownloadFailed(String name) {
                super.onDownloadFailed(name);
                Logger.w(TAG, "triggerResUpdate failed, resName = " + resName);
                LightSDKUtils.updateLightAIModelPath();
            }

            @Override
            public void onDownloadSucceed(String name, String resDir) {
                super.onDownloadSucceed(name, resDir);
                Logger.w(TAG, "triggerResUpdate success, resName = " + resName);
                LightSDKUtils.updateLightAIModelPath();
                // On success the paths are refreshed before the library is loaded from resDir, the
                // reverse of the local-copy branch above.
                if (needLoadSo) {
                    loadSo(resDir);
                }
            }
        });


    }


    public static class Factory {
        private final static LightSdkModelLoadManager INSTANCE = new LightSdkModelLoadManager();

        private Factory() {

        }
    }
}

/*
 * Fetches and checks the base resource package that the other AI packages depend on. It loads the
 * native library through the registered downloader and, once that succeeds, points the face and
 * segmentation AI modules at model bundles inside that package. getInstance hands out one shared
 * instance through a holder class, and the loaded flag is static, so a successful library load
 * happens once per process.
 */
package com.tencent.tavcam.uibusiness.common.download.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.light.utils.LightSDKUtils;
import com.tencent.tavcam.uibusiness.common.download.protocal.DownloadListener;

import java.io.File;

/**
 * LoadBaseRes
 * 这里用来加载基础资源，包括so库文件，ai模型文件等
 */
public class LightSdkBaseFileLoadManager {
    private static final String TAG = "LoadLightSDKBaseFileManager";
    private static final String RES_NAME = "DYNAMIC_LIGHT_BASE";
    private static final String FACE_MODEL_NAME = "LightFaceModel.bundle";
    private static final String BODY_MODEL_NAME = "LightSegmentBody.bundle";
    private static final String MODEL_DIR = "models";
    private static volatile boolean isSoLoaded = false;

    public static LightSdkBaseFileLoadManager getInstance() {
        return Inner.INSTANCE;
    }

    private LightSdkBaseFileLoadManager() {
    }

    /**
     * Builds basePath/models/modelName with the platform separator, e.g. base dir "/data/res"
     * gives "/data/res/models/LightFaceModel.bundle".
     */
    private String getBaseModelPath(String basePath, String modelName) {
        return basePath + File.separator + MODEL_DIR + File.separator + modelName;
    }

    private void setLightAIBaseModelPath() {
        String basePath = ResDownloadManager.getDownloader().getResPath(RES_NAME);
        //ai.face,ai.segment的模型必须放在base资源包里
        LightSDKUtils.setLightAIBaseModelPath("ai.face", getBaseModelPath(basePath,
                FACE_MODEL_NAME));
        LightSDKUtils.setLightAIBaseModelPath("ai.segment", getBaseModelPath(basePath,
                BODY_MODEL_NAME));
    }

    public void downLoadBaseFile(@NonNull LifecycleOwner owner, @Nullable DownloadListener listener) {
        Logger.i(TAG, "start downLoadBaseFile");
        ResDownloadManager.getDownloader().downloadRes(RES_NAME, false, owner, listener);
    }


    /**
     * Synchronized so concurrent callers do not load the library twice. A success is cached in the
     * flag and never cleared, while a failed load leaves it false so the next call tries again.
     */
    public synchronized boolean installLightSdkSo() {
        if (isSoLoaded) {
            return true;
        }
        isSoLoaded = ResDownloadManager.getDownloader().loadLightSDKSo();
        //so库加载成功后，设置ai模型路径。
        if (isSoLoaded) {
            setLightAIBaseModelPath();
        }
        Logger.w(TAG, "installLightSdkSo, result = " + isSoLoaded);
        return isSoLoaded;
    }

    public boolean needDownloadBaseFile() {
        boolean needDownload = !ResDownloadManager.getDownloader().isResDownloaded(RES_NAME);
        Logger.i(TAG, "needDownloadBaseFile:" + needDownload);
        return needDownload;
    }

    public static final class Inner {
        private static final LightSdkBaseFileLoadManager INSTANCE = new LightSdkBaseFileLoadManager();

        private Inner() {
        }
    }
}

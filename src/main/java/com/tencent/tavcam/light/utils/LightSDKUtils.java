/*
 * Static helper that prepares and holds shared state for the Light engine: an application context,
 * licence data and a holder for model paths. init stores the context, then on a worker thread
 * copies the bundled cosmetic template archive and the LUT filter images from assets into external
 * files directories. The static initializer fills the list of LUT names before any of that runs.
 * defaultCosmeticExist and getDefaultCosmeticPath read the same directory layout the copy writes.
 * initAuth needs setLicences to have been called first, and updateLightAIModelPath registers
 * downloaded model paths off the main thread.
 */
package com.tencent.tavcam.light.utils;

import android.content.Context;
import android.os.Looper;

import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.common.res.ResManager;
import com.tencent.tavcam.base.common.thread.ThreadManager;
import com.tencent.tavcam.base.common.utils.DeviceUtils;
import com.tencent.tavcam.base.common.utils.FileUtils;
import com.tencent.tavcam.base.common.utils.ZipUtils;
import com.tencent.tavcam.light.model.LicencesData;
import com.tencent.tavcam.light.model.SoAndModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.light.LightEngine;

public class LightSDKUtils {

    private static final String TAG = "LightSDKUtils";
    private static final String TEMPLATE_NAME = "template.json";
    private static final String DIR_LIGHT_FILTERS = "TAVCam/filter_v1";
    // effectEngine Template
    private static final String TEMPLATE_DIR_V2 = "TAVCam/light/template/empty_v2";
    private static final String ASSET_TEMPLATE_DIR_V2 = "tavcam/light/cosmetic.zip";
    private static final String ASSET_FILTER_DIR = "tavcam/filter/";
    private static final String SIGNATURE = "signature";
    private static final String COSMETIC_DIR = "cosmetic";
    private static final String COSMETIC_ZIP = "cosmetic.zip";
    public static final String LUT_FILTER_NORMAL_CAM = "filter_normal_cam.png";
    private static SoAndModel mSoAndModel;
    private static Context sContext;
    private static LicencesData mLicences;

    /**
     * Filled by the static initializer; copyLutFiles walks it in order, one asset copy per name.
     */
    private static final List<String> lutAssetsFileNames = new ArrayList<>();

    public static void setLightAIBaseModelPath(String modelName, String modelConfigKey) {
        AIModelConfig.setLightAIModelPath(modelName, modelConfigKey);
    }

    /**
     * Registers a path only when the resource loader reports the resource as downloaded, otherwise
     * the key keeps whatever it had; the first argument is the config key and the second is the
     * resource name looked up.
     */
    private static void setLightAIModelPath(String modelConfigKey, String model) {
        if (!ResManager.getResLoader().isResDownloaded(model)) {
            return;
        }
        AIModelConfig.setLightAIModelPath(modelConfigKey, ResManager.getResLoader().getResPath(model));
    }

    static {
        initLutPathData();
    }

    /**
     * 初始化相关配置
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        sContext = context;
        // Copying runs on a worker thread, so init returns before any file exists; callers such as
        // defaultCosmeticExist may see false until the task ends.
        ExecutorService executor = Executors.newCachedThreadPool();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // Runs the template copy and the LUT copy one after the other in the same task.
                copyAssets();
                copyLutFiles();
            }
        });
    }

    private static void initLutPathData() {
        lutAssetsFileNames.add(LUT_FILTER_NORMAL_CAM);
    }


    /**
     * Builds the path without checking that the file exists, and relies on init having set the
     * context.
     */
    public static String getLutPath(String lutFileName) {
        return DeviceUtils.getExternalFilesDir(sContext, DIR_LIGHT_FILTERS).getAbsolutePath() + File.separator + lutFileName;
    }

    /**
     * All static synchronized methods here lock the class, so this serializes with copyLutFiles
     * and copyLutFile; a direct call to copyDefaultCosmeticTemplate does not take the lock.
     */
    public static synchronized void copyAssets() {
        copyDefaultCosmeticTemplate();
    }

    public static Context getContext() {
        return sContext;
    }

    public static void copyDefaultCosmeticTemplate() {
        Logger.i(TAG, "copyDefaultCosmeticTemplate");
        try {
            String filePath = DeviceUtils.getExternalFilesDir(sContext, TEMPLATE_DIR_V2).getAbsolutePath();
            File oldJsonFile = new File(filePath + File.separator + COSMETIC_DIR + File.separator + TEMPLATE_NAME);
            File copyTempFile = new File(filePath + File.separator + SIGNATURE);
            // Skips only when both template.json and the signature marker exist; the marker is
            // created last, so an interrupted copy or unzip leaves no marker and the next call
            // redoes everything.
            if (oldJsonFile.exists() && copyTempFile.exists()) {
                return;
            }
            String desPath = filePath + File.separator + COSMETIC_ZIP;
            // Copies the zip to disk, unpacks it into the same directory, then deletes the
            // archive.
            FileUtils.copyAssets(ASSET_TEMPLATE_DIR_V2, desPath);
            ZipUtils.unzip(desPath, filePath);
            FileUtils.delete(desPath);
            copyTempFile.createNewFile();
        } catch (Exception e) {
            Logger.e(TAG, "copyDefaultCosmeticTemplate error:" + e);
        }
    }

    /**
     * Uses the same two-file test as the early return in copyDefaultCosmeticTemplate.
     */
    public static boolean defaultCosmeticExist() {
        String filePath = DeviceUtils.getExternalFilesDir(sContext, TEMPLATE_DIR_V2).getAbsolutePath();
        File oldJsonFile = new File(filePath + File.separator + COSMETIC_DIR + File.separator + TEMPLATE_NAME);
        File copyTempFile = new File(filePath + File.separator + SIGNATURE);
        return oldJsonFile.exists() && copyTempFile.exists();
    }

    /**
     * Returns the expected path even if the template has not been copied yet.
     */
    public static String getDefaultCosmeticPath() {
        String filePath = DeviceUtils.getExternalFilesDir(sContext, TEMPLATE_DIR_V2).getAbsolutePath();
        return filePath + File.separator + COSMETIC_DIR + File.separator + TEMPLATE_NAME;
    }

    private static synchronized void copyLutFile(String lutFileName) {
        String filePath = DeviceUtils.getExternalFilesDir(sContext, DIR_LIGHT_FILTERS).getAbsolutePath();
        File lutFile = new File(filePath + File.separator + lutFileName);
        // An existing file is kept as is, so a newer asset with the same name is not copied over
        // it.
        if (!lutFile.exists()) {
            String assetsLutPath = ASSET_FILTER_DIR + lutFileName;
            FileUtils.copyAssets(assetsLutPath, lutFile.getAbsolutePath());
        }
    }

    public static synchronized void copyLutFiles() {
        try {
            String filePath = DeviceUtils.getExternalFilesDir(sContext, DIR_LIGHT_FILTERS).getAbsolutePath();
            for (int i = 0; i < lutAssetsFileNames.size(); i++) {
                copyLutFile(lutAssetsFileNames.get(i));
            }
            //signature file
            File sign = new File(filePath + File.separator + SIGNATURE);
            // The marker is created after every LUT copy has been attempted; the existence check
            // avoids recreating it on later runs.
            if (!sign.exists()) {
                sign.createNewFile();
            }
        } catch (Exception e) {
            Logger.e(TAG, "copyLut error:" + e);
        }
    }


    /**
     * Returns -1 if setLicences was never called, otherwise the engine's own result; it uses
     * App.getContext rather than the context stored by init.
     */
    public static int initAuth() {
        if (mLicences == null) {
            Logger.e(TAG, "licences is null");
            return -1;
        }
        Context context = App.getContext();
        String appEntry = mLicences.APP_ENTRY;
        String appId = mLicences.APP_ID;
        String licenceFilePath = mLicences.LICENSE;
        return LightEngine.initAuth(context, licenceFilePath, appId, appEntry);
    }

    public static void setLicences(LicencesData licences) {
        mLicences = licences;
    }

    public static String getAssetsDir() {
        // Null until setSoAndModel supplies a holder.
        if (mSoAndModel == null) {
            return null;
        }
        return mSoAndModel.getModelPath();
    }


    public static void setSoAndModel(SoAndModel soAndModel) {
        mSoAndModel = soAndModel;
    }

    public static void initLightRemoteConfig(boolean isLLog, boolean isGLFence) {
        LightRemoteConfig.initRemoteConfig(isLLog, isGLFence);
    }

    public static boolean isLightGLFenceEnable() {
        return LightRemoteConfig.isLightGLFenceEnable();
    }

    public static boolean isLightLoggerEnable() {
        return LightRemoteConfig.isLightLoggerEnable();
    }

    public static void updateLightAIModelPath() {
        // On the main thread it queues itself on the IO thread and returns, so the resource checks
        // below run off the main thread; the queued call is not on the main looper and falls
        // through.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ThreadManager.execIo(new Runnable() {
                @Override
                public void run() {
                    updateLightAIModelPath();
                }
            });
            return;
        }
        // Each pair is config key then resource name; a resource that is not downloaded is skipped
        // alone, leaving the others unaffected.
        setLightAIModelPath("material.sticker3d", "DYNAMIC_LIGHT_ACE3D");
        setLightAIModelPath("ai.catFace", "DYNAMIC_LIGHT_CAT");
        setLightAIModelPath("ai.rgbDepth", "DYNAMIC_LIGHT_DEPTH");
        setLightAIModelPath("ai.body", "DYNAMIC_LIGHT_FULL_BODY");
        setLightAIModelPath("ai.gender", "DYNAMIC_LIGHT_GENDER");
        setLightAIModelPath("ai.hand", "DYNAMIC_LIGHT_HAND");
        setLightAIModelPath("ai.segmentHair", "DYNAMIC_LIGHT_SEGMENT_HAIR");
        setLightAIModelPath("ai.segmentSky", "DYNAMIC_LIGHT_SEGMENT_SKY");
        setLightAIModelPath("ai.headInset", "DYNAMIC_LIGHT_SEGMENT_HEAD");

        setLightAIModelPath("ai.motion.face", "DYNAMIC_LIGHT_MOTION_FACE");
        setLightAIModelPath("ai.motion.body", "DYNAMIC_LIGHT_MOTION_BODY");
        setLightAIModelPath("ai.motion.meshNet", "DYNAMIC_LIGHT_MOTION_MESH");
        setLightAIModelPath("ai.expression", "DYNAMIC_LIGHT_EXPRESSION");
        setLightAIModelPath("ai.segmentGround", "DYNAMIC_LIGHT_SEGMENT_GROUND");
        setLightAIModelPath("ai.viewPoint", "DYNAMIC_LIGHT_GAZE_ESTIMATE");
        setLightAIModelPath("ai.estimation", "DYNAMIC_LIGHT_ESTIMATION");
        setLightAIModelPath("ai.age", "DYNAMIC_LIGHT_AGE");
    }
}

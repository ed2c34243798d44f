/*
 * Prepares the files the Light renderer reads from app-specific external storage and holds
 * process-wide settings for it. init stores the application context and copies the empty template
 * and the LUT filter images from assets on a background thread; the path and readiness checks read
 * the same directories, so init must run before any of them. Each target directory gets a
 * "signature" file written after its copy, and the readiness checks require it, so a copy cut
 * short is redone on the next call. The class also keeps the logging switch read by LightLogUtils
 * and a SoAndModel value set and read through it.
 */
package com.tencent.ilive.effect.light.render.light;

import android.annotation.SuppressLint;
import android.content.Context;

import com.tencent.falco.utils.ExternalFilesUtil;
import com.tencent.ilive.effect.light.render.model.SoAndModel;
import com.tencent.ilive.effect.light.render.utils.LightLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.light.utils.FileUtils;

public class LightSDKUtils {
    private static SoAndModel mSoAndModel;
    private static final String TAG = "LightSDKUtils";
    /**
     * Every directory lookup here passes this context, so none of them can work until init has set
     * it.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context sContext;
    private static final String TEMPLATE_DIR = "light/template/empty_v1";
    private static final String TEMPLATE_NAME = "template.json";
    private static final String ASSET_TEMPLATE_DIR = "light/template.json";
    private static final String SIGNATURE = "signature";
    private static final String LUT_QINGCHE_NAME = "filter_qingche.png";
    private static final String LUT_FILTER_NONE_NAME = "filter_none.png";
    private static final String LUT_FILTER_NONE_BACKCAM_NAME = "filter_none_backcam.png";
    private static final String LUT_FILTER_ZIRAN_NAME = "filter_ziran.png";
    private static final String LUT_FILTER_ZIRAN_BACKCAM_NAME = "filter_ziran_backcam.png";
    private static final String DIR_LIGHT_LUT_FILTERS_V_4_4 = "light/lut_live/filters_v4_4";
    private static final String ASSET_LUT_DIR = "filters_v4_4/";
    /**
     * LUT file names that copyLutFiles copies from ASSET_LUT_DIR and isAllLutFilesReady checks,
     * one entry per file.
     */
    private static final List<String> lutAssetsFileNames = new ArrayList<>();
    /**
     * Runs the asset copy started by init off the caller's thread.
     */
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();
    private static boolean mLightLoggerEnable = true;

    static {
        initLutPathData();
    }

    /**
     * Returns before the copy finishes; callers can poll emptyTemplateExist or isAllLutFilesReady
     * to learn when the files are in place.
     */
    public static void init(Context context) {
        sContext = context;
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                copyAssets();
            }
        });
    }

    private static void initLutPathData() {
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * Synchronized on the class like the other copy methods, so a direct call cannot overlap the
     * copy started by init.
     */
    public static synchronized void copyAssets() {
        copyEmptyTemplate();
        copyLutFiles();
    }

    public static synchronized void copyEmptyTemplate() {
        LightLog.i(TAG, "copyEmptyTemplate");
        String tempDir = ExternalFilesUtil.getExternalFilesDir(sContext, TEMPLATE_DIR).getAbsolutePath();
        File file = new File(tempDir + File.separator + TEMPLATE_NAME);
        File signatureFile = new File(tempDir + File.separator + SIGNATURE);
        // Copies when either file is missing; the signature is created only after copyAssets
        // returns, so an interrupted copy leaves no signature and the next call copies again.
        if (!file.exists() || !signatureFile.exists()) {
            FileUtils.copyAssets(sContext, ASSET_TEMPLATE_DIR, file.getAbsolutePath());
            try {
                signatureFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static synchronized void copyLutFile(String filename) {
        String lutDir = ExternalFilesUtil.getExternalFilesDir(sContext, DIR_LIGHT_LUT_FILTERS_V_4_4).getAbsolutePath();
        File lutFile = new File(lutDir + File.separator + filename);
        // Existing files are kept, so repeated calls copy only what is absent.
        if (!lutFile.exists()) {
            FileUtils.copyAssets(sContext, ASSET_LUT_DIR + filename, lutFile.getAbsolutePath());
        }
    }

    public static synchronized void copyLutFiles() {
        String lutDir = ExternalFilesUtil.getExternalFilesDir(sContext, DIR_LIGHT_LUT_FILTERS_V_4_4).getAbsolutePath();
        for (int i = 0; i < lutAssetsFileNames.size(); i++) {
            copyLutFile(lutAssetsFileNames.get(i));
        }
        // One marker for the whole directory, written after the loop; isLutFilterExist needs it
        // beside each file.
        File signatureFile = new File(lutDir + File.separator + SIGNATURE);
        if (!signatureFile.exists()) {
            try {
                signatureFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean emptyTemplateExist() {
        String tempDir = ExternalFilesUtil.getExternalFilesDir(sContext, TEMPLATE_DIR).getAbsolutePath();
        File file = new File(tempDir + File.separator + TEMPLATE_NAME);
        File signaturFile = new File(tempDir + File.separator + SIGNATURE);
        return file.exists() && signaturFile.exists();
    }

    private static boolean isLutFilterExist(String filename) {
        String filterDir = ExternalFilesUtil.getExternalFilesDir(sContext, DIR_LIGHT_LUT_FILTERS_V_4_4).getAbsolutePath();
        File filterFile = new File(filterDir + File.separator + filename);
        File signatureFile = new File(filterDir + File.separator + SIGNATURE);
        return filterFile.exists() && signatureFile.exists();
    }

    public static boolean isAllLutFilesReady() {
        // Starts false and stops at the first missing file, so it returns true only if the list is
        // non-empty and every file plus the signature exists; an empty list yields false.
        boolean result = false;
        for (int i = 0; i < lutAssetsFileNames.size(); i++) {
            result = isLutFilterExist(lutAssetsFileNames.get(i));
            if (!result) {
                break;
            }
        }
        return result;
    }

    /**
     * Builds the path without checking that the file exists; pair it with emptyTemplateExist.
     */
    public static String getEmptyTemplatePath() {
        String tempDir = ExternalFilesUtil.getExternalFilesDir(sContext, TEMPLATE_DIR).getAbsolutePath();
        return tempDir + File.separator + TEMPLATE_NAME;
    }

    public static void setAssetDir(SoAndModel soAndModel) {
        mSoAndModel = soAndModel;
    }

    public static SoAndModel getSoAndModel() {
        return mSoAndModel;
    }

    public static boolean isLightLoggerEnable() {
        return mLightLoggerEnable;
    }

    public static void enableLightLogger(boolean mLightLoggerEnable) {
        LightSDKUtils.mLightLoggerEnable = mLightLoggerEnable;
    }
}

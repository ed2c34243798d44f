/*
 * Loads the effect SDK's native libraries and gives the SDK its model directory. This happens
 * directly through syncInitSDK, or after an asynchronous resource download in asyncInitSdk. The
 * download path reposts every loader event to the caller's listener. On success it runs the
 * synchronous initialisation on the downloaded directory before signalling the caller. A static
 * flag stops native loading from running again in this process once it has succeeded.
 */
package com.tencent.ilive.effect.light.render.chain;

import android.annotation.SuppressLint;
import android.content.Context;

import com.tencent.falco.base.libapi.downloader.DownLoaderInterface;
import com.tencent.falco.base.libapi.effect.EffectSdkInitInterface;
import com.tencent.falco.base.libapi.effect.loader.IResLoadListener;
import com.tencent.falco.base.libapi.effect.loader.ResLoadListener;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilive.effect.light.render.config.LightLiveConfig;
import com.tencent.ilive.effect.light.render.light.LightSDKUtils;
import com.tencent.ilive.effect.light.render.model.SoAndModel;
import com.tencent.ilive.effect.light.render.utils.LightLog;
import com.tencent.tav.decoder.logger.Logger;

import java.io.File;

public class LightEffectSdkInitService implements EffectSdkInitInterface {


    private final static String TAG = "LightEffectSdkInitService";
    /**
     * Static, so it is shared by every instance; it is set only after both libraries have loaded.
     */
    private static boolean mSoLoaded ;
    private final static String LIC = "com_tencent_2118.lic";

    /**
     * Created lazily by the first asyncInitSdk call and reused by later calls, which then share
     * its resource directory.
     */
    ResLoader resLoader ;


    /**
     * Loads the two libraries in a fixed order from soPath and returns false on the first missing
     * file or load error. Because the flag is set only after both succeed, a failed call is
     * retried in full on the next call, including a library that had already loaded.
     */
    @SuppressLint("UnsafeDynamicallyLoadedCode")
    public static boolean loadSo(String soPath) {
        LightLog.i(TAG,  "loadSo soPath: " + soPath);
        if (!mSoLoaded) {
            String[] soNameList = new String[]{"libv8jni.so", "liblight-sdk.so"};
            for (String soName : soNameList) {
                File file = new File(soPath, soName);
                if (!file.exists() || !file.isFile()) {
                    Logger.e(TAG, "file not exist:" + file.getAbsolutePath());
                    return false;
                }
                try {
                    System.load(file.getAbsolutePath());
                } catch (Throwable throwable) {
                    LightLog.e(TAG, "load failed path : " +
                            file.getAbsolutePath() + "\n" +
                            " length : " +file.length()+ "\n" +
                            " errMsg : " + throwable.getMessage());
                    return false;
                }
            }
            mSoLoaded = true;
        }
        return true;
    }

    @Override
    public String getAEKitLicence() {
        return LIC;
    }

    /**
     * 异步初始化，通过下载器加载所需的资源
     * @param context 上下文
     * @param listener 资源加载回调
     */
    @Override
    public  void  asyncInitSdk(Context context, DownLoaderInterface downLoader, IResLoadListener listener){
        if (resLoader == null) {
            resLoader = new ResLoader(context);
        }
        // Each loader callback is reposted through ThreadCenter.postDefaultUITask, so the caller's
        // listener runs on the thread that method posts to rather than in the loader's callback.
        resLoader.loadRes(downLoader, new ResLoadListener() {
            @Override
            public void onEnd() {
                ThreadCenter.postDefaultUITask(new Runnable() {
                    @Override
                    public void run() {
                        LightLog.d(TAG, "onEnd");
                        listener.onEnd();
                    }
                });
            }

            @Override
            public void onFail() {
                ThreadCenter.postDefaultUITask(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFail();
                    }
                });
            }

            @Override
            public void onProgress(int percent) {
                ThreadCenter.postDefaultUITask(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(percent);
                    }
                });
            }

            @Override
            public void onStart() {
                ThreadCenter.postDefaultUITask(new Runnable() {
                    @Override
                    public void run() {
                        LightLog.d(TAG, "onStart");
                        listener.onStart();
                    }
                });
            }

            @Override
            public void onSuccess() {
                ThreadCenter.postDefaultUITask(new Runnable() {
                    @Override
                    public void run() {
                        LightLog.d(TAG, "start init beauty filter: " + resLoader.getResDir());
                        // The downloaded directory serves as both the model directory and the
                        // native library directory, and the lookup table name is passed empty. A
                        // failed initialisation is reported as onFail even though the download
                        // itself succeeded.
                        String resDir = resLoader.getResDir();
                        boolean res = syncInitSDK(context, "", resDir, resDir);
                        LightLog.d(TAG, "end init beauty filter");
                        if (res) {
                            listener.onSuccess();
                        } else {
                            listener.onFail();
                        }
                    }
                });
            }
        });

    }

    /**
     * 同步初始化：加载 so 并设置模型目录
     */
    @Override
    public  boolean  syncInitSDK(Context context, String lutAssetName, String modelDirPath, String soDirPath){
        // Config is initialised before the native load, so it runs even when loading fails. The
        // method returns true only after the model path has been handed to LightSDKUtils.
        LightLiveConfig.init(context);
        if (!loadSo(soDirPath)) {
            return false;
        } else {
            SoAndModel soAndModel = new SoAndModel();
            soAndModel.setModelPath(modelDirPath);
            LightSDKUtils.setAssetDir(soAndModel);
            return true;
        }
    }
}

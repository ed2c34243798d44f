/*
 * Makes sure the beauty-effect asset folder is on disk, downloading and unzipping an archive when
 * needed. The constructor chooses the 32- or 64-bit archive URL, zip path, unpack directory and
 * asset subfolder by whether the app loads 64-bit native libraries. It also opens the preferences
 * that record the URL of the last successful install. loadRes compares that saved URL with the
 * current one and checks that the unpack directory is non-empty. When both hold, it reports
 * success at once. Otherwise it clears the old files and chains download and unzip on an IO
 * thread, reporting to the listener on the main thread and saving or wiping the stored URL.
 */
package com.tencent.ilive.effect.light.render.chain;

import android.content.Context;

import com.tencent.falco.base.libapi.downloader.DownLoaderInterface;
import com.tencent.falco.base.libapi.downloader.IDownLoaderListener;
import com.tencent.falco.base.libapi.effect.loader.ResLoadListener;
import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.utils.DeviceInfoUtil;
import com.tencent.falco.utils.FileUtil;
import com.tencent.falco.utils.GZipUtil;
import com.tencent.falco.utils.SPUtil;
import com.tencent.ilive.effect.light.render.utils.LightLog;

import java.io.File;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

/**
 * 美颜资源加载
 */
public class ResLoader {
    private static final String TAG = "ResLoader";

    //美颜资源目录
    private static final String RES_DIR = "livesdk_lib";
    private static final String RES_DIR_64 = "livesdk_lib64";
    //服务器下载的下载地址
    private static final String RES_URL = "https://downloads.example/assets/light_assets_32bit_280.zip";
    private static final String RES_URL_64 = "https://downloads.example/assets/light_assets_64bit_280.zip";
    // 下载文件的相对路径
    private static final String DOWNLOAD_DIR = "resLoader_download/res.zip";
    private static final String DOWNLOAD_DIR_64 = "resLoader_download/res64.zip";

    /**
     * Preference key whose value is the URL of the last complete install, or empty after a
     * failure.
     */
    private static final String RES_URL_KEY = "beauty_filter_url_local";

    // 美颜资源子目录
    private String lightAssets = "light_assets";
    private static final String LIGHT_ASSETS_FOLDER = "light_assets";
    private static final String LIGHT_ASSETS_FOLDER_64 = "light_assets_64";

    /**
     * Static, so each instance's initDirs overwrites it for all instances.
     */
    private static String resUrl = RES_URL;

    // 内部资源是否已经初始化
    private Boolean isInitRes = false;

    // 下载文件的保存路径
    private String downloadDir;

    private String resDir;

    // 记录美颜资源的下载地址
    private SPUtil sp;

    public ResLoader(Context context) {
        initDirs(context);
        sp = SPUtil.get(context, "beauty_filter_res");
    }

    /**
     * Wraps the callback-based download in an Observable. On success it emits the requested
     * savePath rather than downloadedPath, on failure it signals onError, and progress percentages
     * go to the listener. It never emits onComplete.
     */
    private Observable<String> downloadRx(final String url, final String savePath, final DownLoaderInterface downLoader, final ResLoadListener resListener) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                downLoader.start(url, savePath, 2, -1, new IDownLoaderListener() {
                    @Override
                    public void onDownloadStateChanged(int state, String url, String savePath, int errorCode) {
                    }

                    @Override
                    public void onFail(int errCode, String url, String savePath) {
                        LiveLogger.onlineLogImmediately().e("下载美颜滤镜资源失败", TAG, "onFail url:" + url + " error code:" + errCode + " savePath:" + savePath);
                        emitter.onError(new Throwable("download fail!"));
                    }

                    @Override
                    public void onProgress(String url, long totalLength, int percent, int speed) {
                        if (resListener != null) {
                            resListener.onProgress(percent);
                        }
                    }

                    @Override
                    public void onSuccess(String downloadUrl, String downloadedPath) {
                        LightLog.i(TAG, "onSuccess url:" + downloadUrl + "savePath:" + downloadedPath);
                        emitter.onNext(savePath);
                    }
                });
            }
        });
    }

    private void initDirs(Context context) {
        if (context == null) {
            return;
        }
        if (isInitRes) {
            return;
        }
        // All paths sit under the parent of the private directory returned by getDir.
        File parentFile = context.getDir(null, Context.MODE_PRIVATE).getParentFile();
        String appRootPath = parentFile.getAbsolutePath();
        if (DeviceInfoUtil.apkIs64SoLoad(context)) {
            resUrl = RES_URL_64;
            downloadDir = appRootPath + File.separator + DOWNLOAD_DIR_64;
            resDir = appRootPath + File.separator + RES_DIR_64;
            lightAssets = LIGHT_ASSETS_FOLDER_64;
        } else {
            resUrl = RES_URL;
            downloadDir = appRootPath + File.separator + DOWNLOAD_DIR;
            resDir = appRootPath + File.separator + RES_DIR;
            lightAssets = LIGHT_ASSETS_FOLDER;
        }
        isInitRes = true;
    }

    /**
     * Deletes the zip whether the unzip succeeds or fails. A result of 0 from GZipUtil counts as
     * success and emits dstDir; any other result becomes an error.
     */
    private Observable<String> unzipFile(final String srcPath, final String dstDir) {
        return Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                LightLog.i(TAG, "unzip zipFilePath:" + srcPath + " dstDir:" + dstDir);
                int result = GZipUtil.unZipFolder(srcPath, dstDir);
                FileUtil.deleteFile(srcPath);
                LightLog.i(TAG, "delete dir " + srcPath);
                if (result == 0) {
                    LightLog.i(TAG, "unzip is ok!");
                    emitter.onNext(dstDir);
                } else {
                    LiveLogger.onlineLogImmediately().e("解压美颜滤镜资源失败", TAG, "src path = " + srcPath + ", dst dir = " + dstDir);
                    emitter.onError(new Throwable("unzip fail!"));
                }
            }
        });
    }

    /**
     * 返回美颜资源位置
     */
    public String getResDir() {
        // For a 64-bit load this is <app root>/livesdk_lib64/light_assets_64.
        return resDir + File.separator + lightAssets;
    }

    public void loadRes(DownLoaderInterface downLoader, final ResLoadListener resListener) {
        // With no downloader, it returns without any listener callbacks, not even onStart.
        if (downLoader == null) {
            LightLog.e(TAG, "downLoader obj is null");
            return;
        }
        if (resListener != null) {
            resListener.onStart();
        }
        LightLog.d(TAG, "start");
        String local = sp.getString(RES_URL_KEY, "");
        // Downloads when the saved URL differs (case-insensitively) from the current one, when the
        // unpack directory is missing, or when it is empty. For example, a matching saved URL with
        // an empty directory still triggers a download.
        if (!resUrl.equalsIgnoreCase(local) || !new File(resDir).exists() || new File(resDir).list().length == 0) {// 动态文件夹已经下载且版本相同无需更新，或者动态文件夹不存在就需要下载
            Observable.just(resUrl).flatMap(new Function<String, ObservableSource<String>>() {

                @Override
                public ObservableSource<String> apply(String url) throws Exception {
                    // Removes any leftover zip and old assets, so the fresh unpack does not mix
                    // with previous files.
                    FileUtil.deleteFile(downloadDir);
                    FileUtil.deleteDirectory(resDir);
                    File resDirFile = new File(resDir);
                    if (!resDirFile.exists()) {
                        resDirFile.mkdirs();
                    }
                    LightLog.e(TAG, "ready to download");
                    return downloadRx(url, downloadDir, downLoader, resListener);
                }
            }).flatMap(new Function<String, ObservableSource<String>>() {

                @Override
                public ObservableSource<String> apply(String filePath) throws Exception {
                    return unzipFile(filePath, resDir);
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String filePath) {
                    // The URL is saved only after the unzip succeeds, so an interrupted install is
                    // retried on the next loadRes.
                    sp.putString(RES_URL_KEY, resUrl);
                    if (resListener != null) {
                        LightLog.i(TAG, "init success ");
                        resListener.onSuccess();
                        resListener.onEnd();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Wiping the saved URL forces the next loadRes to download again.
                    sp.putString(RES_URL_KEY, "");
                    if (resListener != null) {
                        LightLog.e(TAG, "init error " + e.getMessage());
                        resListener.onFail();
                        resListener.onEnd();
                    }
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            LightLog.i(TAG, "local is newest version !");
            if (resListener != null) {
                resListener.onSuccess();
                resListener.onEnd();
            }
        }
    }
}

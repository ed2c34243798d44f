package com.tencent.kandian.biz.live.service.base;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tencent.falco.base.libapi.downloader.DownLoaderInterface;
import com.tencent.falco.base.libapi.downloader.IDownLoaderListener;
import com.tencent.falco.base.libapi.effect.EffectDownloadInterface;
import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.utils.FileUtil;
import com.tencent.falco.utils.GZipUtil;
import com.tencent.ilive.effect.light.render.utils.LightLog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Downloads effect packages through a replaceable downloader and reports each item's status to
 * observers through LiveData. startDownloadObserver registers a LiveData under the item's online
 * URL and starts the download. The shared listener finds that LiveData by URL when the download
 * ends. On success it unzips into the item's local path, deletes the zip and, for magic items,
 * points the local path at the folder holding template.json; on failure or cancel it posts a
 * failed status. templateJsonPath and mLastUnzipResult are instance fields written by helper
 * methods and read by onSuccess straight after each call, so that call order matters.
 */
public class RIJLightEffectDownloadService implements EffectDownloadInterface {
    private static final String TAG = "RIJLightEffectDownloadService";

    private final Context mContext;
    /**
     * Keyed by itemOnLineUrl, which is also the url the download callbacks use to find the item.
     */
    private final Map<String, MutableLiveData<EffectProcessItem>> mDownloadMap;
    private DownLoaderInterface downLoaderInterface;
    /**
     * Folder containing the template.json found by the last search; an empty string means none was
     * found.
     */
    public String templateJsonPath = "";
    /**
     * Result code of the most recent unzip; 0 means success.
     */
    private int mLastUnzipResult;

    public RIJLightEffectDownloadService(Context context, DownLoaderInterface downLoaderInterface) {
        mContext = context;
        this.downLoaderInterface = downLoaderInterface;
        mDownloadMap = new HashMap<>();
    }

    /**
     * Walks the tree depth-first and records the parent folder of each template.json it meets, so
     * with several matches the last one visited is kept.
     */
    private void findMagicTemplateFilePath(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        File[] files = file.listFiles();
        if (files == null)
            return;
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                findMagicTemplateFilePath(files[i].getAbsolutePath());
            } else {
                if (files[i].getName().equals("template.json")) {
                    File magicParent = files[i].getParentFile();
                    templateJsonPath = Objects.requireNonNull(magicParent).getAbsolutePath();
                }
            }
        }
    }

    /**
     * The zip's file name is built from the string passed in; the only caller passes itemName, not
     * the online URL.
     */
    private String getDownloadPath(String url) {
        return mContext.getExternalFilesDir(null).getAbsolutePath() + File.separator +
                ".material_download_dir" + File.separator +
                url + ".zip";
    }

    /**
     * The result code is logged and kept in mLastUnzipResult for the caller.
     */
    private void unZipToTargetPath(String zipFilePath, String dstDir) {
        LightLog.i(TAG, "unzip zipFilePath:" + zipFilePath + " dstDir:" + dstDir);
        int ret = GZipUtil.unZipFolder(zipFilePath, dstDir);
        mLastUnzipResult = ret;
        LightLog.i(TAG, "delete dir " + zipFilePath);
        if (ret == 0) {
            LightLog.i(TAG, "unzip is ok!");
        } else {
            LightLog.i(TAG, "unzip failed!code:" + ret);
        }
    }

    @Override
    public void cancelDownload(EffectProcessItem processItem) {
        // Items never started through startDownloadObserver have no map entry and are ignored.
        if (processItem == null || mDownloadMap.get(processItem.itemOnLineUrl) == null) {
            return;
        }
        if (downLoaderInterface != null) {
            downLoaderInterface.cancel(processItem.itemOnLineUrl);
            // The failed status is set and posted only when a downloader was there to cancel the
            // task.
            processItem.itemDownloadStatus = EffectProcessItem.EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_FAILED;
            MutableLiveData<EffectProcessItem> data = mDownloadMap.get(processItem.itemOnLineUrl);
            if (data != null) {
                data.postValue(processItem);
            }
        }
    }

    @Override
    public void setDownLoaderInterface(DownLoaderInterface downLoaderInterface) {
        this.downLoaderInterface = downLoaderInterface;
    }

    @Override
    public LiveData<EffectProcessItem> startDownloadObserver(EffectProcessItem processItem) {
        LightLog.d("LightEffectDownloadService", "start download:" + processItem.itemId);
        // A new LiveData is made on every call; starting the same URL again replaces the map
        // entry, so the earlier LiveData receives no later updates.
        MutableLiveData<EffectProcessItem> data = new MutableLiveData<>();
        if (downLoaderInterface != null) {
            mDownloadMap.put(processItem.itemOnLineUrl, data);
            downLoaderInterface.start(processItem.itemOnLineUrl, getDownloadPath(processItem.itemName), 4, -1, downloadListener);
            processItem.itemDownloadStatus = EffectProcessItem.EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_DOWNLOADING;
        } else {
            LightLog.w(TAG, "no downloader:");
            processItem.itemDownloadStatus = EffectProcessItem.EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_FAILED;
        }
        // Posted even on failure so observers see DOWNLOADING or FAILED at once; postValue applies
        // asynchronously, so getValue may still be null in an early callback.
        data.postValue(processItem);
        return data;
    }

    private final IDownLoaderListener downloadListener = new IDownLoaderListener() {
        @Override
        public void onFail(int errorCode, final String url, final String fileSavePath ) {
            LiveLogger.onlineLogImmediately().e("下载Light特效失败", "LightEffectDownloadService", "download failed! errorCode: " + errorCode + ", url:" + url + ", savePath:" + fileSavePath);
            // 失败了文件也删除
            if (mDownloadMap.containsKey(url)) {
                FileUtil.deleteFile(fileSavePath);
                MutableLiveData<EffectProcessItem> data = mDownloadMap.get(url);
                // While the posted item is not yet readable from the LiveData, the failed status
                // is not posted.
                if (data != null && data.getValue() != null) {
                    EffectProcessItem effectItem = data.getValue();
                    effectItem.itemDownloadStatus = EffectProcessItem.EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_FAILED;
                    data.postValue(effectItem);
                }
            } else {
                LightLog.w(TAG, "url not in task list!");
            }

        }

        @Override
        public void onDownloadStateChanged(int downloadState, String url, String fileSavePath, int durationMs) {

        }

        @Override
        public void onProgress(String url, long totalSize, int bps, int rate) {

        }

        @Override
        public void onSuccess(final String url, final String fileSavePath) {
            MutableLiveData<EffectProcessItem> data = null;
            if (mDownloadMap.get(url) != null) {
                data = mDownloadMap.get(url);
            } else {
                LightLog.w(TAG, "url not in task list!");
                return;
            }
            // As with onFail, nothing is posted while the LiveData has no value yet.
            if(data != null && data.getValue() != null) {
                EffectProcessItem effectItem = data.getValue();
                // The unzip result comes back through mLastUnzipResult rather than a return value
                // and is checked right below.
                unZipToTargetPath(fileSavePath, effectItem.itemLocalUrl);
                // The zip is deleted whether or not the unzip succeeded.
                FileUtil.deleteFile(fileSavePath);
                effectItem = data.getValue();
                if (mLastUnzipResult != 0) {
                    effectItem.itemDownloadStatus = EffectProcessItem.EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_FAILED;
                    data.postValue(effectItem);
                    return;
                }
                if(effectItem.itemType == EffectProcessItem.EffectType.ITEM_TYPE_MAGIC) {
                    // Reset before the search so a path found for an earlier item cannot be reused
                    // for this one.
                    templateJsonPath = "";
                    findMagicTemplateFilePath(effectItem.itemLocalUrl);
                    // If no template.json was found, itemLocalUrl stays the unzip directory.
                    if (!templateJsonPath.isEmpty()) {
                        effectItem.itemLocalUrl = templateJsonPath;
                    }
                }
                LightLog.i(TAG, "target path: " + effectItem.itemLocalUrl);
                effectItem.itemDownloadStatus = EffectProcessItem.EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_DOWNLOADED;
                data.postValue(effectItem);
            }
        }
    };
}

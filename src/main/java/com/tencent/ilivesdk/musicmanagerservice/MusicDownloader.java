/*
 * Downloads the two audio tracks of a song and reports progress, completion or failure to a
 * listener for that song. download registers the item under both derived file paths, seeds their
 * status and progress, stores the listener, and starts both downloads through one shared
 * IDownLoaderListener. That listener routes events back by file path, or by url for progress. The
 * two paths of a song are linked through getMusicItemAnotherFilePath. Paths are built from
 * mFileFolder, so setFolder must run before download, or the paths begin with "null".
 * downloadComplete and downloadFailed are posted to the UI thread, while progress updates run on
 * whatever thread delivers the event.
 */
package com.tencent.ilivesdk.musicmanagerservice;

import android.text.TextUtils;

import com.tencent.falco.base.libapi.downloader.DownLoaderInterface;
import com.tencent.falco.base.libapi.downloader.IDownLoaderListener;
import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.music.MusicItem;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilivesdk.musicmanagerservice_interface.MusicDownloaderInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Each song is two downloads, accompaniment and original, keyed by local file path. Progress is
 * the average of the two, and completion is reported once both have succeeded or have no url.
 */
public class MusicDownloader implements MusicDownloaderInterface {
    private static final String TAG = "MusicDownloader";
    private static final String ORIGIN_SUFFIX = "_origin";
    private static final String ACCOMPANY_SUFFIX = "_accompany.tkm";
    private DownLoaderInterface mDownloader;
    private String mFileFolder;
    private LogInterface log;
    /**
     * One timestamp is shared by all downloads, so progress throttling is global rather than per
     * url.
     */
    private long mLastUpdateProgressTime = 0;

    /**
     * This is keyed by both file paths of each song. Two songs with the same songId share paths,
     * so the later download overwrites the earlier entry.
     */
    private Map<String, MusicItem> mMusicItems = new HashMap<>();
    private Map<String, String> mMusicUrls = new HashMap<>();
    /**
     * Each file path is DOWNLOADING once download starts, and DOWNLOADED after a success or after
     * a failure with an empty url. Entries are never removed.
     */
    private Map<String, Integer> mDownloadStatus = new HashMap<>();
    private Map<String, Integer> mDownloadProgressInfo = new HashMap<>(); //下载进度信息(key: 音乐的存储路径, 包含后缀ACCOMPANY_SUFFIX或者ORIGIN_SUFFIX)
    /**
     * Maps url to file path. It is filled only for non-empty urls and read only by onProgress.
     */
    private Map<String, String> mFilePathMap = new HashMap<>();
    /**
     * Keyed through MusicItem's equals and hashCode. The entry is removed when the song completes
     * or when a track fails with a url, so each registered listener gets at most one
     * downloadComplete or downloadFailed.
     */
    private Map<MusicItem, MusicDownloadListener> mCallBackMap = new HashMap<>();

    private static final int PROGRESS_INTERVAL_TIME = 100; //ms
    private static final int DOWNLOADING = 1;
    private static final int DOWNLOADED = 2;

    public MusicDownloader(DownLoaderInterface downLoaderInterface, LogInterface logInterface) {
        mDownloader = downLoaderInterface;
        log = logInterface;
    }

    private IDownLoaderListener mMusicItemDownloadListener = new IDownLoaderListener() {
        @Override
        public void onDownloadStateChanged(int i, String url, String filePath, int ext) {
            log.i(TAG, "DownloadListener, onDownloadStateChanged, state: " + i + " savePath: "+ filePath + " url:" + url);
        }

        @Override
        public void onSuccess(String url, String filePath) {
            //在每个资源成功或者失败后, 都进行回调
            log.i(TAG, "DownloadListener, onSuccess: " + filePath);
            // A file without a url ends in onDownloadComplete too, so a song with one track still
            // completes; a failed download of a url goes to downloadFailed instead.
            onDownloadComplete(url, filePath, true);
        }

        @Override
        public void onProgress(String url, long fileLen, int percent, int finished) {
            log.i(TAG, "DownloadListener, onProgress, totalLength: " + fileLen + " percent:" + percent + " url:" + url);
            
            long currentTime = System.currentTimeMillis();
            // Events arriving within 100 ms of the last handled one, from any url, are dropped
            // along with their percent, so stored progress can lag. The timestamp advances even
            // when no listener is found.
            if ((currentTime - mLastUpdateProgressTime) > PROGRESS_INTERVAL_TIME) {

                String filePath = mFilePathMap.get(url);
                MusicDownloadListener musicItemDownloadListener = getMusicDownloadListener(filePath);
                if (null != musicItemDownloadListener) {
                    log.i(TAG, "DownloadListener, onProgress, totalLength: " + fileLen + " percent:" + percent + " url:" + url);
                    MusicItem musicItem = getMusicItemNew(filePath);
                    mDownloadProgressInfo.put(filePath, percent);
                    musicItemDownloadListener.onProgressUpdate(musicItem, getDownloadPercentOfMusicItem(filePath));
                }
                mLastUpdateProgressTime = System.currentTimeMillis();
            }
        }

        @Override
        public void onFail(final int errorcode, final String url, String filePath) {
            //在每个资源成功或者失败后, 都进行回调
            LiveLogger.onlineLogImmediately().e("下载音乐资源失败", TAG, "DownloadListener, onFail, errorCode: " + errorcode + ", savePath: " + filePath + ", url:" + url);
            if (TextUtils.isEmpty(url)) {
                onDownloadComplete(url, filePath, false);
                return;
            }
            final MusicItem musicItem = getMusicItemNew(filePath);
            // Removing the listener first means the sibling track's later events find no listener,
            // so no completion is reported after a failure. The status entries are left as they
            // are.
            final MusicDownloadListener musicItemDownloadListener = mCallBackMap.remove(musicItem);
            if (null != musicItemDownloadListener) {
                ThreadCenter.postDefaultUITask(new Runnable() {
                    @Override
                    public void run() {
                        musicItemDownloadListener.downloadFailed(musicItem, url, errorcode, "");
                    }
                });
            }
        }
    };

    private MusicItem getMusicItemNew(String url) {
        MusicItem musicItem = mMusicItems.get(url); // * 所有的资源是区分大小写的
        return musicItem;
    }

    private String getOriginFilePath(String songId) {
        return mFileFolder + songId + ORIGIN_SUFFIX; // * 所有的资源是区分大小写的
    }

    private String getAccompanyFilePath(String songId) {
        return mFileFolder + songId + ACCOMPANY_SUFFIX; // * 所有的资源是区分大小写的
    }

    /**
     * The sibling is found by suffix, with accompaniment checked first. A path with neither suffix
     * gives an empty string. The path must be registered in mMusicItems, because the item's songId
     * is read.
     */
    private String getMusicItemAnotherFilePath(String filePath) {
        MusicItem musicItem = getMusicItemNew(filePath);
        String anotherFilePath = "";
        if (filePath.endsWith(ACCOMPANY_SUFFIX)) {
            anotherFilePath = getOriginFilePath(musicItem.songId);
        } else if (filePath.endsWith(ORIGIN_SUFFIX)) {
            anotherFilePath = getAccompanyFilePath(musicItem.songId);
        }
        return anotherFilePath;
    }

    private String getOriginUrl(String filePath) {
        return getMusicItemNew(filePath).originalUrl;
    }

    private String getAccompanyUrl(String filePath) {
        return getMusicItemNew(filePath).accompanyUrl;
    }

    /**
     * Adds the stored percents of this track and its sibling and halves the sum with integer
     * division; a missing entry counts as 0. For example, accompaniment 60 and original 35 give 95
     * / 2 = 47.
     */
    private int getDownloadPercentOfMusicItem(String filePath) {
        String anotherFilePath = getMusicItemAnotherFilePath(filePath);
        int percent;
        if (!mDownloadProgressInfo.containsKey(filePath)) {
            percent = 0;
        } else {
            percent = mDownloadProgressInfo.get(filePath);
        }

        if (!mDownloadProgressInfo.containsKey(anotherFilePath)) {
            percent += 0;
        } else {
            percent += mDownloadProgressInfo.get(anotherFilePath);
        }
        return  (percent) / 2;
    }

    private MusicDownloadListener getMusicDownloadListener(String filePath) {
        MusicItem musicItem = getMusicItemNew(filePath);
        MusicDownloadListener musicDownloadListener = null;
        if (null != musicItem) {
            musicDownloadListener = mCallBackMap.get(musicItem);
        }
        return musicDownloadListener;
    }

    /**
     * An empty sibling path, from a path with neither suffix, always gives false.
     */
    private boolean isMusicItemDownloadComplete(String filePath) {
        String anotherFilePath = getMusicItemAnotherFilePath(filePath);
        return mDownloadStatus.containsKey(filePath) && mDownloadStatus.get(filePath) == DOWNLOADED &&
                (!TextUtils.isEmpty(anotherFilePath) && mDownloadStatus.containsKey(anotherFilePath)
                        && mDownloadStatus.get(anotherFilePath) == DOWNLOADED);
    }

    private void onDownloadComplete(String url, String filePath, boolean success) {
        log.i(TAG, "download status change to downloaded, url: "+url);
        // Only the second track of a song to reach this point passes the check below and triggers
        // the song callbacks.
        mDownloadStatus.put(filePath, DOWNLOADED);
        mDownloadProgressInfo.put(filePath, 100);
        mMusicUrls.put(filePath, url); //记录下载完毕的路径

        if (isMusicItemDownloadComplete(filePath)) { //确实下载完毕
            final String savePath = filePath;
            final MusicItem musicItem = getMusicItemNew(filePath);
            final MusicDownloadListener musicItemDownloadListener = getMusicDownloadListener(filePath);
            // Removing the listener before notifying means a repeated completion event for the
            // song cannot report twice.
            mCallBackMap.remove(musicItem);
            if (null != musicItemDownloadListener) {
                // This final 100 goes out at once on the current thread, before the posted
                // downloadComplete runs on the UI thread.
                musicItemDownloadListener.onProgressUpdate(musicItem, 100); //直接将100传递过去
                ThreadCenter.postDefaultUITask(
                        new Runnable() {
                            @Override
                            public void run() {
                                // The urls are read from mMusicItems through the saved path when
                                // the task runs. The file paths are rebuilt from songId and the
                                // current mFileFolder.
                                musicItemDownloadListener.downloadComplete(musicItem,
                                        getOriginUrl(savePath), getOriginFilePath(musicItem.songId),
                                        getAccompanyUrl(savePath), getAccompanyFilePath(musicItem.songId)
                                );
                            }
                        }
                );
            }
        }
    }

    /**
     * Calling this again for the same songId resets both tracks to DOWNLOADING and 0 percent. An
     * equal item replaces the stored listener.
     */
    @Override
    public void download(MusicItem musicItem, MusicDownloadListener musicDownloadListener) {
        //将musicItem信息缓存起来下载完毕后能方便查询和processFilePath对应起来
        String accompanyPath = getAccompanyFilePath(musicItem.songId);
        String originaPath = getOriginFilePath(musicItem.songId);
        mMusicItems.put(accompanyPath, musicItem);
        mMusicItems.put(originaPath, musicItem);

        mDownloadProgressInfo.put(accompanyPath, 0);
        mDownloadProgressInfo.put(originaPath, 0);

        //缓存下载回调, 下载完毕后能方便查询和processFilePath对应起来
        mCallBackMap.put(musicItem, musicDownloadListener);
        log.i(TAG, "downloadMusicItem: " + musicItem.songName);

        mDownloadStatus.put(accompanyPath, DOWNLOADING);
        mDownloadStatus.put(originaPath, DOWNLOADING);

        log.i(TAG, "add url to download list, url: "+musicItem.accompanyUrl+" status: "+"DOWNLOADING");
        log.i(TAG, "add url to download list, url: "+musicItem.originalUrl+" status: "+"DOWNLOADING");

        mDownloader.start(musicItem.accompanyUrl, accompanyPath, 0, -1, mMusicItemDownloadListener);
        mDownloader.start(musicItem.originalUrl, originaPath, 0, -1, mMusicItemDownloadListener);

        if (!TextUtils.isEmpty(musicItem.accompanyUrl)) {
            mFilePathMap.put(musicItem.accompanyUrl, accompanyPath);
        }

        if (!TextUtils.isEmpty(musicItem.originalUrl)) {
            mFilePathMap.put(musicItem.originalUrl, originaPath);
        }
    }

    @Override
    public void setFolder(String folder) {
        // folder must be non-null. A missing trailing slash is added, so "/sdcard/music" becomes
        // "/sdcard/music/", and song "42" then gets "/sdcard/music/42_origin".
        if (folder.endsWith("/")) {
            mFileFolder = folder;
        } else {
            mFileFolder = folder + "/";
        }
    }
}

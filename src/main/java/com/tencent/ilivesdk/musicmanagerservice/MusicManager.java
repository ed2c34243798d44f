/*
 * Plays a list of accompaniment tracks through a MusicDubInterface engine and keeps a
 * caller-supplied AccompanyStatus up to date. playMusic(list, index) stores the list and starts
 * one item. Each item first gets its full info, either from the mFinalMusicList cache or through
 * the CGI helper, whose callback caches it. It is then downloaded, and the download listener
 * re-inits the engine, opens the origin and accompaniment files, plays them and notifies the
 * listeners. Engine event 0 calls playNext, which picks the next index from the loop mode, so
 * mCurrentPlayIndex, mNextPlayOffset and mAccompanyStatus are shared by the playback, deletion and
 * query paths. setAccompanyStatus must be called before playback, because those paths read
 * mAccompanyStatus without a null check.
 */
package com.tencent.ilivesdk.musicmanagerservice;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Pair;

import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.music.AccompanyStatus;
import com.tencent.falco.base.libapi.music.MusicDubInterface;
import com.tencent.falco.base.libapi.music.MusicDubNotify;
import com.tencent.falco.base.libapi.music.MusicItem;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilivesdk.musicmanagerservice_interface.MusicCgiHelperInterface;
import com.tencent.ilivesdk.musicmanagerservice_interface.MusicDownloaderInterface;
import com.tencent.ilivesdk.musicmanagerservice_interface.MusicManagerServiceInterface;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MusicManager {
    private static final String TAG = "MusicManager";

    private LogInterface log;
    /**
     * Index into mMusicList of the current track; in single mode it is read modulo the list size,
     * and in loop mode it is wrapped when it advances.
     */
    private int mCurrentPlayIndex;
    /**
     * Holds the caller's list reference as passed to playMusic, so deleteMusic removes items from
     * the caller's own list.
     */
    private List<MusicItem> mMusicList;
    private BroadcastReceiver mHeadSetReceiver;
    private AudioManager mAudioManager;
    private ToastInterface mToast;

    private Context mContext;
    private MusicCgiHelperInterface mMusicCgiHelper;
    private MusicDubInterface mMusicDubInterface;
    private MusicDownloaderInterface mMusicDownloader;
    /**
     * 已拉取到完整信息的音乐
     */
    private List<MusicItem> mFinalMusicList = new ArrayList<>();

    private MusicManagerServiceInterface.MusicStatusListener mMusicStatusListener;
    private MusicManagerServiceInterface.LyricDisplayListener mLyricDisplayListener;

    /**
     * The same object the caller passed in; this class writes isPlaying, playingMusic,
     * musicResStatus and musicStatus on it directly.
     */
    private AccompanyStatus mAccompanyStatus;

    /**
     * Pending index correction left by loop-mode deletions, usually negative; playNext and
     * getMusicPlayTimeStamp add it to the index once and reset it to 0.
     */
    private int mNextPlayOffset = 0;

    /**
     * songId of the last download that was already retried once.
     */
    private String mRetriedSongId;

    /**
     * The headset receiver is registered here, so plug events reach the engine from construction
     * on, even before any playback.
     */
    public MusicManager(Context context,
                        ToastInterface toastInterface,
                        LogInterface logInterface,
                        MusicCgiHelperInterface musicCgiHelperInterface,
                        MusicDubInterface musicDubInterface,
                        MusicDownloaderInterface musicDownloaderInterface) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mContext = context;
        log = logInterface;
        mToast = toastInterface;
        mMusicCgiHelper = musicCgiHelperInterface;
        mMusicDubInterface = musicDubInterface;
        mMusicDownloader = musicDownloaderInterface;
        initHeadStatusListener();
    }

    /**
     * Builds a log string from the list by appending "name, " per item, then cutting the last two
     * characters; for songs A and B it goes "[ A, B, " to "[ A, B" to "[ A, B ]".
     */
    private String getAllMusicName() {
        String allMusicName = "[ ";
        for (MusicItem item : mMusicList) {
            allMusicName += item.songName + ", ";
        }
        allMusicName = allMusicName.substring(0, allMusicName.length() - 2);
        allMusicName += " ]";
        return allMusicName;
    }

    /**
     * Linear search of the full-info cache by songId; returns null both for a null argument and
     * for a song not fetched yet, which sends playMusic down the CGI path.
     */
    private MusicItem getFullInfoMusic(MusicItem musicItem) {
        if (musicItem == null) {
            return null;
        }
        for(MusicItem other : mFinalMusicList) {
            if(other.songId.equals(musicItem.songId)) {
                return other;
            }
        }
        return null;
    }

    private MusicDubInterface getMusicService() {
        return mMusicDubInterface;
    }

    private void initHeadStatusListener() {
        mHeadSetReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The extra "state" is 0 when the headset is unplugged and 1 when it is plugged
                // in; any other value, or a missing extra, changes nothing. Mixing stays on in
                // both cases and only loopback follows the headset.
                if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                    if (intent.hasExtra("state")) {
                        // 未接入耳机，关闭耳返
                        if (intent.getIntExtra("state", 0) == 0) {
                            enableMix(1);
                            enableLoopback(0);
                        }
                        // 接入耳机，开启耳返
                        else if (intent.getIntExtra("state", 0) == 1) {
                            enableMix(1);
                            enableLoopback(1);
                        }
                    }
                }
            }
        };
        IntentFilter headSetFilter = new IntentFilter();
        headSetFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        mContext.registerReceiver(mHeadSetReceiver, headSetFilter);
    }

    /**
     * Runs on every playMusic(list, index) call and replaces the engine's notify each time; only
     * event 0 advances playback, other events are just logged, and the callback always returns 0.
     */
    private void initMusicService() {
        getMusicService().setNotify(new MusicDubNotify() {
            @Override
            public int musicDubNotify(int event) {
                log.i(TAG, "on musicDubNotify, event: " + event);

                if (event == 0) {
                    playNext();
                }
                return 0;
            }

            @Override
            public void onPushMusicDubLrcTime(long currentPlayingPts, long offset) {

            }
        });

    }

    /**
     * Both branches end in mMusicDownloadListener: a cached item is downloaded at once, while an
     * uncached one is fetched first and downloaded from mFetchMusicCallBack.
     */
    private void playMusic(MusicItem musicItem) {
        log.i(TAG, "playMusic: " + musicItem.songName);
        log.i(TAG, "Music List: " + getAllMusicName());

        MusicItem fullInfoMusic = getFullInfoMusic(musicItem);
        if(fullInfoMusic != null) {
            mMusicDownloader.download(fullInfoMusic, mMusicDownloadListener);
        } else {
            mMusicCgiHelper.fetchMusicFullInfo(musicItem, mFetchMusicCallBack);
        }
    }

    private void playNext() {
        // An empty list, for example after every song was deleted, stops playback: isPlaying is
        // cleared and STOP is sent instead of indexing an empty list.
        if (mMusicList.size() == 0) {
            mAccompanyStatus.isPlaying = false;
            if (mMusicStatusListener != null) {
                mMusicStatusListener.onMusicStatusChanged(
                        MusicManagerServiceInterface.MusicStatusListener.ChangeAction.STOP);
            }
        } else {
            MusicItem musicItem;
            if (mAccompanyStatus.loopMode == AccompanyStatus.LoopMode.LOOP) {
                // Folds in the deletion offset; e.g. with [A,B,C] playing B at index 1, deleting B
                // leaves [A,C] and offset -1, so (1 + 1 - 1) % 2 = 1 selects C.
                mCurrentPlayIndex = (mCurrentPlayIndex + 1  + mNextPlayOffset) % mMusicList.size();
                musicItem = mMusicList.get(mCurrentPlayIndex);
                mNextPlayOffset = 0;
                log.i(TAG, "playNext, on loop: " + musicItem.songName + " currentMusicIndex: " + mCurrentPlayIndex);
            } else {
                // Every mode other than LOOP replays the same index, taken modulo the size in case
                // deletions shrank the list.
                musicItem = mMusicList.get(mCurrentPlayIndex % mMusicList.size());
                log.i(TAG, "playNext, on single: " + musicItem.songName + " currentMusicIndex: " + mCurrentPlayIndex);
            }
            playMusic(musicItem);
        }
    }

    /**
     * 拉取音乐完整信息的回调
     */
    private MusicCgiHelperInterface.FetchMusicCallBack mFetchMusicCallBack = new MusicCgiHelperInterface.FetchMusicCallBack() {

        // A null response or one without "result" only shows a toast; otherwise result.music is
        // parsed, added to the full-info cache so later plays skip the fetch, and downloaded. Any
        // parse exception ends in the same toast.
        @Override
        public void onCallBack(JSONObject ret) {
            if(ret == null || !ret.has("result")) {
                mToast.showToast("获取伴奏信息失败");
                LiveLogger.onlineLogImmediately().w("直播页面伴奏拉取失败", TAG, "downloadMusicFromCgi  onDownLoadFailed, ret = " + ret);
                return;
            }
            try {
                JSONObject rspBody = ret.getJSONObject("result");
                JSONObject musicJson = rspBody.getJSONObject("music");
                MusicItem musicItem = MusicItem.parse(musicJson);

                mFinalMusicList.add(musicItem);
                mMusicDownloader.download(musicItem, mMusicDownloadListener);
            } catch (Exception e) {
                mToast.showToast("获取伴奏信息失败");
                LiveLogger.onlineLogImmediately().e("直播页面伴奏拉取失败", TAG, "rsp = " + ret.toString());
                e.printStackTrace();
            }
        }
    };

    private MusicDownloaderInterface.MusicDownloadListener mMusicDownloadListener = new MusicDownloaderInterface.MusicDownloadListener() {
        @Override
        public void downloadComplete(MusicItem musicItem, String originUrl, String originFile, String musicUrl, String musicFile) {
            // Clears the retry marker on success, so a later failure of any song, including this
            // one, gets its one retry again.
            mRetriedSongId = null;
            // Bit 0x1 means the accompaniment URL is missing and 0x2 means the origin URL is
            // missing; e.g. only the accompaniment URL empty gives tag 1, ORIGIN_ONLY, and
            // musicFile is blanked so open gets "" for it.
            int tag = 0;
            if (TextUtils.isEmpty(musicUrl)) {
                tag |= 0x1;
                musicFile = "";
            }
            if (TextUtils.isEmpty(originUrl)) {
                tag |= 0x2;
                originFile = "";
            }
            switch (tag) {
                case 3:
                    // 伴奏和原唱都获取失败
                    mAccompanyStatus.musicResStatus = AccompanyStatus.MusicResStatus.NONE;
                    break;

                case 2:
                    // 仅伴奏获取成功
                    mAccompanyStatus.musicResStatus = AccompanyStatus.MusicResStatus.ACCOMPANY_ONLY;
                    mAccompanyStatus.musicStatus = AccompanyStatus.MusicStatus.ACCOMPANY;
                    break;

                case 1:
                    // 仅原唱获取成功
                    mAccompanyStatus.musicResStatus = AccompanyStatus.MusicResStatus.ORIGIN_ONLY;
                    mAccompanyStatus.musicStatus = AccompanyStatus.MusicStatus.ORIGIN;
                    break;

                // With both or neither resource present, musicStatus keeps whatever value the
                // caller left in it.
                case 0:
                    // 两个资源都获取成功
                    mAccompanyStatus.musicResStatus = AccompanyStatus.MusicResStatus.BOTH;
                    break;
            }
            // The engine is stopped and re-initialised before each track; if init fails, no
            // playback starts and isPlaying and the listeners stay untouched.
            getMusicService().stop(1);
            boolean isInitSuccess = getMusicService().init();
            if (!isInitSuccess) {
                log.e(TAG, "init MusicService failed");
                return;
            }
            if (mAudioManager == null) {
                return;
            }
            // accompanyVolume is read as a percentage, so 80 becomes 0.8f; setVolume only posts to
            // the UI thread, so it can take effect after play starts.
            float playVoice = mAccompanyStatus.accompanyVolume / 100f;
            log.i(TAG, "set volume: " + playVoice);
            setVolume(playVoice);

            if (mAudioManager.isWiredHeadsetOn()) {
                //接入有线耳机，开耳返，开始混音
                log.e("enableMix", "init flag:1");
                enableMix(1);
                enableLoopback(1);
            } else {
                //未接入有线耳机，关闭耳返
                log.e("enableMix", "init flag:0");
                enableMix(1);
                enableLoopback(0);
            }
            // If open fails nothing further happens: no play, no START and no state change.
            if (getMusicService().open(originFile, musicFile)) {

                boolean isPlaySuccess = getMusicService().play();
                // getMusicPlayTimeStamp also applies and resets mNextPlayOffset, so any deletion
                // correction still pending is used up here.
                mAccompanyStatus.playingMusic = getMusicPlayTimeStamp().first;
                mAccompanyStatus.isPlaying = true;
                if (mLyricDisplayListener != null) {
                    mLyricDisplayListener.displayLyric(musicItem);
                }

                // The engine's own looping is switched off; playlist repetition comes from
                // playNext on notify event 0.
                getMusicService().enableLoop(0);
                // Mode 2 is the accompaniment track and 1 the origin track, the same codes
                // accompanyMode and originMode send.
                getMusicService().switchMode(
                        mAccompanyStatus.musicStatus == AccompanyStatus.MusicStatus.ACCOMPANY ? 2 : 1);
                log.i(TAG, "init MusicServiceStatus, musicStatus: " +
                        (mAccompanyStatus.musicStatus == AccompanyStatus.MusicStatus.ACCOMPANY ? "accompany " : "origin "));

                if (mMusicStatusListener != null) {
                    mMusicStatusListener.onMusicStatusChanged(MusicManagerServiceInterface.MusicStatusListener.ChangeAction.START);
                }

                String musicinfo;
                if (musicItem != null) {
                    musicinfo = musicItem.toJson().toString();
                } else {
                    musicinfo = "null";
                }
                LiveLogger.onlineLog().i("直播页面播放伴奏成功", TAG, "is play success: " + isPlaySuccess + ", music info = " + musicinfo);

            }
        }


        @Override
        public void onProgressUpdate(MusicItem musicItem, int progress) {

        }

        @Override
        public void downloadFailed(MusicItem musicItem, String url, int errorCode, String errorMsg) {
            // Retries the item passed in once with the same listener; a second failure of the
            // same song shows a toast instead of starting another download.
            if (musicItem != null && !musicItem.songId.equals(mRetriedSongId)) {
                mRetriedSongId = musicItem.songId;
                mMusicDownloader.download(musicItem, mMusicDownloadListener);
            } else {
                mToast.showToast("获取伴奏信息失败");
            }
            // Logged on every failure, including the first one that triggers the retry.
            LiveLogger.onlineLogImmediately().e("直播界面下载伴奏失败", TAG, "url = " + url + ", errorCode = " + errorCode + ", errorMsg = " + errorMsg);

        }
    };

    /**
     * The engine call is posted to the UI thread instead of being made inline.
     */
    private void setVolume(final float voice) {
        ThreadCenter.postDefaultUITask(new Runnable() {
            @Override
            public void run() {
                getMusicService().setVolume(voice);
            }
        });
    }

    /**
     * Only the engine mode changes; mAccompanyStatus.musicStatus is not updated here.
     */
    public void accompanyMode() {
        log.i(TAG, "switch to accompany music mode");
        ThreadCenter.postDefaultUITask(new Runnable() {
            @Override
            public void run() {
                getMusicService().switchMode(2);
            }
        });
    }

    /**
     * Needs a list set by playMusic first. Only the first item with a matching songId is removed,
     * and break keeps the loop from running on over the shortened list.
     */
    public void deleteMusic(String currentMusicId) {
        for (int i = 0 ; i < mMusicList.size(); i++) {
            MusicItem musicItem = mMusicList.get(i);
            if (musicItem.songId.equals(currentMusicId)) {
                if (mAccompanyStatus.loopMode == AccompanyStatus.LoopMode.LOOP) {
                    // Deleting at or before the current index shifts the next song down by one, so
                    // offset -1 cancels one step of playNext's +1.
                    if (mCurrentPlayIndex >= i) {
                        mNextPlayOffset--;
                    }
                } else if (mAccompanyStatus.loopMode == AccompanyStatus.LoopMode.SINGLE) {
                    // In single mode the index is only lowered when an earlier item goes, so it
                    // keeps pointing at the same song; if the current song is deleted, the index
                    // now names the one that moved into its place.
                    if (mCurrentPlayIndex > i) {
                        mCurrentPlayIndex--;
                    }
                }
                LiveLogger.onlineLogImmediately().i("直播界面删除伴奏成功", TAG, "delete music: " + musicItem.songName +
                        " from music list, current music list: " + getAllMusicName());
                mMusicList.remove(musicItem);
                break;
            }
        }
    }

    public void enableLoopback(int flag) {
    }

    public void enableMix(int flag) {
        log.i(TAG, "enable mix, set flag:" + flag);
        getMusicService().enableMix(flag);
    }

    /**
     * Returns the shared object itself, so changes made by either side are seen by both.
     */
    public AccompanyStatus getCurAccompanyStatus() {
        return this.mAccompanyStatus;
    }

    public Pair<MusicItem, Integer> getMusicPlayTimeStamp() {
        int timeStamp = getMusicService().getTimestamp();
        // The double modulo keeps the index in [0, size) even with a negative offset; e.g. index
        // 0, offset -1, size 3 gives -1 % 3 = -1, then (-1 + 3) % 3 = 2. An empty list makes the
        // modulo throw ArithmeticException.
        mCurrentPlayIndex = ((mCurrentPlayIndex + mNextPlayOffset) % mMusicList.size() + mMusicList.size()) % mMusicList.size();
        MusicItem curMusicItem = mMusicList.get(mCurrentPlayIndex);
        mNextPlayOffset = 0;
        return new Pair<>(curMusicItem, timeStamp);
    }

    public MusicItem getPlayingMusicItem() {
        // Unlike getMusicPlayTimeStamp, this neither applies nor resets the pending deletion
        // offset.
        return mMusicList.get(mCurrentPlayIndex % mMusicList.size());
    }

    public void originMode() {
        log.i(TAG, "switch to origin music mode");
        ThreadCenter.postDefaultUITask(new Runnable() {
            @Override
            public void run() {
                getMusicService().switchMode(1);
            }
        });
    }

    /**
     * A null or empty list or an out-of-range start index returns silently without touching
     * current playback; otherwise the notify is re-registered, the old offset is dropped and the
     * new list replaces the old one.
     */
    public void playMusic(List<MusicItem> musicList, int startIndex) {
        if (musicList == null || musicList.size() == 0) {
            return;
        }

        if (startIndex < 0 || startIndex > musicList.size() - 1) {
            return ;
        }

        initMusicService();
        mNextPlayOffset = 0;

        mMusicList = musicList;
        mCurrentPlayIndex = startIndex;
        log.i(TAG, "on playMusic, music list: " + getAllMusicName() + " startIndex: " + startIndex);
        playMusic(mMusicList.get(startIndex));
    }

    public void quitAccompany() {
        // Opening null files detaches the engine from the current track before it is stopped.
        getMusicService().open(null, null);
        getMusicService().stop(1);
    }

    /**
     * After this, START, STOP and lyric callbacks are skipped, because every call site checks
     * these fields for null.
     */
    public void removeAllListeners() {
        mLyricDisplayListener = null;
        mMusicStatusListener = null;
    }

    public void setAccompanyStatus(AccompanyStatus accompanyStatus) {
        mAccompanyStatus = accompanyStatus;
    }

    public void setLyricDisplayListener(MusicManagerServiceInterface.LyricDisplayListener lyricDisplayListener) {
        mLyricDisplayListener = lyricDisplayListener;
    }

    public void setMusicStatusListener(MusicManagerServiceInterface.MusicStatusListener musicStatusListener) {
        mMusicStatusListener = musicStatusListener;
    }

    /**
     * 停止伴奏：音量渐降到 0 后停止播放
     */
    public void stopAccompany() {
        // Fades the engine volume from its current value to 0 over 300 ms, then stops the engine;
        // ValueAnimator needs to be started on a thread with a Looper. A one-element array is used
        // because the listener can only capture effectively final locals but must update the time.
        final long[] lastTime = {System.currentTimeMillis()};
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(getMusicService().getVolume(), 0f);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Volume is set at most once per 50 ms, so the final 0 frame may be skipped;
                // playback still ends through stop(1) in onAnimationEnd.
                if (System.currentTimeMillis() - lastTime[0] > 50) {
                    lastTime[0] = System.currentTimeMillis();
                    getMusicService().setVolume(value);
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Stopping happens only on end; a cancelled fade leaves the track playing at
                // whatever volume it had reached.
                getMusicService().stop(1);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }
}

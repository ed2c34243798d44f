/*
 * Exposes MusicManagerServiceInterface by forwarding almost every call to one MusicManager. The
 * call order matters: init must supply the adapter before onCreate, since onCreate builds the CGI
 * helper, the downloader and the MusicManager from it. Every other call needs onCreate to have run
 * first. The microphone and music-dub volume setters bypass MusicManager and call the adapter's
 * music service directly, which is the same engine instance that onCreate hands to MusicManager.
 */
package com.tencent.ilivesdk.musicmanagerservice;

import android.content.Context;

import com.tencent.falco.base.libapi.music.AccompanyStatus;
import com.tencent.falco.base.libapi.music.MusicItem;
import com.tencent.ilivesdk.musicmanagerservice_interface.MusicManagerServiceAdapter;
import com.tencent.ilivesdk.musicmanagerservice_interface.MusicManagerServiceInterface;

import java.util.List;

public class MusicManagerService implements MusicManagerServiceInterface {

    private Context mContext;
    private MusicManagerServiceAdapter mAdapter;
    private MusicManager mMusicManager;

    @Override
    public void accompanyMode() {
        mMusicManager.accompanyMode();
    }

    @Override
    public void clearEventOutput() {
        mMusicManager.removeAllListeners();
    }

    @Override
    public void deleteMusic(String currentMusicId) {
        mMusicManager.deleteMusic(currentMusicId);
    }

    @Override
    public AccompanyStatus getCurMusicStatus() {
        return mMusicManager.getCurAccompanyStatus();
    }

    @Override
    public MusicItem getPlayingMusicItem() {
        return mMusicManager.getPlayingMusicItem();
    }

    @Override
    public void init(MusicManagerServiceAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void onCreate(Context context) {
        mContext = context;

        MusicCgiHelper musicCgiHelperInterface = new MusicCgiHelper(mAdapter.getHttp(), mAdapter.getLoginService(),
                mAdapter.getLogger(), mAdapter.getAppGeneralInfoService());
        MusicDownloader musicDownloaderInterface = new MusicDownloader(mAdapter.getDownloader(), mAdapter.getLogger());
        musicDownloaderInterface.setFolder(context.getFilesDir().getAbsolutePath());
        mMusicManager = new MusicManager(mContext,
                mAdapter.getToast(),
                mAdapter.getLogger(),
                musicCgiHelperInterface,
                mAdapter.getMusicService(),
                musicDownloaderInterface);
    }

    @Override
    public void onDestroy() {
        mMusicManager.quitAccompany();
    }

    @Override
    public void originMode() {
        mMusicManager.originMode();
    }

    @Override
    public void playMusic(List<MusicItem> musicList, int startIndex) {
        mMusicManager.playMusic(musicList, startIndex);
    }


    @Override
    public void setAccompanyStatus(AccompanyStatus accompanyStatus) {
        mMusicManager.setAccompanyStatus(accompanyStatus);
    }

    @Override
    public void setLyricDisplayListener(LyricDisplayListener lyricDisplayListener) {
        mMusicManager.setLyricDisplayListener(lyricDisplayListener);
    }

    @Override
    public void setMicrophoneVolume(float microphoneVolume) {
        mAdapter.getMusicService().setMicrophoneVolume(microphoneVolume);
    }

    @Override
    public void setMusicDubVolume(float musicDubVolume) {
        mAdapter.getMusicService().setMusicDubVolume(musicDubVolume);
    }

    @Override
    public void setMusicStatusListener(MusicStatusListener musicStatusListener) {
        mMusicManager.setMusicStatusListener(musicStatusListener);
    }

    @Override
    public void stopAccompany() {
        mMusicManager.stopAccompany();
    }
}

package com.tencent.ilivesdk.basemediaservice.push;

import com.tencent.ilivesdk.basemediaservice.interfaces.BaseMediaServiceAdapter;
import com.tencent.ilivesdk.basemediaservice.interfaces.IPlayerStatusNotify;
import com.tencent.ilivesdk.basemediaservice.logic.MediaDataReporter;
import com.tencent.ilivesdk.basemediaservice.logic.VideoQuality;
import com.tencent.ilivesdk.basemediaservice.logic.VideoStatus;

/**
 * The media side of a room for the backend's media pushes: the video state (status, quality, room, anchor) and
 * where a pushed end of the live goes. Held from the room control's init until unInit.
 */
public class BaseMediaPushMgr {
    private BaseMediaServiceAdapter mAdapter;
    private VideoStateAdapter mVideoStateAdapter;
    private IPlayerStatusNotify mPlayerCallback;
    private MediaDataReporter mMediaDataReporter;

    public BaseMediaPushMgr(BaseMediaServiceAdapter adapter, VideoStateAdapter videoStateAdapter,
                            IPlayerStatusNotify playerCallback, MediaDataReporter mediaDataReporter) {
        mAdapter = adapter;
        mVideoStateAdapter = videoStateAdapter;
        mPlayerCallback = playerCallback;
        mMediaDataReporter = mediaDataReporter;
    }

    public void unInit() {
        mAdapter = null;
        mVideoStateAdapter = null;
        mPlayerCallback = null;
        mMediaDataReporter = null;
    }

    /** The video state the push manager reads and updates. */
    public interface VideoStateAdapter {
        long getAnchorUin();

        long getRoomId();

        int getRoomType();

        VideoStatus getVideStatus();

        VideoQuality getVideoQuality();

        void onBeautyChange(int beauty, int whiteface);

        void onPlayOver(String reason);

        void updateVideoQuality(VideoQuality videoQuality);

        void updateVideoStatus(VideoStatus videoStatus);
    }
}

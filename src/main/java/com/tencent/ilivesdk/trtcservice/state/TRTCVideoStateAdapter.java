/*
 * Holds the current video quality and status for the push manager, forwards play-over events to an
 * optional listener, and answers anchor, room and room-type queries from the request info set on
 * it. Until setMediaRequestInfo is called with non-null info, those three getters return 0.
 */
package com.tencent.ilivesdk.trtcservice.state;

import com.tencent.ilivesdk.basemediaservice.interfaces.model.BaseMediaRequestInfo;
import com.tencent.ilivesdk.basemediaservice.logic.VideoQuality;
import com.tencent.ilivesdk.basemediaservice.logic.VideoStatus;
import com.tencent.ilivesdk.basemediaservice.push.BaseMediaPushMgr;

/**
 * TRTC 视频相关状态 adapter
 */

public class TRTCVideoStateAdapter implements BaseMediaPushMgr.VideoStateAdapter {


    /**
     * A new adapter reports quality OK and status STOP until updated.
     */
    private VideoQuality mVideoQuality = VideoQuality.OK;
    private VideoStatus mVideoStatus =VideoStatus.STOP;
    private BaseMediaRequestInfo mMediaRequestInfo;
    private VideoPlayOverListener playOverListener;

    public void setPlayOverListener(VideoPlayOverListener playOverListener) {
        this.playOverListener = playOverListener;
    }

    @Override
    public VideoQuality getVideoQuality() {
        return mVideoQuality;
    }

    @Override
    public void updateVideoQuality(VideoQuality videoQuality) {
        mVideoQuality = videoQuality;
    }

    @Override
    public VideoStatus getVideStatus() {
        return mVideoStatus;
    }

    @Override
    public void updateVideoStatus(VideoStatus videoStatus) {
        mVideoStatus = videoStatus;
    }

    @Override
    public void onPlayOver(String reason) {
        // With no listener set the play-over event is dropped.
        if (playOverListener != null) {
            playOverListener.onPlayOver(reason);
        }
    }

    /**
     * Beauty and whitening changes are ignored.
     */
    @Override
    public void onBeautyChange(int beauty, int whiteface) {

    }

    @Override
    public long getAnchorUin() {
        // 0 stands in whenever no request info has been set.
        return mMediaRequestInfo != null ? mMediaRequestInfo.anchorUin : 0;
    }

    @Override
    public long getRoomId() {
        return mMediaRequestInfo != null ? mMediaRequestInfo.roomId: 0;
    }

    @Override
    public int getRoomType() {
        return mMediaRequestInfo != null ? mMediaRequestInfo.mRoomType: 0;
    }

    public void setMediaRequestInfo(BaseMediaRequestInfo mMediaRequestInfo) {
        this.mMediaRequestInfo = mMediaRequestInfo;
    }

    /**
     * Receives the reason passed to onPlayOver.
     */
    public interface VideoPlayOverListener {
        void onPlayOver(String reason);
    }
}

/*
 * Drives the audience player through one request and callback path. onInflateComponent finds the
 * player container; onEnterRoom sends one stream request, and its reply is parsed, stored by
 * keepStreams and handed to play, which sets up the player service and calls preparePlay.
 * StatusListener then starts playback when the player is ready and turns each player callback into
 * a room event. requestSeq is shared between the request and its reply, and releasePlayer bumps
 * it, so a reply that arrives after exit or after a newer request is ignored. Exit and destroy
 * both release the player.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.ilive.EnterRoomConfig;
import com.tencent.ilive.audience.R;
import com.tencent.ilive.audiencepages.room.events.PlayerCatonEvent;
import com.tencent.ilive.audiencepages.room.events.PlayerStateEvent;
import com.tencent.ilive.audiencepages.room.events.RequestPlayerStopEvent;
import com.tencent.ilive.audiencepages.room.events.VideoMetaChangeEvent;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.events.FirstFrameEvent;
import com.tencent.ilive.pages.room.events.ShowLiveOverEvent;
import com.tencent.ilivesdk.avplayerbuilderservice_interface.AVPlayerBuilderServiceInterface;
import com.tencent.ilivesdk.avplayerservice_interface.PlayerAudioFrameBuffer;
import com.tencent.ilivesdk.avplayerservice_interface.PlayerParams;
import com.tencent.ilivesdk.avplayerservice_interface.PlayerStatusListener;
import com.tencent.ilivesdk.avpreloadservice_interface.AVPreloadTaskInterface;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.model.LiveInfo;
import com.tencent.ilivesdk.roomservice_interface.model.streaminfo.ServiceAddressInfo;
import com.tencent.ilivesdk.roomservice_interface.model.streaminfo.ServiceFrameInfo;
import com.tencent.ilivesdk.roomservice_interface.model.streaminfo.ServiceStreamInfo;
import com.tencent.trpcprotocol.ilive.common.iliveStreamControl.nano.Address;
import com.tencent.trpcprotocol.ilive.common.iliveStreamControl.nano.Frame;
import com.tencent.trpcprotocol.ilive.common.iliveStreamControl.nano.GetLiveStreamsReq;
import com.tencent.trpcprotocol.ilive.common.iliveStreamControl.nano.GetLiveStreamsRsp;

import java.util.Locale;

/**
 * Plays the audience room's stream. Once the room is entered it asks the stream control service for the room's
 * streams in the format the page was opened with ("video_format", an {@link EnterRoomConfig.VideoFormat}), keeps
 * them in the room's LiveInfo (watchMediaInfo, which the other modules read) and plays the suggested level's
 * address through the room's player service into the page's player container. The player's states go out as
 * PlayerStateEvent (an unreachable stream as PLAY_ERROR), its size as VideoMetaChangeEvent, stalls as
 * PlayerCatonEvent, the first frame as FirstFrameEvent, the end of the anchor's push as ShowLiveOverEvent (the live
 * is over); RequestPlayerStopEvent stops it.
 */
public class AudAVPlayerModule extends RoomBizModule {
    private static final String TAG = "AudAVPlayerModule";
    /**
     * The command name sendWithTRpc routes the stream request by.
     */
    static final String GET_LIVE_STREAMS_CMD = "ilive-ilive_stream_control-ilive_stream_control-GetLiveStreams";

    /**
     * Found in onInflateComponent; play puts the player into it, so inflation must come first.
     */
    private FrameLayout playerContainer;
    /**
     * Assigned only in play and nulled by releasePlayer; every caller checks it for null.
     */
    private AVPlayerBuilderServiceInterface playerService;
    /**
     * Counts stream requests; a reply is used only while the number it captured is still current.
     */
    private int requestSeq;

    @Override
    public void onInflateComponent() {
        super.onInflateComponent();
        playerContainer = getRootView().findViewById(R.id.aud_player_container);
    }

    @Override
    public void onInitComponentEvent() {
        super.onInitComponentEvent();
        getEvent().observe(RequestPlayerStopEvent.class, new Observer<RequestPlayerStopEvent>() {
            @Override
            public void onChanged(@Nullable RequestPlayerStopEvent event) {
                if (playerService != null) {
                    playerService.stopPlay();
                }
            }
        });
    }

    @Override
    public void onEnterRoom(boolean success) {
        super.onEnterRoom(success);
        // A failed entry sends no stream request.
        if (!success) {
            return;
        }
        // The first entry captures seq 1; if releasePlayer runs before the reply, requestSeq
        // becomes 2, and the reply with seq 1 is dropped.
        final int seq = ++requestSeq;
        // keepStreams writes into this same LiveInfo, which the other modules read.
        final LiveInfo liveInfo = getRoomEngine().getService(RoomServiceInterface.class).getLiveInfo();
        GetLiveStreamsReq req = new GetLiveStreamsReq();
        req.roomId = liveInfo.roomInfo.roomId;
        req.anchorId = liveInfo.anchorInfo.uid;
        // Asks for one format only, the one the page was opened with.
        req.format = new String[]{videoFormat()};
        getRoomEngine().getService(ChannelInterface.class).sendWithTRpc(GET_LIVE_STREAMS_CMD, MessageNano.toByteArray(req),
                new ChannelCallback() {
                    @Override
                    public void onError(boolean isTimeout, int errCode, String errorMsg) {
                        // Transport errors, error codes in the reply and parse failures all end
                        // here as a logged PLAY_ERROR carrying the code.
                        getLog().e(TAG, "get live streams failed " + errCode + " " + errorMsg);
                        postState(PlayerStateEvent.PlayerState.PLAY_ERROR, errCode);
                    }

                    @Override
                    public void onRecv(byte[] data) {
                        if (seq != requestSeq) {
                            return;
                        }
                        try {
                            GetLiveStreamsRsp rsp = GetLiveStreamsRsp.parseFrom(data);
                            // A non-zero code in the reply goes through onError, reusing its
                            // logging and PLAY_ERROR event.
                            if (rsp.code != 0) {
                                onError(false, rsp.code, rsp.message);
                                return;
                            }
                            keepStreams(liveInfo, rsp);
                        } catch (Exception e) {
                            // Any exception in parsing or in keepStreams is reported with code -1.
                            onError(false, -1, e.getMessage());
                            return;
                        }
                        // play runs only after the streams are stored, and it sits outside the
                        // try, so its exceptions are not turned into PLAY_ERROR here.
                        play(liveInfo);
                    }
                });
    }

    /**
     * The "video_format" extra is the ordinal of VideoFormat. A missing or out-of-range value
     * falls back to index 0, so 1 gives "flv" and 7 gives "rtmp". Locale.ROOT keeps the
     * lower-casing the same on every device locale.
     */
    private String videoFormat() {
        Bundle ext = getRoomBizContext().mEnterRoomInfo == null ? null : getRoomBizContext().mEnterRoomInfo.extData;
        int format = ext == null ? 0 : ext.getInt("video_format", 0);
        EnterRoomConfig.VideoFormat[] formats = EnterRoomConfig.VideoFormat.values();
        return formats[format >= 0 && format < formats.length ? format : 0].name().toLowerCase(Locale.ROOT);
    }

    /**
     * Only the first stream's frames are kept, and frames without addresses are skipped. An empty
     * reply stores an empty stream info, which play then reports as having nothing to play. The
     * suggested level is stored as mLevel.
     */
    private static void keepStreams(LiveInfo liveInfo, GetLiveStreamsRsp rsp) {
        ServiceStreamInfo streamInfo = new ServiceStreamInfo();
        if (rsp.streams != null && rsp.streams.length > 0 && rsp.streams[0].frames != null) {
            for (Frame frame : rsp.streams[0].frames) {
                if (frame.addresses == null || frame.addresses.length == 0) {
                    continue;
                }
                ServiceFrameInfo info = new ServiceFrameInfo();
                info.level = frame.level;
                for (Address address : frame.addresses) {
                    ServiceAddressInfo addressInfo = new ServiceAddressInfo();
                    addressInfo.url = address.url;
                    info.addresses.add(addressInfo);
                }
                streamInfo.frames.add(info);
            }
        }
        liveInfo.watchMediaInfo.serviceStreamInfo = streamInfo;
        liveInfo.watchMediaInfo.mLevel = rsp.sugLevel;
    }

    private void play(LiveInfo liveInfo) {
        ServiceFrameInfo chosen = null;
        // The first frame is chosen by default, then replaced by any frame whose level equals
        // mLevel, with the last match winning. With levels [1,2,3] and a suggested level of 2,
        // level 2 plays; with a suggested level of 5, level 1 plays.
        for (ServiceFrameInfo frame : liveInfo.watchMediaInfo.serviceStreamInfo.frames) {
            if (chosen == null || frame.level == liveInfo.watchMediaInfo.mLevel) {
                chosen = frame;
            }
        }
        if (chosen == null) {
            getLog().e(TAG, "the room has no stream to play");
            postState(PlayerStateEvent.PlayerState.PLAY_ERROR, -1);
            return;
        }
        // Written back so that mLevel names the level that is actually played.
        liveInfo.watchMediaInfo.mLevel = chosen.level;
        playerService = getRoomEngine().getService(AVPlayerBuilderServiceInterface.class);
        playerService.init(context, playerContainer);
        PlayerParams params = new PlayerParams();
        // keepStreams kept only frames that have at least one address, so index 0 exists.
        params.url = chosen.addresses.get(0).url;
        params.videoType = 0;
        playerService.setParams(params);
        playerService.setPlayerSurface();
        // The listener is set before preparePlay so it hears readiness; startPlay waits for
        // onReadyCompleted.
        playerService.setPlayerStatusListener(new StatusListener());
        getLog().i(TAG, "play " + params.url);
        playerService.preparePlay();
    }

    private void postState(PlayerStateEvent.PlayerState state, int errCode) {
        PlayerStateEvent event = new PlayerStateEvent(state);
        event.errCode = errCode;
        getEvent().post(event);
    }

    @Override
    public void onExitRoom(boolean success) {
        super.onExitRoom(success);
        releasePlayer();
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    private void releasePlayer() {
        // Bumping the counter makes any in-flight stream reply stale.
        requestSeq++;
        if (playerService != null) {
            // The player is stopped, then uninitialised, then nulled, so later stop events and
            // ready callbacks skip it. A second release finds null and does nothing.
            playerService.stopPlay();
            playerService.uninit();
            playerService = null;
        }
    }

    private class StatusListener implements PlayerStatusListener {
        @Override
        public void onReadyCompleted() {
            postState(PlayerStateEvent.PlayerState.PREPARE_READY, 0);
            // The ready callback can arrive after release, which has set the service to null.
            if (playerService != null) {
                playerService.startPlay();
            }
        }

        @Override
        public void onFirstFrameCome() {
            postState(PlayerStateEvent.PlayerState.FIRST_FRAME_READY, 0);
            // The first frame is announced both as a player state and as its own event.
            getEvent().post(new FirstFrameEvent());
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            getLog().e(TAG, "play error " + errorCode + " " + errorMsg);
            postState(PlayerStateEvent.PlayerState.PLAY_ERROR, errorCode);
        }

        @Override
        public void onPlayCompleted() {
            postState(PlayerStateEvent.PlayerState.PLAY_COMPLETED, 0);
        }

        @Override
        public void onStartBuffer() {
            postState(PlayerStateEvent.PlayerState.START_BUFFER, 0);
        }

        @Override
        public void onStopBuffer() {
            postState(PlayerStateEvent.PlayerState.STOP_BUFFER, 0);
        }

        @Override
        public void onPlayCaton() {
            getEvent().post(new PlayerCatonEvent());
        }

        @Override
        public void onVideoSizeChanged(long width, long height) {
            VideoMetaChangeEvent event = new VideoMetaChangeEvent();
            event.width = width;
            event.height = height;
            getEvent().post(event);
        }

        /**
         * The callbacks from here on are not acted on, except onPushPlayOver.
         */
        @Override
        public void onAudioFrameBufferOut(PlayerAudioFrameBuffer playerAudioFrameBuffer) {
        }

        @Override
        public void onNetworkAnomaly() {
        }

        @Override
        public void onNetworkChanged(int status) {
        }

        @Override
        public void onPlayCatonRecover() {
        }

        @Override
        public void onPlayPause(long ptsMs) {
        }

        @Override
        public void onPlayResume(long ptsMs) {
        }

        @Override
        public void onPreloadFirstFrame(AVPreloadTaskInterface aVPreloadTaskInterface) {
        }

        @Override
        public void onPushPlayOver() {
            // The end of the anchor's push is reported as the live being over, with ANCHOR_CLOSE
            // as its source.
            ShowLiveOverEvent event = new ShowLiveOverEvent();
            event.source = ShowLiveOverEvent.Source.ANCHOR_CLOSE;
            getEvent().post(event);
        }

        @Override
        public void onSurfaceCreated() {
        }

        @Override
        public void onSurfaceDestroyed() {
        }

        @Override
        public void onVideoSeiInfo(byte[] byteInfo) {
        }
    }
}

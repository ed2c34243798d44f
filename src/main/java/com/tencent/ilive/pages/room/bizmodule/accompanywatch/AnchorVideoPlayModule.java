/*
 * Runs the accompany-watch video on the anchor's room page: it plays a film URL in the
 * anchor_video_view container, mutes the player and forwards its audio frames to the TRTC
 * auxiliary service, and lays out the anchor's own window around the video. Inbound
 * AccompanyWatchEvent commands drive the lifecycle (prepare, enter, start, stop, exit), while
 * inbound AccompanyVideoEvent types 9 and 10 reposition the window or change volume. Player
 * callbacks are turned into outbound AccompanyVideoEvent status codes and
 * AnchorVideoRectParamEvent layout requests. Player, container and services are created lazily on
 * the first AccompanyWatchEvent, so other entry points assume that event has already arrived.
 */
package com.tencent.ilive.pages.room.bizmodule.accompanywatch;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.utils.SPUtil;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.events.AccompanyVideoEvent;
import com.tencent.ilive.pages.room.events.AccompanyWatchEvent;
import com.tencent.ilive.pages.room.events.AnchorVideoRectParamEvent;
import com.tencent.ilive.pages.room.events.PlayerTouchEvent;
import com.tencent.ilive.pages.room.events.VideoCoverFrameEvent;
import com.tencent.ilive.util.AccompanyWatchUtil;
import com.tencent.ilivesdk.avplayerbuilderservice_interface.AVPlayerBuilderServiceInterface;
import com.tencent.ilivesdk.avplayerservice_interface.AVPlayerServiceInterface;
import com.tencent.ilivesdk.avplayerservice_interface.PlayerAudioFrameBuffer;
import com.tencent.ilivesdk.avplayerservice_interface.PlayerParams;
import com.tencent.ilivesdk.avplayerservice_interface.PlayerStatusListener;
import com.tencent.ilivesdk.avpreloadservice_interface.AVPreloadTaskInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCAccompanyAuxiliaryServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCAudioFrameBuffer;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomServiceInterface;

/**
 * 主播页面陪看视频加载模块
 */
public class AnchorVideoPlayModule extends RoomBizModule {

    /**
     * Player host view; its content is the player surface plus the touch view and, when shown, the
     * cover view.
     */
    public FrameLayout mContainer;
    /**
     * Set by initPlayer and null until the first AccompanyWatchEvent, which is why onDestroy,
     * onSwitchScreen and setTPVideoVolume check it.
     */
    public AVPlayerServiceInterface mPlayer;
    public LogInterface mLogInterface;
    /**
     * Replaced only by a type 0 event; a type 3 event re-prepares with whatever URL is stored
     * here.
     */
    public String mUrl = "";
    private static final String TAG = "AnchorVideoPlayModule";
    /**
     * Stays null if the room service is absent; every use of it is guarded.
     */
    public TRTCAccompanyAuxiliaryServiceInterface accompanyAuxiliaryService;
    /**
     * Guards the one-time lazy setup in handleEvent.
     */
    public boolean inited = false;
    //是否正在播视频
    public boolean intentPlayVideo;
    // 视频音量配置区域
    public SPUtil volumeSPUtil;
    /**
     * Semi-transparent overlay; null whenever hidden, because hideCover removes it rather than
     * hiding it.
     */
    public View coverView;
    /**
     * Created once in initComponent; the fixTouchView methods cast its layout params, which relies
     * on it having been added to the FrameLayout.
     */
    public View touchView;
    /** The room is in landscape: the film fills the screen. */
    private boolean landscapeMode;

    /**
     * The base class context field is used to build views, read preferences and convert dp values.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void setLandscapeMode(boolean landscapeMode) {
        this.landscapeMode = landscapeMode;
    }

    /**
     * Registers the three event observers; none of them checks for a null event before reading it.
     */
    @Override
    public void onInitComponentEvent() {
        super.onInitComponentEvent();
        getEvent().observe(AccompanyWatchEvent.class, new Observer<AccompanyWatchEvent>() {
            @Override
            public void onChanged(@Nullable AccompanyWatchEvent accompanyWatchEvent) {
                handleEvent(accompanyWatchEvent);
            }
        });
        getEvent().observe(VideoCoverFrameEvent.class, new Observer<VideoCoverFrameEvent>() {
            @Override
            public void onChanged(@Nullable VideoCoverFrameEvent event) {
                // The show flag picks between creating the overlay on demand and removing it.
                if (event.show) {
                    showCover();
                } else {
                    hideCover();
                }
            }
        });
        //增加对AccompanyVideoEvent的观察
        getEvent().observe(AccompanyVideoEvent.class, new Observer<AccompanyVideoEvent>() {
            @Override
            public void onChanged(@Nullable AccompanyVideoEvent event) {
                handleAccompanyVideoEvent(event);
            }
        });
    }

    /**
     * 处理播放器的一些涉及到TRTC的事件
     *
     * @param event
     */
    public void handleAccompanyVideoEvent(AccompanyVideoEvent event) {
        // Type 10 carries a TRTC volume in volumeValue; type 9 re-runs the full layout pass; other
        // types, including the ones this module posts itself, are ignored.
        switch (event.type) {
            case 10:
                setTRTCVideoVolume(event.volumeValue);
                break;
            case 9:
                //修复窗口位置
                resetPosition();
                break;
            default:
                break;
        }
    }

    /**
     * 处理陪看事件
     *
     * @param accompanyWatchEvent 陪看事件
     */
    public void handleEvent(AccompanyWatchEvent accompanyWatchEvent) {
        // Setup must run before any command, since every branch below dereferences mPlayer or
        // mContainer; initLogger comes after initComponent, so the logger is still null during
        // setup.
        if (!inited) {
            inited = true;
            initComponent();
            initLogger();
        }
        // Command codes: 0 store URL and prepare, 1 enter accompany mode, 2 tear down and restore
        // the anchor layout, 3 re-prepare with the stored URL, 4 start, 5 stop; any other type
        // only gets logged.
        if (accompanyWatchEvent.type == 0) {
            mUrl = accompanyWatchEvent.videoUrl;
            prepareVideo();
        } else if (accompanyWatchEvent.type == 2) {
            destroyAccompanyWatchMode();
            exitAccompanyWatch();
        } else if (accompanyWatchEvent.type == 1) {
            inAccompanyWatchMode();
        } else if (accompanyWatchEvent.type == 3) {
            prepareVideo();
        } else if (accompanyWatchEvent.type == 4) {
            startPlayVideo();
        } else if (accompanyWatchEvent.type == 5) {
            stopVideo();
        }
        LiveLogger.onlineLogImmediately().i("陪看事件", "AnchorVideoPlayModule",
                "handleEvent " + accompanyWatchEvent.toString());
    }

    /**
     * Order matters: the player service must be fetched before mPlayer.init, and the container
     * must be found before both mPlayer.init and addTouchView attach to it.
     */
    public void initComponent() {
        //初始化服务
        initPlayer();
        initTRTCAccompanyAuxiliaryService();
        //初始化播放器
        mContainer = initContainer();
        // The application context is passed so the player holds nothing tied to the page.
        mPlayer.init(context.getApplicationContext(), mContainer);
        addTouchView();
        //初始窗口为竖屏
        videoBgShowPortrait();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            mPlayer.stopPlay();
            mPlayer.uninit();
        }
    }

    /**
     * 添加一个蒙层
     */
    public void addCoverViewIfNeed() {
        // Created at most once per show; repeated show events do not stack overlays.
        if (coverView == null) {
            coverView = new View(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            mContainer.addView(coverView, params);
            // Half-transparent black, with an alpha byte of 0x80.
            coverView.setBackgroundColor(Color.parseColor("#80000000"));
        }
    }

    /**
     * Adds a full-size transparent view over the player that captures every touch.
     */
    public void addTouchView() {
        touchView = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mContainer.addView(touchView, params);
        touchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //发送点击事件
                PlayerTouchEvent playerTouchEvent = new PlayerTouchEvent();
                playerTouchEvent.motionEvent = event;
                getEvent().syncPost(playerTouchEvent);
                // Returns true so this view consumes the whole gesture; each MotionEvent is posted
                // synchronously, so observers see it before the call returns.
                return true;
            }
        });
    }

    /**
     * 显示蒙层
     */
    public void showCover() {
        addCoverViewIfNeed();
    }

    /**
     * 隐藏蒙层
     */
    public void hideCover() {
        // Removing and nulling means the next showCover builds a fresh view, which starts
        // full-size until fixCoverViewWithPosition resizes it.
        if (coverView != null) {
            mContainer.removeView(coverView);
            coverView = null;
        }
    }

    public void initLogger() {
        mLogInterface = getRoomEngine().getService(LogInterface.class);
    }

    /**
     * Only stops playback; the prepared source and listener stay in place, unlike
     * destroyAccompanyWatchMode.
     */
    public void stopVideo() {
        mPlayer.stopPlay();
    }

    public void initPlayer() {
        mPlayer = getRoomEngine().getService(AVPlayerBuilderServiceInterface.class);
    }


    public void initTRTCAccompanyAuxiliaryService() {
        TRTCRoomServiceInterface trtcRoomServiceInterface = getRoomEngine().getService(TRTCRoomServiceInterface.class);
        if (trtcRoomServiceInterface != null) {
            accompanyAuxiliaryService = trtcRoomServiceInterface.getTRTCAccompanyAuxiliaryService();
        }
    }


    /**
     * Needs rootView set first through setRootView.
     */
    public FrameLayout initContainer() {
        return (FrameLayout) rootView.findViewById(R.id.anchor_video_view);
    }

    /**
     * 正式开始陪看模式
     */
    public void inAccompanyWatchMode() {
        // Fill mode 1 is passed to the player for portrait video; the volume split is applied
        // again on entry.
        mContainer.setVisibility(View.VISIBLE);
        mPlayer.setPortraitVideoFillMode(1);
        if (accompanyAuxiliaryService != null) {
            accompanyAuxiliaryService.enterAccompanyMode();
        }
        fixAccompanyVolume();

    }

    /**
     * 退出陪看模式
     */
    public void destroyAccompanyWatchMode() {
        // Stops playback before restoring the player's own gain to 1.0 and resetting it, so the
        // player leaves this mode unmuted; then TRTC leaves accompany mode and the container is
        // hidden.
        mPlayer.stopPlay();
        setTPVideoVolume(1.0f);
        mPlayer.resetPlayer();
        // Clears the status listener installed by prepareVideo.
        mPlayer.setPlayerStatusListener(null);
        if (accompanyAuxiliaryService != null) {
            accompanyAuxiliaryService.exitAccompanyMode();
        }
        mContainer.setVisibility(View.GONE);
    }

    /**
     * Posts a full-parent rectangle with zero margins to return the anchor's window to full size.
     */
    public void exitAccompanyWatch() {
        AnchorVideoRectParamEvent anchorVideoRectParamEvent = new AnchorVideoRectParamEvent();
        anchorVideoRectParamEvent.width = FrameLayout.LayoutParams.FILL_PARENT;
        anchorVideoRectParamEvent.height = FrameLayout.LayoutParams.FILL_PARENT;
        anchorVideoRectParamEvent.topMargin = 0;
        anchorVideoRectParamEvent.leftMargin = 0;
        anchorVideoRectParamEvent.rightMargin = 0;
        anchorVideoRectParamEvent.bottomMargin = 0;
        anchorVideoRectParamEvent.gravity = Gravity.LEFT;
        getEvent().post(anchorVideoRectParamEvent);
    }

    /**
     * No-op when the TRTC auxiliary service is missing.
     */
    public void setTRTCVideoVolume(int value) {
        if (accompanyAuxiliaryService != null) {
            accompanyAuxiliaryService.setVolume(value);
        }
    }

    /**
     * Gain ratio on the player itself: 0f mutes it, 1.0f is the unchanged level.
     */
    public void setTPVideoVolume(float value) {
        if (mPlayer != null) {
            mPlayer.setAudioGainRatio(value);
        }
    }

    /**
     * Stores the page root that initContainer and the background methods search.
     */
    @Override
    public void setRootView(ViewGroup rootView) {
        this.rootView = rootView;
    }

    /**
     * Stops and resets first so a new URL never plays over the previous source; then sets the
     * params, surface and listener, and calls preparePlay.
     */
    public void prepareVideo() {
        mPlayer.stopPlay();
        mPlayer.resetPlayer();
        PlayerParams playerParams = new PlayerParams();
        playerParams.url = mUrl;
        // videoType 1 and the vertical offset computed for this context are handed to the player
        // unchanged.
        playerParams.videoType = 1;
        playerParams.offsetY = AccompanyWatchUtil.calVideoOffsetY(context);
        mPlayer.setParams(playerParams);
        mPlayer.setPlayerSurface();
        setVideoListener(mPlayer);
        prepareBegin();
        //准备好了就修复音量
        fixAccompanyVolume();
        // Marks that a prepare is pending, so onReadyCompleted will post a ready event instead of
        // starting playback.
        intentPlayVideo = true;
    }

    public void startPlayVideo() {
        mPlayer.startPlay();
        fixAccompanyVolume();
    }

    /**
     * 视频音量默认50，TP播放器静音，声音交给TRTC
     */
    public void fixAccompanyVolume() {
        // The preference store is opened lazily on first use and then reused.
        if (volumeSPUtil == null) {
            volumeSPUtil = SPUtil.get(context, "video_volume_accompany");
        }
        int localValue = volumeSPUtil.getInt("key_video_volume_accompany", 50);
        // The player is muted and the stored value, 50 when none was saved, goes to TRTC, so the
        // audience hears the film through TRTC at that level.
        setTPVideoVolume(0f);
        setTRTCVideoVolume(localValue);
    }

    public void setVideoListener(AVPlayerServiceInterface mPlayer) {
        // Each prepare installs a new listener; all callbacks below act on this module's shared
        // fields.
        mPlayer.setPlayerStatusListener(new PlayerStatusListener() {
            @Override
            public void onFirstFrameCome() {
                firstFrameComplete();
                fixAnchorPosition();
            }

            @Override
            public void onPlayCompleted() {
                intentPlayVideo = false;
                playComplete();
                LiveLogger.onlineLogImmediately().i("主播页面陪看视频播放结束", "AnchorVideoPlayModule", "video play complete");
            }

            @Override
            public void onSurfaceCreated() {

            }

            @Override
            public void onSurfaceDestroyed() {

            }

            // With a pending prepare, a ready event carrying the video size is posted for others
            // to start playback with command 4; otherwise playback starts at once.
            @Override
            public void onReadyCompleted() {
                //有播放意图时通知准备完成，否则直接开始播放
                if (intentPlayVideo) {
                    prepareComplete();
                } else {
                    startPlayVideo();
                }
            }

            @Override
            public void onStartBuffer() {
                // Buffering is reported as outbound types 3 (start) and 4 (end).
                postVideoEvent(3);
                if (mLogInterface != null) {
                    mLogInterface.d(TAG, "onStartBuffer " + "");
                }
            }

            @Override
            public void onStopBuffer() {
                postVideoEvent(4);
                if (mLogInterface != null) {
                    mLogInterface.d(TAG, "onStopBuffer " + "");
                }
            }

            @Override
            public void onPushPlayOver() {

            }

            @Override
            public void onVideoSizeChanged(long width, long height) {
                // A size change changes the display rect, so the touch view, cover and anchor
                // window are all laid out again.
                resetPosition();
                if (mLogInterface != null) {
                    mLogInterface.d(TAG, "onVideoSizeChanged " + width + " msg " + height);
                }
            }

            @Override
            public void onPlayPause(long ptsMs) {

            }

            @Override
            public void onPlayResume(long ptsMs) {

            }

            @Override
            public void onVideoSeiInfo(byte[] byteInfo) {

            }

            @Override
            public void onNetworkChanged(int status) {
                // Network status 100 maps to outbound type 7; every other status maps to type 8.
                if (status == 100) {
                    postVideoEvent(7);
                } else {
                    postVideoEvent(8);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Clears the pending-prepare flag so a later ready callback starts playback
                // directly; the error code goes out in a type 6 event.
                intentPlayVideo = false;
                playError(errorCode);
                LiveLogger.onlineLogImmediately().d("主播页面陪看视频播放失败", "AnchorVideoPlayModule", "onError " + errorCode + " msg " + errorMsg);
            }

            @Override
            public void onNetworkAnomaly() {

            }

            @Override
            public void onPlayCaton() {
                LiveLogger.onlineLogImmediately().d("主播页面陪看视频播放卡顿", "AnchorVideoPlayModule", "onPlayCaton " + "");
            }

            @Override
            public void onPlayCatonRecover() {
                LiveLogger.onlineLogImmediately().d("主播页面陪看视频播放卡顿恢复", "AnchorVideoPlayModule", "onPlayCatonRecover " + "");
            }

            @Override
            public void onPreloadFirstFrame(AVPreloadTaskInterface aVPreloadTaskInterface) {

            }

            @Override
            public void onAudioFrameBufferOut(PlayerAudioFrameBuffer playerAudioFrameBuffer) {
                // Each decoded audio frame is converted and pushed into TRTC, which carries the
                // film's sound while the player is muted.
                if (accompanyAuxiliaryService != null) {
                    TRTCAudioFrameBuffer audioFrameBuffer = parseAudioFrame(playerAudioFrameBuffer);
                    accompanyAuxiliaryService.onExternalAudioFrame(audioFrameBuffer);
                }
            }
        });
    }

    /**
     * A null input still returns a new buffer with default field values.
     */
    private TRTCAudioFrameBuffer parseAudioFrame(PlayerAudioFrameBuffer playerAudioFrameBuffer) {
        TRTCAudioFrameBuffer buffer = new TRTCAudioFrameBuffer();
        if (playerAudioFrameBuffer != null) {
            buffer.channelLayout = playerAudioFrameBuffer.channelLayout;
            buffer.channels = playerAudioFrameBuffer.channels;
            // Only the array reference is assigned, so the TRTC buffer shares the player's sample
            // data.
            buffer.data = playerAudioFrameBuffer.data;
            buffer.format = playerAudioFrameBuffer.format;
            buffer.mediaType = playerAudioFrameBuffer.mediaType;
            buffer.nbSamples = playerAudioFrameBuffer.nbSamples;
            buffer.ptsMs = playerAudioFrameBuffer.ptsMs;
            buffer.sampleRate = playerAudioFrameBuffer.sampleRate;
            buffer.size = playerAudioFrameBuffer.size;
        }
        return buffer;
    }


    /**
     * On the first frame: announce it, size the touch view and cover to the real video rect, and
     * apply the volume split again.
     */
    public void firstFrameComplete() {
        sendFirstFrameEvent();
        fixTouchView();
        fixCoverViewWithPosition();
        fixAccompanyVolume();
    }

    /**
     * Posts outbound type 1 with the decoded video width and height.
     */
    public void prepareComplete() {
        AccompanyVideoEvent videoEvent = new AccompanyVideoEvent();
        videoEvent.type = 1;
        videoEvent.widthHeight = new int[]{mPlayer.getVideoWidth(), mPlayer.getVideoHeight()};
        getEvent().post(videoEvent);
    }

    /**
     * Chooses the layout from the landscapeMode field, which only setLandscapeMode changes;
     * onSwitchScreen does not update it.
     */
    public void fixAnchorPosition() {
        if (landscapeMode) {
            fixPositionLand();
        } else {
            fixPositionPortrait();
        }
    }

    /**
     * Landscape: a 113 by 150 dp window anchored bottom-right, with 80 dp of bottom margin and 30
     * dp of right margin.
     */
    public void fixPositionLand() {
        AnchorVideoRectParamEvent playEvent = new AnchorVideoRectParamEvent();
        playEvent.width = UIUtil.dp2px(context, 113f);
        playEvent.height = UIUtil.dp2px(context, 150f);
        playEvent.bottomMargin = UIUtil.dp2px(context, 80f);
        playEvent.rightMargin = UIUtil.dp2px(context, 30f);
        playEvent.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        getEvent().post(playEvent);
    }

    /**
     * Portrait: the anchor window is computed from the size of the displayed video and then
     * shifted by the video's own offset; mLogInterface is used unguarded, so lazy setup must have
     * finished.
     */
    public void fixPositionPortrait() {
        Rect rect = mPlayer.getDisplayViewRect();
        // AccompanyWatchUtil returns a rect relative to the video frame, given as its width and
        // height.
        Rect anchorRect = AccompanyWatchUtil.calAnchorWindowRect(new int[]{rect.width(), rect.height()});
        mLogInterface.d("AnchorVideoPlayModule", "fixPositionPortrait canvas anchor " + rect.toString() + " " + anchorRect.toString());
        AnchorVideoRectParamEvent playEvent = new AnchorVideoRectParamEvent();
        playEvent.width = anchorRect.width();
        playEvent.height = anchorRect.height();
        // For example, a video rect at left 0, top 200 and an anchor rect at left 20, top 30 give
        // margins of 20 and 230.
        playEvent.topMargin = rect.top + anchorRect.top;
        playEvent.leftMargin = rect.left + anchorRect.left;
        playEvent.gravity = Gravity.LEFT;
        getEvent().post(playEvent);
    }


    /**
     * One full layout pass, used for size changes, rotation and inbound event type 9.
     */
    public void resetPosition() {
        fixTouchView();
        fixCoverViewWithPosition();
        fixAnchorPosition();
    }

    /**
     * Landscape covers the whole container; portrait tracks the video's display rect.
     */
    public void fixTouchView() {
        if (landscapeMode) {
            //在横屏模式下就是全屏
            fixTouchViewMatchParent();
        } else {
            fixTouchViewWithPosition();
        }
    }

    /**
     * Margins are reset to 0 as well, since the portrait layout leaves them set.
     */
    public void fixTouchViewMatchParent() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) touchView.getLayoutParams();
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.leftMargin = 0;
        layoutParams.topMargin = 0;
        touchView.setLayoutParams(layoutParams);
    }

    /**
     * Matches the touch view to the player's display rect so only touches on the video are
     * captured.
     */
    public void fixTouchViewWithPosition() {
        Rect rect = mPlayer.getDisplayViewRect();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) touchView.getLayoutParams();
        layoutParams.height = rect.height();
        layoutParams.width = rect.width();
        layoutParams.leftMargin = rect.left;
        layoutParams.topMargin = rect.top;
        touchView.setLayoutParams(layoutParams);
    }

    /**
     * Nothing to do while the cover is hidden; otherwise it takes the same rect as the touch view.
     */
    public void fixCoverViewWithPosition() {
        if (coverView == null) {
            return;
        }
        Rect rect = mPlayer.getDisplayViewRect();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) coverView.getLayoutParams();
        layoutParams.height = rect.height();
        layoutParams.width = rect.width();
        layoutParams.leftMargin = rect.left;
        layoutParams.topMargin = rect.top;
        coverView.setLayoutParams(layoutParams);
    }

    /**
     * Outbound type 0 means the first frame has rendered.
     */
    public void sendFirstFrameEvent() {
        AccompanyVideoEvent accompanyVideoEvent = new AccompanyVideoEvent();
        accompanyVideoEvent.type = 0;
        getEvent().post(accompanyVideoEvent);
    }

    /**
     * The landscape background is pure black.
     */
    public void videoBgShowLand() {
        View view = rootView.findViewById(R.id.anchor_video_view);
        view.setBackgroundColor(Color.BLACK);
    }

    /**
     * The portrait background is dark grey; it is also the initial state set in initComponent.
     */
    public void videoBgShowPortrait() {
        View view = rootView.findViewById(R.id.anchor_video_view);
        view.setBackgroundColor(Color.parseColor("#222222"));
    }

    /**
     * The player is told about rotation only if it exists; before lazy setup nothing else happens,
     * not even the background change.
     */
    @Override
    public void onSwitchScreen(boolean isLand) {
        super.onSwitchScreen(isLand);
        if (mPlayer != null) {
            mPlayer.onScreenOrientationChange(isLand);
        }
        if (mPlayer == null) {
            return;
        }
        // The layout pass is posted to the UI thread queue instead of running inline.
        ThreadCenter.postDefaultUITask(new Runnable() {
            @Override
            public void run() {
                resetPosition();
            }
        });
        if (isLand) {
            videoBgShowLand();
        } else {
            videoBgShowPortrait();
        }
    }

    /**
     * Starts the prepare and reports it as outbound type 2.
     */
    public void prepareBegin() {
        mPlayer.preparePlay();
        postVideoEvent(2);
    }

    /**
     * Outbound type 5 means playback reached the end.
     */
    public void playComplete() {
        postVideoEvent(5);
    }

    /**
     * Outbound type 6, with the player's error code in code.
     */
    public void playError(int errCode) {
        postVideoEvent(6, errCode);
    }

    /**
     * Status events without an error carry code 0.
     */
    public void postVideoEvent(int type) {
        postVideoEvent(type, 0);
    }

    /**
     * Every outbound status goes through here as an asynchronous post, unlike the synchronous
     * touch event.
     */
    public void postVideoEvent(int type, int errorCode) {
        AccompanyVideoEvent accompanyVideoEvent = new AccompanyVideoEvent();
        accompanyVideoEvent.type = type;
        accompanyVideoEvent.code = errorCode;
        getEvent().post(accompanyVideoEvent);
    }
}

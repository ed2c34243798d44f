/*
 * Runs the anchor's camera preview and real-time media room on a live page. onCreate looks up the
 * preview, room-control, music and toast services and hands playerStatusNotify to room control,
 * and it registers the event observers; the video view's first global layout then starts the
 * preview inside it. onEnterRoom builds a request from the room context and enters the room.
 * onExitRoom and onDestroy leave the room at most once, guarded by isExitRoom. Activity pause and
 * resume stop and restart preview, room and music together, the first-frame callback hides the
 * placeholder background, and link-mic and rect events resize the video view.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.utils.SPUtil;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.linkmiccomponent_interface.LinkMicComponent;
import com.tencent.ilive.pages.room.events.AnchorVideoRectParamEvent;
import com.tencent.ilive.pages.room.events.CameraMirrorEvent;
import com.tencent.ilive.pages.room.events.FirstFrameEvent;
import com.tencent.ilive.pages.room.events.FocusEvent;
import com.tencent.ilive.pages.room.events.LinkMicMediaEvent;
import com.tencent.ilive.pages.room.events.LinkMicOppositeStatusEvent;
import com.tencent.ilive.pages.room.events.LiveStateEvent;
import com.tencent.ilive.pages.room.events.PlayOverEvent;
import com.tencent.ilive.pages.room.events.SwitchCameraEvent;
import com.tencent.ilive.uicomponent.custom.UICustomUtils;
import com.tencent.ilive.uicomponent.custom.ability.BaseUICustom;
import com.tencent.ilivesdk.basemediaservice.interfaces.CatonListener;
import com.tencent.ilivesdk.basemediaservice.interfaces.IPlayerStatusNotify;
import com.tencent.ilivesdk.basemediaservice.interfaces.MediaPlayerStatusNotify;
import com.tencent.ilivesdk.musicservice_interface.MusicServiceInterface;
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCMediaRequestInfo;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCMediaServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCPreviewServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomCtrlInitConfig;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomCtrlServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomServiceInterface;
import com.tencent.ilivesdk.uicustomservice_interface.UICustomServiceInterface;

import java.util.List;

/**
 * context, rootView, landscape and roomBizContext are used here without being declared in this
 * class, so they are inherited from RoomBizModule.
 */
public class TRTCMediaModule extends RoomBizModule {
    private static final String TAG = "TRTCMediaModule";
    private TRTCMediaServiceInterface mediaService;
    private TRTCPreviewServiceInterface previewService;
    private TRTCRoomCtrlServiceInterface roomCtrlService;
    private MusicServiceInterface musicDubService;
    private ToastInterface toastInterface;
    private ViewGroup videoBg;
    private ViewGroup videoView;
    private Context curContext;
    /**
     * Set to true by exitRoom and set back to false only after enterTRTCRoom reaches enterRoom;
     * while it is true, onActivityResume closes the page instead of resuming media.
     */
    private boolean isExitRoom = false;
    /**
     * Preference store opened in initMediaService; its "mirror_camera" key holds the inverse of
     * isMirror.
     */
    private SPUtil spCamera;
    /**
     * The initializer is overwritten in initMediaService; with nothing stored, getBoolean returns
     * true, so isMirror becomes false.
     */
    private boolean isMirror = true;
    /**
     * Copies every size, margin and gravity field of the event into the video view's params. The
     * cast assumes the view's parent is a FrameLayout.
     */
    public void fixParam(AnchorVideoRectParamEvent videoParamEvent) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        layoutParams.width = videoParamEvent.width;
        layoutParams.height = videoParamEvent.height;
        layoutParams.topMargin = videoParamEvent.topMargin;
        layoutParams.rightMargin = videoParamEvent.rightMargin;
        layoutParams.leftMargin = videoParamEvent.leftMargin;
        layoutParams.bottomMargin = videoParamEvent.bottomMargin;
        layoutParams.gravity = videoParamEvent.gravity;
        videoView.setLayoutParams(layoutParams);
    }
    /**
     * Set once by rspFirstFrameReady; it chooses between the immediate and the delayed resume path
     * in onActivityResume.
     */
    private boolean isFirstFrame = false;
    /**
     * Set on each pause. Before the first frame, a resume calls resumeLive only when this is set,
     * so a resume that follows creation without any pause does nothing.
     */
    private boolean isPaused = false;
    private StartLiveServiceInterface mStartLiveService;
    /**
     * Once supervision has ended playback, a later onPlayOver does not post a second PlayOverEvent
     * with the anchor-close source.
     */
    private boolean mPlaySupervise = false;
    private boolean mPlayOver = false;

    /**
     * Callback passed to roomCtrlService.init that turns player states into dialogs, toasts and
     * bus events; disconnect, start failure, play over and supervision also stop network
     * monitoring.
     */
    private IPlayerStatusNotify playerStatusNotify = new MediaPlayerStatusNotify() {
        @Override
        public void onAVDisconnect() {
            showErrExitDialog("直播异常，请重试");
            roomCtrlService.stopMonitoringNetwork();
        }

        @Override
        public void onPlayStartFailed(int code, String message) {
            // The dialog text puts the code in full-width brackets on a new line after the
            // message, e.g. message "fail" and code 5 give "fail\n（5）".
            showErrExitDialog(message + "\n（" + code + "）");
            roomCtrlService.stopMonitoringNetwork();
        }

        @Override
        public void onPlayFailed(int code, String message, String msg, String streamId, boolean bToRequery) {
            // Only the third string is shown, in a toast of style 1; code, message and stream id
            // are ignored.
            toastInterface.showToast(msg, 1);
        }

        @Override
        public void onFirstFrameReady() {
            rspFirstFrameReady();
        }

        @Override
        public void onPlayOver() {
            if (!mPlaySupervise) {
                mPlayOver = true;
                getEvent().post(new PlayOverEvent("", PlayOverEvent.Source.ANCHOR_CLOSE));
            }
            roomCtrlService.stopMonitoringNetwork();
        }

        @Override
        public void onPlayPause() {
            getEvent().post(new LinkMicOppositeStatusEvent(LinkMicOppositeStatusEvent.OppositeStatus.PAUSE));
        }

        @Override
        public void onPlayRecover() {
            getEvent().post(new LinkMicOppositeStatusEvent(LinkMicOppositeStatusEvent.OppositeStatus.RESUME));
        }


        @Override
        public void onPlaySupervise(int errCode, String errMsg) {
            mPlaySupervise = true;
            getEvent().post(new PlayOverEvent(errMsg, PlayOverEvent.Source.ANCHOR_SUPERVISION));
            roomCtrlService.stopMonitoringNetwork();
        }

        @Override
        public boolean isLandscape() {
            // Reports the module's inherited landscape flag to the player.
            return landscape;
        }

        @Override
        public void onVideoScreenInfo(int width, int height) {
            super.onVideoScreenInfo(width, height);
        }

        @Override
        public String getLiveRoomName() {
            // Falls back to an empty name when the start-live service or its apply-room info is
            // missing.
            return (mStartLiveService != null) &&
                    (mStartLiveService.getLiveApplyRoomInfo() != null) ?
                    mStartLiveService.getLiveApplyRoomInfo().roomName : "";
        }

        @Override
        public int getStartLiveContinue() {
            // Falls back to 0 under the same missing-service or missing-info conditions.
            return (mStartLiveService != null) &&
                    (mStartLiveService.getLiveApplyRoomInfo() != null) ?
                    mStartLiveService.getLiveApplyRoomInfo().continueLiveStatus : 0;
        }

        @Override
        public void onAVStart() {
            super.onAVStart();
        }
    };

    @Override
    public void onActivityPause(LifecycleOwner owner) {
        super.onActivityPause(owner);
        LiveLogger.onlineLogImmediately().i("直播页面退到后台", TAG, "onActivityPause");
        pauseLive();
        isPaused = true;
    }

    @Override
    public void onActivityResume(LifecycleOwner owner) {
        super.onActivityResume(owner);
        LiveLogger.onlineLogImmediately().i("直播页面回到前台", TAG, "onActivityResume");
        // After the room was exited, returning to the foreground finishes the hosting activity
        // when it is a FragmentActivity and skips resuming media.
        if (isExitRoom) {
            if (context instanceof FragmentActivity) {
                ((FragmentActivity) context).finish();
            }
            getLog().i(TAG, "av is exit!!!");
            return;
        }
        // Before the first frame has arrived, resume runs at once after a pause, since
        // onActivityPause always calls pauseLive.
        if (!isFirstFrame) {
            LiveLogger.onlineLogImmediately().i("直播页面回到前台-首帧没到", TAG, "first frame is not come, resume live");
            if (isPaused) {
                resumeLive();
            }
            return;
        }
        // Once the first frame has arrived, the resume is posted to the UI thread with a 50 ms
        // delay rather than run inline.
        ThreadCenter.postDefaultUITask(new Runnable() {
            @Override
            public void run() {
                resumeLive();
            }
        }, 50);
    }

    @Override
    public void onEnterRoom(boolean isSelfCreate) {
        super.onEnterRoom(isSelfCreate);
        enterTRTCRoom();
    }

    @Override
    public void onExitRoom(boolean isSelfDestroy) {
        super.onExitRoom(isSelfDestroy);
        exitRoom();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        getLog().i(TAG, "onCreate");
        // Kept for roomCtrlService.init inside initMediaService.
        curContext = context;
        videoBg = getRootView().findViewById(R.id.ilive_video_bg);
        videoView = getRootView().findViewById(R.id.ilive_video_view);

        // The preview needs a laid-out container; the listener removes itself so setCapturePreview
        // runs only on the first layout pass.
        videoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                videoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setCapturePreview();
            }
        });
        // Must precede the observers, because the mirror and switch handlers rely on spCamera,
        // previewService and toastInterface set here.
        initMediaService();
        initListenerEvent();
        initLinkMicMediaEventObserver();
        // Looked up last; the playerStatusNotify getters null-check it, so callbacks that arrive
        // earlier get the fallback values.
        mStartLiveService = getRoomEngine().getService(StartLiveServiceInterface.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Does nothing if onExitRoom already exited the room, but network monitoring is stopped
        // regardless.
        exitRoom();
        roomCtrlService.stopMonitoringNetwork();
    }

    private void initListenerEvent() {
        listenerSwitchCameraEvent();
        listenerCameraMirrorEvent();
        listenerFocusEvent();
    }

    private void listenerSwitchCameraEvent() {
        getEvent().observe(SwitchCameraEvent.class, new Observer<SwitchCameraEvent>() {
            @Override
            public void onChanged(@Nullable SwitchCameraEvent switchCameraEvent) {
                if (previewService == null) {
                    return;
                }
                // With camera id 1, mirroring is turned off before the switch; with any other id,
                // the saved isMirror is applied.
                if (previewService.getCameraId() == 1) {
                    previewService.setMirror(false);
                } else {
                    previewService.setMirror(isMirror);
                }
                previewService.switchCamera();
            }
        });
    }

    private void listenerCameraMirrorEvent() {
        getEvent().observe(CameraMirrorEvent.class, new Observer<CameraMirrorEvent>() {
            @Override
            public void onChanged(@Nullable CameraMirrorEvent cameraMirrorEvent) {
                if (previewService != null) {
                    if (previewService.getCameraId() == 1) {
                        getLog().i(TAG, "CameraMirrorEvent mIsMirror=" + isMirror);
                        // Toggles mirroring and stores the inverse, which matches the read in
                        // initMediaService: isMirror false becomes true and false is stored.
                        isMirror = !isMirror;
                        previewService.setMirror(isMirror);
                        spCamera.putBoolean("mirror_camera", !isMirror);
                        toastInterface.showToast("观众与你看到一样的画面", 2);
                    } else {
                        // For other camera ids, only a toast is shown and the mirror state is
                        // unchanged.
                        toastInterface.showToast("镜像功能仅支持前置摄像头", 0);
                    }

                }
            }
        });
    }

    private void listenerFocusEvent() {
        getEvent().observe(FocusEvent.class, new Observer<FocusEvent>() {
            @Override
            public void onChanged(@Nullable FocusEvent focusEvent) {
                if (previewService != null) {
                    previewService.setFocus(focusEvent.rect);
                }
            }
        });
    }

    private void initMediaService() {
        spCamera = SPUtil.get(context, "video_capture_camera");
        // The stored flag is inverted on read; stored true gives isMirror false.
        isMirror = !(spCamera.getBoolean("mirror_camera", true));
        mediaService = getRoomEngine().getService(TRTCMediaServiceInterface.class);
        // Stays 0 when there is no room context or no enter-room info.
        long subRoomId = 0;
        if (roomBizContext != null && roomBizContext.getEnterRoomInfo() != null) {
            subRoomId = roomBizContext.getEnterRoomInfo().roomId;
        }
        previewService = mediaService.getPreviewService();
        //init room ctrl service
        TRTCRoomServiceInterface roomServiceInterface = getRoomEngine().getService(TRTCRoomServiceInterface.class);
        // The config is built from a fixed true and the inherited landscape flag.
        TRTCRoomCtrlInitConfig roomCtrlInitConfig = new TRTCRoomCtrlInitConfig(true, landscape);
        roomServiceInterface.initRoomCtrl(subRoomId, roomCtrlInitConfig);
        roomCtrlService = roomServiceInterface.getRoomCtrlService();
        musicDubService = roomServiceInterface.getTRTCMusicService();
        toastInterface = getRoomEngine().getService(ToastInterface.class);
        // Wires playerStatusNotify into room control; this has to happen before enterRoom for the
        // callbacks to reach this module.
        roomCtrlService.init(curContext, playerStatusNotify);
        roomCtrlService.setCatonListener(new CatonListener() {
            @Override
            public void onCaton() {
                // Each stall report posts VIDEO_CATON on the bus and queues a long toast.
                getEvent().post(new LiveStateEvent(LiveStateEvent.LiveState.VIDEO_CATON));
                showAnchorLivingStuckToast();
            }
        });
    }

    private void enterTRTCRoom() {
        // With incomplete live info, the method returns without entering the room and leaves
        // isExitRoom as it was.
        if (!roomBizContext.checkLiveInfoComplete()) {
            getLog().e(TAG, "live info is error");
            return;
        }
        TRTCMediaRequestInfo trtcInfo = new TRTCMediaRequestInfo();
        // roleType, rtcScene and mSdkType are fixed constants; the remaining fields are copied
        // from the room context.
        trtcInfo.roleType = 0;
        trtcInfo.rtcScene = 1;
        // The long room id is cast to int here, while subRoomId keeps the full long value.
        trtcInfo.roomId = (int) roomBizContext.getRoomInfo().roomId;
        trtcInfo.anchorUin = roomBizContext.getAnchorInfo().uid;
        trtcInfo.mProgramId = roomBizContext.getRoomInfo().programId;
        trtcInfo.subRoomId = roomBizContext.getRoomInfo().roomId;
        trtcInfo.mRoomType = roomBizContext.getRoomInfo().roomType;
        trtcInfo.mIsFreeFlow = roomBizContext.getRoomInfo().isFreeFlow;
        trtcInfo.mFreeFlowSig = roomBizContext.getRoomInfo().freeFlowSig;
        trtcInfo.mSwitchRoom = roomBizContext.getRoomState().isSwitchRoom;
        trtcInfo.mContentType = roomBizContext.getRoomInfo().mRoomGameType;
        trtcInfo.mSdkType = 2;
        trtcInfo.rtcUserSig = roomBizContext.getTRTCInfo().sig;
        trtcInfo.streamId = roomBizContext.getTRTCInfo().streamId;
        trtcInfo.bussInfo = roomBizContext.getTRTCInfo().bussInfo;
        getLog().d(TAG, "roomId:" + trtcInfo.roomId + ",program id:" + trtcInfo.mProgramId + ",user id:" + trtcInfo.anchorUin + ",stream id:" + trtcInfo.streamId);
        roomCtrlService.enterRoom(trtcInfo);
        // Re-arms exitRoom so that the next exit runs again.
        isExitRoom = false;
    }

    private void exitRoom() {
        // Makes exit idempotent: onDestroy after onExitRoom leaves the room only once.
        if (isExitRoom) {
            return;
        }
        isExitRoom = true;
        roomCtrlService.exitRoom();
        // Removes only the link-mic media observer; the camera, mirror, focus and rect observers
        // stay registered.
        removeObserver();
    }

    // 开始预览
    private void setCapturePreview() {
        // Posted with a 0 ms delay, so it runs after the current UI message; the mirror setting is
        // applied after the preview has started.
        ThreadCenter.postDefaultUITask(new Runnable() {
            @Override
            public void run() {
                previewService.setPreviewContainer(videoView);
                previewService.startPreview();
                previewService.setMirror(isMirror);
            }
        }, 0);
    }

    /**
     * Each service is null-checked, so a pause works even if a service lookup yielded nothing.
     */
    private void pauseLive() {
        if (previewService != null) {
            previewService.stopPreview();
        }
        if (roomCtrlService != null) {
            roomCtrlService.pause();
        }
        if (musicDubService != null) {
            musicDubService.pause();
        }
    }

    /**
     * Mirrors pauseLive: preview resumes rather than restarts, room control resumes and music
     * replays.
     */
    private void resumeLive() {
        if (previewService != null) {
            previewService.resumePreview();
        }
        if (roomCtrlService != null) {
            roomCtrlService.resume();
        }
        if (musicDubService != null) {
            musicDubService.replay();
        }
    }

    private void rspFirstFrameReady() {
        // Network monitoring is started on every first-frame callback, while the event, the flag
        // and the background hiding run only the first time.
        roomCtrlService.startMonitoringNetwork();
        if (isFirstFrame) {
            return;
        }
        LiveLogger.onlineLogImmediately().i("开播首帧事件", TAG, "onFirstFrameReady--");
        getEvent().post(new FirstFrameEvent());
        isFirstFrame = true;
        if (videoBg != null) {
            // Hides the placeholder background once real video is showing.
            videoBg.setVisibility(View.GONE);
        }
    }

    /**
     * Called from exitRoom so that link-mic resizing stops after leaving the room.
     */
    public void removeObserver() {
        getEvent().removeObserver(LinkMicMediaEvent.class, mMediaEventObserver);
    }

    /**
     * Acts only on events with linkMicType 0; other types and null events are ignored.
     */
    private Observer<LinkMicMediaEvent> mMediaEventObserver = new Observer<LinkMicMediaEvent>() {
        @Override
        public void onChanged(@Nullable LinkMicMediaEvent linkmicMediaEvent) {
            if (linkmicMediaEvent != null && linkmicMediaEvent.linkMicType == 0) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) videoView.getLayoutParams();
                if (linkmicMediaEvent.isLinckMicStart) {
                    // Shrinks the view to half the screen width with a height 1.44 times that,
                    // e.g. a 1080 px screen gives 540 by 777 px, with a 150 dp top margin.
                    layoutParams.width = UIUtil.getScreenWidth(context) / 2;
                    layoutParams.height = (int) ((UIUtil.getScreenWidth(context) / 2) * 1.44);
                    layoutParams.topMargin = UIUtil.dp2px(context, 150.0F);
                    videoView.setLayoutParams(layoutParams);
                    // The tag marks the view as this anchor's link-mic view; the end branch
                    // restores the size but does not clear the tag.
                    videoView.setTag("link_mic_my_view_tag");
                    customLinkMicViews();
                } else {
                    // Ending link-mic restores full size and a zero top margin; the other margins
                    // keep their values.
                    layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.topMargin = 0;
                    videoView.setLayoutParams(layoutParams);
                }
            }
        }

        // Applies every UI customization registered for LinkMicComponent to the root view after
        // the view is resized.
        private void customLinkMicViews() {
            UICustomServiceInterface uiCustomService = getRoomEngine().getService(UICustomServiceInterface.class);
            List<BaseUICustom> uiCustomList = uiCustomService.getUICustoms(LinkMicComponent.class);
            UICustomUtils.customAllViews(rootView, uiCustomList);
        }
    };

    private void initLinkMicMediaEventObserver() {
        getEvent().observe(LinkMicMediaEvent.class, mMediaEventObserver);
        // Rect events go to fixParam; this observer is not removed by removeObserver.
        getEvent().observe(AnchorVideoRectParamEvent.class, new Observer<AnchorVideoRectParamEvent>() {
            @Override
            public void onChanged(@Nullable AnchorVideoRectParamEvent event) {
                fixParam(event);
            }
        });
    }

    /**
     * Posted to the UI thread; the toast is shown only while toastInterface and context are
     * non-null, with long duration.
     */
    private void showAnchorLivingStuckToast() {
        ThreadCenter.postDefaultUITask(new Runnable() {
            @Override
            public void run() {
                if (toastInterface != null && context != null) {
                    toastInterface.showToast("当前网络不稳定\n观众画面有可能卡顿", Toast.LENGTH_LONG, true, 0);
                }
            }
        });
    }

}

/*
 * Runs an anchor's screen-capture live stream over a TRTC room service and turns the service's
 * callbacks into page events, toasts and error dialogs. onCreate must run first: it sets up the
 * room control service with the entered room id and the landscape flag, then registers the
 * player-status callback and a stutter listener. onEnterRoom enables the screen source, builds a
 * media request from the room context, enters the room and starts capture. Playback-ending
 * callbacks stop network monitoring. Exit is guarded by isExitRoom, so onExitRoom followed by
 * onDestroy leaves the room only once.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.content.Context;
import android.os.Bundle;

import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilive.pages.room.RoomBizContext;
import com.tencent.ilive.pages.room.events.FirstFrameEvent;
import com.tencent.ilive.pages.room.events.LinkMicOppositeStatusEvent;
import com.tencent.ilive.pages.room.events.LiveStateEvent;
import com.tencent.ilive.pages.room.events.PlayOverEvent;
import com.tencent.ilivesdk.basemediaservice.interfaces.CatonListener;
import com.tencent.ilivesdk.basemediaservice.interfaces.IPlayerStatusNotify;
import com.tencent.ilivesdk.basemediaservice.interfaces.MediaPlayerStatusNotify;
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCMediaRequestInfo;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomCtrlInitConfig;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomCtrlServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomServiceInterface;

public class TRTCScreenCapModule extends RoomBizModule {
    private static final String TAG = "TRTCMediaModule";

    private StartLiveServiceInterface mStartLiveService;
    private TRTCRoomCtrlServiceInterface roomCtrlService;
    private TRTCRoomServiceInterface roomService;

    private ToastInterface toastInterface;

    private Context curContext;

    /**
     * Set true once exitRoom has run and reset to false after each enterRoom, so the service's
     * exitRoom is called at most once per entry.
     */
    private boolean isExitRoom = false;


    /**
     * Makes FirstFrameEvent post only once per module instance, even though network monitoring
     * restarts on every frame-ready callback.
     */
    private boolean isFirstFrame = false;
    /**
     * Set by a supervision stop, so a later onPlayOver does not post a second PlayOverEvent with
     * the anchor-close source.
     */
    private boolean mPlaySupervise = false;

    private boolean mIsLandScape = false;
    private boolean mPlayOver = false;

    /**
     * The landscape flag feeds both the room-control init config and the screenCapture call.
     */
    public TRTCScreenCapModule(boolean isLandScape) {
        this.mIsLandScape = isLandScape;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        getLog().i(TAG, "onCreate");
        curContext = context;
        initMediaService();
    }

    @Override
    public void onDestroy() {
        // exitRoom does nothing if onExitRoom already ran, but network monitoring is stopped on
        // every destroy.
        super.onDestroy();
        exitRoom();
        roomCtrlService.stopMonitoringNetwork();
    }

    /**
     * initRoomCtrl must come before getRoomCtrlService, and curContext must already be set because
     * init uses it. The room id stays 0 when there is no enter-room info.
     */
    private void initMediaService() {
        roomService = getRoomEngine().getService(TRTCRoomServiceInterface.class);
        long roomId = 0;
        if (roomBizContext != null && roomBizContext.getEnterRoomInfo() != null) {
            roomId = roomBizContext.getEnterRoomInfo().roomId;
        }
        roomService.initRoomCtrl(roomId, new TRTCRoomCtrlInitConfig(true, mIsLandScape));
        roomCtrlService = roomService.getRoomCtrlService();

        toastInterface = getRoomEngine().getService(ToastInterface.class);
        roomCtrlService.init(curContext, playerStatusNotify);

        // Each stutter report posts VIDEO_CATON on the page bus and queues a toast on the UI
        // thread.
        roomCtrlService.setCatonListener(new CatonListener() {
            @Override
            public void onCaton() {
                getEvent().post(new LiveStateEvent(LiveStateEvent.LiveState.VIDEO_CATON));
                showAnchorLivingStuckToast();

            }
        });
    }

    /**
     * Built at construction time, so it already exists when initMediaService hands it to the room
     * control service.
     */
    private IPlayerStatusNotify playerStatusNotify = new MediaPlayerStatusNotify() {
        @Override
        public void onFirstFrameReady() {
            rspFirstFrameReady();
        }

        @Override
        public String getLiveRoomName() {
            // Returns the empty string until onEnterRoom has fetched mStartLiveService, or when
            // that service has no apply-room info.
            if (null != mStartLiveService && null != mStartLiveService.getLiveApplyRoomInfo()) {
                return mStartLiveService.getLiveApplyRoomInfo().roomName;
            }
            return "";
        }

        @Override
        public int getStartLiveContinue() {
            // Falls back to 0 under the same conditions as getLiveRoomName.
            if (null != mStartLiveService && null != mStartLiveService.getLiveApplyRoomInfo()) {
                return mStartLiveService.getLiveApplyRoomInfo().continueLiveStatus;
            }
            return 0;
        }

        @Override
        public boolean isLandscape() {
            return landscape;
        }

        @Override
        public void onAVStart() {
            super.onAVStart();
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
        public void onVideoScreenInfo(int width, int height) {
            super.onVideoScreenInfo(width, height);
        }

        @Override
        public void onPlayFailed(int error, String playType, String errorMsg, String eventParam, boolean retry) {
            toastInterface.showToast(errorMsg, 1);

        }

        @Override
        public void onPlayOver() {
            // A supervision stop takes precedence: once mPlaySupervise is set, only the
            // supervision PlayOverEvent is posted.
            if (!mPlaySupervise) {
                mPlayOver = true;
                getEvent().post(new PlayOverEvent("", PlayOverEvent.Source.ANCHOR_CLOSE));
            }
            roomCtrlService.stopMonitoringNetwork();
        }

        @Override
        public void onAVDisconnect() {
            showErrExitDialog("直播异常，请重试");
            roomCtrlService.stopMonitoringNetwork();

        }

        @Override
        public void onPlayStartFailed(int error, String tip) {
            // A tip "T" with error 1001 becomes the dialog text "T", a newline, then 1001 in
            // full-width parentheses.
            showErrExitDialog(tip + "\n（" + error + "）");
            roomCtrlService.stopMonitoringNetwork();
        }

        @Override
        public void onPlaySupervise(int reason, String reasonStr) {
            // Set before posting, so any onPlayOver that arrives afterwards is suppressed.
            mPlaySupervise = true;
            getEvent().post(new PlayOverEvent(reasonStr, PlayOverEvent.Source.ANCHOR_SUPERVISION));
            roomCtrlService.stopMonitoringNetwork();
        }
    };

    /**
     * Network monitoring is started on every call, before the once-only guard, while the
     * first-frame event is posted only the first time.
     */
    private void rspFirstFrameReady() {
        roomCtrlService.startMonitoringNetwork();

        if (isFirstFrame) {
            return;
        }
        getLog().i(TAG, "onFirstFrameReady--");
        getEvent().post(new FirstFrameEvent());
        isFirstFrame = true;
    }

    @Override
    public void onEnterRoom(boolean isOpenCamera) {
        super.onEnterRoom(isOpenCamera);
        enterTRTCRoom();
        // Fetched after enterTRTCRoom. If the service asks for the room name during enterRoom, it
        // still gets the defaults.
        mStartLiveService = getRoomEngine().getService(StartLiveServiceInterface.class);
    }

    @Override
    public void onExitRoom(boolean isOpenCamera) {
        super.onExitRoom(isOpenCamera);
        exitRoom();

    }

    private void enterTRTCRoom() {

        // When the live info is incomplete, only an error is logged: the room is not entered,
        // capture does not start, and isExitRoom is left unchanged.
        if (roomBizContext.checkLiveInfoComplete()) {
            // The capture listener is registered before enterRoom so that capture errors raised by
            // the later screenCapture call reach it.
            roomCtrlService.enableScreenSource(trtcScreenCapListener);
            TRTCMediaRequestInfo requestInfo = new TRTCMediaRequestInfo();

            requestInfo.roleType = 0;
            requestInfo.rtcScene = 0;
            // roomId is narrowed to int here, while subRoomId below keeps the full long value.
            requestInfo.roomId = (int) roomBizContext.getRoomInfo().roomId;
            requestInfo.anchorUin = roomBizContext.getAnchorInfo().uid;
            requestInfo.mProgramId = roomBizContext.getRoomInfo().programId;
            requestInfo.subRoomId = roomBizContext.getRoomInfo().roomId;
            requestInfo.mRoomType = roomBizContext.getRoomInfo().roomType;
            requestInfo.mIsFreeFlow = roomBizContext.getRoomInfo().isFreeFlow;
            requestInfo.mFreeFlowSig = roomBizContext.getRoomInfo().freeFlowSig;
            requestInfo.mSwitchRoom = roomBizContext.getRoomState().isSwitchRoom;
            requestInfo.mContentType = roomBizContext.getRoomInfo().mRoomGameType;


            requestInfo.mSdkType = 2;
            requestInfo.rtcUserSig = roomBizContext.getTRTCInfo().sig;
            requestInfo.streamId = roomBizContext.getTRTCInfo().streamId;
            requestInfo.bussInfo = roomBizContext.getTRTCInfo().bussInfo;

            requestInfo.upstreamType = 9;
            getLog().d(TAG, "roomId:" + requestInfo.roomId +
                    ",program id:" + requestInfo.mProgramId +
                    ",user id:" + requestInfo.anchorUin +
                    ",stream id:" + requestInfo.streamId);

            roomCtrlService.enterRoom(requestInfo);

            // Cleared only after enterRoom, so later onExitRoom or onDestroy calls really leave
            // the room.
            isExitRoom = false;

            // Capture starts after the room is entered and uses the orientation given to the
            // constructor.
            roomCtrlService.screenCapture(mIsLandScape);
        } else {
            getLog().e(TAG, "live info is error");
        }

    }



    /**
     * Only permission denial and capture errors act. Permission denial shows an exit dialog
     * without stopping monitoring; the other callbacks are empty.
     */
    private TRTCRoomCtrlServiceInterface.TRTCScreenCapListener trtcScreenCapListener = new TRTCRoomCtrlServiceInterface.TRTCScreenCapListener() {
        @Override
        public void onScreenCaptureStarted() {

        }

        @Override
        public void onPermissionDeny(int code, String errorMsg, Bundle extra) {
            // Joins a fixed prefix, the service's message and the code in full-width parentheses
            // into one dialog text.
            showErrExitDialog("用户未同意录屏权限\n" + errorMsg + "（" + code + "）");

        }

        @Override
        public void onScreenCaptureError(int code, String errorMsg, Bundle extra) {
            showErrExitDialog(errorMsg + "\n（" + code + "）");
            roomCtrlService.stopMonitoringNetwork();

        }

        @Override
        public void onScreenCaptureStopped(int reason) {

        }

        @Override
        public void onScreenCapturePaused(int reason) {

        }

        @Override
        public void onScreenCaptureResumed(int reason) {

        }
    };

    /**
     * Idempotent thanks to isExitRoom, which lets both onExitRoom and onDestroy call it.
     */
    private void exitRoom() {
        if (isExitRoom) {
            return;
        }
        isExitRoom = true;
        roomCtrlService.exitRoom();
    }


    private void showAnchorLivingStuckToast() {
        // Runs on the UI thread. The toast service and context are checked when the task runs
        // rather than when it is posted.
        ThreadCenter.postDefaultUITask(new Runnable() {
            @Override
            public void run() {
                if (toastInterface != null && context != null) {
                    String toast = "当前网络不稳定\n观众画面有可能卡顿";
                    toastInterface.showToast(toast, 1, true, 0);
                }
            }
        });

    }

}

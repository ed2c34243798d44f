/*
 * Runs the anchor-side accompany-watch mode of a live room, in which a chosen film plays alongside
 * the anchor's video, and tracks it through the service's mode flag. On entering the room it stops
 * any task the server still holds for the anchor and may show a first-use tip. The button opens a
 * control panel when the mode is on; otherwise, after the conflict checks, it goes to film
 * picking. A chosen film posts a prepare event, and the prepared-video event sends a start request
 * built from canvas, layout and crop geometry. Success flips the mode and posts events, and
 * stopping through the dialog or at live end reverses it.
 */
package com.tencent.ilive.pages.room.bizmodule.accompanywatch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.datareport.ReportTask;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.utils.SPUtil;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.accompanywatchcomponentinterface.AccompanyWatchComponent;
import com.tencent.ilive.accompanywatchcomponentinterface.PanelItem;
import com.tencent.ilive.accompanywatchcomponentinterface.PanelStateChangeListener;
import com.tencent.ilive.accompanywatchcomponentinterface.VolumeChangeListener;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.dialog.CustomizedDialog;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.events.AccompanyVideoEvent;
import com.tencent.ilive.pages.room.events.AccompanyWatchEvent;
import com.tencent.ilive.pages.room.events.FocusEnableEvent;
import com.tencent.ilive.pages.room.events.ShowLiveOverEvent;
import com.tencent.ilive.util.AccompanyWatchUtil;
import com.tencent.ilivesdk.accompanywatchserviceinterface.AccomQueryRequest;
import com.tencent.ilivesdk.accompanywatchserviceinterface.AccomStartRequest;
import com.tencent.ilivesdk.accompanywatchserviceinterface.AccomStopRequest;
import com.tencent.ilivesdk.accompanywatchserviceinterface.AccomWatchCallBack;
import com.tencent.ilivesdk.accompanywatchserviceinterface.AccompanyWatchServiceInterface;
import com.tencent.ilivesdk.accompanywatchserviceinterface.FilmInfo;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicBizServiceInterface;
import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicOpenState;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCVideoParam;
import com.tencent.minisdk.chatroomcaseinterface.IChatRoomAnchorLiveCase;

/**
 * 对标模块
 */
public class AccompanyWatchModule extends RoomBizModule implements ThreadCenter.HandlerKeyable {
    public static final String TAG = "AccompanyWatchModule";

    /**
     * Read once in onCreate; while false, onEnterRoom, onInflateComponent and onInitComponentEvent
     * return early, so no component or observers exist.
     */
    public boolean supportAccompanyWatch;
    public LogInterface mLogInterface;
    public AccompanyWatchServiceInterface mService;  //对标协议业务接口
    public AccompanyWatchComponent mComponent;
    public DataReportInterface reportInterface; // 数据上报
    public SPUtil volumeSPUtil;
    /**
     * URL of the film set by startNewAccompany; startAccompanyWatch sends it, so a film must be
     * chosen before the start request is built.
     */
    public String mUrl = "";

    /**
     * Replaces the context inherited from the base module; every string, preference, dialog and
     * orientation call below goes through it.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(Context context) {
        // The support flag is taken before super.onCreate; if the host has no SDK info object, the
        // flag keeps its default of false.
        HostProxyInterface hostProxyInterface = getRoomEngine().getService(HostProxyInterface.class);
        if (hostProxyInterface.getSdkInfoInterface() != null) {
            supportAccompanyWatch = hostProxyInterface.getSdkInfoInterface().supportAccompanyWatch();
        }
        super.onCreate(context);
        initService();
    }

    public void initService() {
        mLogInterface = getRoomEngine().getService(LogInterface.class);
        mService = getRoomEngine().getService(AccompanyWatchServiceInterface.class);
        reportInterface = getRoomEngine().getService(DataReportInterface.class);
    }

    public boolean inAccompanyMusic() {
        return getRoomBizContext().getRoomState().isAccompanyMusic;
    }

    private boolean inChatRoom() {
        IChatRoomAnchorLiveCase liveCase = getRoomEngine().getLiveCase(IChatRoomAnchorLiveCase.class);
        return liveCase != null && liveCase.inChatRoom();
    }

    public ToastInterface getToastInterface() {
        return getRoomEngine().getService(ToastInterface.class);
    }

    /**
     * Any link-mic state other than UNOPEN counts as linked, so a link that is only being set up
     * also blocks opening the mode.
     */
    public boolean inLinkMic() {
        LinkMicBizServiceInterface bizService = getRoomEngine().getService(LinkMicBizServiceInterface.class);
        return bizService.getLinkMicState() != LinkMicOpenState.UNOPEN;
    }

    @Override
    public void onEnterRoom(boolean isBackRecover) {
        super.onEnterRoom(isBackRecover);
        // Clears a task the server may still consider running, for example after the app was
        // killed mid-session, before the tip is shown.
        if (!supportAccompanyWatch) return;
        stopLastAccompanyWatch();
        planShowFirstTip();
        mLogInterface.d("AccompanyWatchModule", "onEnterRoom");
    }

    @Override
    public void onInflateComponent() {
        if (!supportAccompanyWatch) return;
        // The component is built only when the feature is supported, so methods that use
        // mComponent rely on the same flag having passed.
        mComponent = getComponentFactory().getComponent(AccompanyWatchComponent.class).setRootView(getRootView().findViewById(R.id.operate_accompany_watch_slot)).build();
        mComponent.setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick();
            }
        });
    }

    @Override
    public void onInitComponentEvent() {
        super.onInitComponentEvent();
        if (!supportAccompanyWatch) return;
        getEvent().observe(AccompanyVideoEvent.class, new Observer<AccompanyVideoEvent>() {
            @Override
            public void onChanged(@Nullable AccompanyVideoEvent accompanyVideoEvent) {
                handleAccompanyVideoEvent(accompanyVideoEvent);
            }
        });
        getEvent().observe(ShowLiveOverEvent.class, new Observer<ShowLiveOverEvent>() {
            @Override
            public void onChanged(@Nullable ShowLiveOverEvent showLiveOverEvent) {
                if (!supportAccompanyWatch) return;
                // Only stops when the local mode flag is set; the tip is hidden either way so it
                // does not stay over the live-over screen.
                if (mService.isAccompanyWatchMode()) {
                    stopAccompanyWatch();
                }
                if (mComponent != null && mComponent.isShowingAccompanyTip()) {
                    mComponent.hideAccompanyTip();
                }
            }
        });
        getEvent().observe(AccompanyWatchEvent.class, new Observer<AccompanyWatchEvent>() {
            @Override
            public void onChanged(@Nullable AccompanyWatchEvent accompanyWatchEvent) {
                // This module itself posts AccompanyWatchEvent types 0, 1, 2 and 4 only, so its
                // own posts never reach this stop branch.
                if (accompanyWatchEvent.type == 6) {
                    stopAccompanyWatch();
                }
            }
        });
    }

    /**
     * Dispatches on event type: 0 shows the accompany state, 1 means the video is prepared, 6 is a
     * play error; type 10, which noticeVideoVolumeChange posts, and any other type match no
     * branch.
     */
    public void handleAccompanyVideoEvent(@Nullable AccompanyVideoEvent accompanyVideoEvent) {
        int type = accompanyVideoEvent.type;
        if (type == 0) {
            enterAccompanyMode();
        } else if (type == 1) {
            handlePrepareComplete(accompanyVideoEvent);
        } else if (type == 6) {
            handlePlayError(accompanyVideoEvent.code);
        }
    }

    public void enterAccompanyMode() {
        mComponent.showAccompanyState();
        mComponent.hideFullScreenLoading();
    }

    /**
     * 视频准备完，开始下一步
     */
    public void handlePrepareComplete(AccompanyVideoEvent accompanyVideoEvent) {
        // Already in the mode, a newly prepared film is switched in by resending the start request
        // with the new URL; the full-screen loading view and start report are only for the first
        // entry.
        if (mService.isAccompanyWatchMode()) {//对标模式切换源
            changeAccompanyUrl(accompanyVideoEvent.widthHeight);
        } else { //开启对标
            mComponent.showFullScreenLoading();
            startAccompanyWatch(accompanyVideoEvent.widthHeight, getStartCallBack());
            reportAccompanyWatchReq().send();
        }
    }

    /**
     * 播放发生错误时的处理
     */
    public void handlePlayError(int code) {
        // Before the mode is on, a play error aborts entry the same way a failed start does; once
        // on, it only shows a toast and the mode stays active.
        if (!mService.isAccompanyWatchMode()) {
            onEnterAccompanyError("影片播放失败（" + code + "）");
        } else {
            showToast("影片播放异常，请稍后重试+（" + code + "）");
        }
    }

    public void onButtonClick() {
        reportAccompanyWatchButtonClick().send();
        // Hiding the tip here also stores the first-shown flag, so the tip does not come back
        // after the first click.
        hideAccompanyTip();
        if (mService.isAccompanyWatchMode()) {
            showPanel();
            return;
        }
        if (!canOpenAccompanyWatch()) return;

        pickMovie();
    }

    /**
     * 是否可以开启陪看模式，条件：
     * 1. 未进入连线
     * 2. 未进入合唱
     * 3.未进入讨论组模式
     * 不满足以上条件的不能开启陪看
     */
    public boolean canOpenAccompanyWatch() {
        // Checks run in order link mic, accompany music, chat room; only the first matching
        // message is shown, and an empty message means every check passed.
        String errorMsg = "";
        if (inLinkMic()) {
            errorMsg = context.getString(R.string.tips_in_link_mic_mode);
        } else if (inAccompanyMusic()) {
            errorMsg = context.getString(R.string.tips_in_accompany_music);
        } else if (inChatRoom()) {
            errorMsg = context.getString(R.string.tips_in_chat_room_mode);
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            getToastInterface().showToast(errorMsg, 1);
            return false;
        }
        return true;
    }

    /**
     * 开始陪看流程
     */
    public void startAccompanyWatch(int[] widthHeight, final AccomWatchCallBack callBack) {
        AccomStartRequest request = new AccomStartRequest();
        request.roomId = getRoomBizContext().getRoomInfo().roomId;
        request.anchorUid = getRoomBizContext().getAnchorInfo().uid;
        request.url = mUrl;
        request.volumeRatio = getCurrentVolume();
        // The canvas size from buildBackground must be set before buildVideoParam and
        // buildLayoutParam, which read request.canvasWidth and canvasHeight; buildCropParam uses
        // only screen and stream sizes.
        request.adjustVolumeSwitch = 1L;

        //取视频源宽高比例
        buildBackground(request, widthHeight);
        buildVideoParam(request);
        buildLayoutParam(request);
        buildCropParam(request);
       //走流程
        mService.startAccompanyWatch(request, callBack);
    }

    public void buildBackground(AccomStartRequest request, int[] widthHeight) {
        // The canvas rectangle is derived by AccompanyWatchUtil from the film's width and height;
        // the canvas is filled black.
        Rect rect = AccompanyWatchUtil.calCanvasRect(widthHeight);
        request.canvasWidth = rect.width();
        request.canvasHeight = rect.height();
        request.canvasColor = "0x000000";
    }

    public void buildVideoParam(AccomStartRequest request) {
        // The video is sent at the full canvas size.
        request.videoWidth = request.canvasWidth;
        request.videoHeight = request.canvasHeight;
    }

    public void buildLayoutParam(AccomStartRequest request) {
        // The anchor's window position and size are computed inside the canvas just built and
        // copied into the layout fields as left, top, width and height.
        Rect anchorRect = AccompanyWatchUtil.calAnchorWindowRect(new int[]{request.canvasWidth, request.canvasHeight});
        request.layoutX = anchorRect.left;
        request.layoutWidth = anchorRect.width();
        request.layoutY = anchorRect.top;
        request.layoutHeight = anchorRect.height();
    }

    public void buildCropParam(AccomStartRequest request) {
        // Window size comes from dp constants converted to pixels for this screen; the stream size
        // starts from fixed constants and is replaced by the room control service's current video
        // parameters when that service is present.
        int windowWidth = UIUtil.dp2px(context, AccompanyWatchUtil.PORTRAIT_ACCOMPANY_ANCHOR_WIDTH);
        int windowHeight = UIUtil.dp2px(context, AccompanyWatchUtil.PORTRAIT_ACCOMPANY_ANCHOR_HEIGHT);

        int videoWidth =  AccompanyWatchUtil.PORTRAIT_ACCOMPANY_VIDEO_WIDTH;
        int videoHeight = AccompanyWatchUtil.PORTRAIT_ACCOMPANY_VIDEO_HEIGHT;

        TRTCRoomServiceInterface trtcService = getRoomEngine().getService(TRTCRoomServiceInterface.class);
        if (trtcService != null && trtcService.getRoomCtrlService() != null) {
            TRTCVideoParam trtcVideoParam = trtcService.getRoomCtrlService().getTRTCVideoParam();
            videoWidth = trtcVideoParam.getVideoWidth();
            videoHeight = trtcVideoParam.getVideoHeight();
        }

        buildCropParamInRect(request, getRenderCropParams(windowWidth , windowHeight, videoWidth, videoHeight));
    }

    // 计算渲染裁剪区域。
    // RectF 的四个值都在 0 和 1 之间，依次为 left、top、right、bottom。
    public RectF getRenderCropParams(int windowWidth, int windowHeight, int videoWidth, int videoHeight) {
        // Fits the video to the window by cropping it, returning fractions of the video. A zero
        // size or equal aspect ratios keep the full rect (0, 0, 1, 1). Example, window 100x100 and
        // video 1080x1920: 1920*100 exceeds 1080*100, so the cut is 0.5 - 100*1080*0.5/100/1920 =
        // 0.21875 and the rect is (0, 0.21875, 1, 0.78125), trimming top and bottom.
        mLogInterface.i(TAG, "getRenderCropParams  ");
        RectF rectf = new RectF(0, 0, 1, 1);
        float widthCut = 0;
        if (videoHeight == 0 || windowWidth == 0 || videoWidth == 0 || windowHeight == 0 || videoHeight * windowWidth == videoWidth * windowHeight) {
            // 视频宽高比 和 渲染窗口宽高比 相同
            widthCut = 0f;

        } else if (videoHeight * windowWidth > videoWidth * windowHeight) {
            // 视频比渲染窗口更高，缩放以后视频的上下需要裁剪
            widthCut = 0.5f - (float) windowHeight * videoWidth * 0.5f / windowWidth / videoHeight;

        } else {
            // 视频比渲染窗口更宽，缩放以后视频的左右两侧需要裁剪
            widthCut = (float) windowWidth * videoHeight * 0.5f / windowHeight / videoWidth  - 0.5f;
        }
        mLogInterface.i(TAG, "isaac videoWidth " + videoWidth + " videoHeight=" + videoHeight + " / " + widthCut);
        // A positive cut trims top and bottom; a negative one is negated to trim left and right,
        // and zero also lands here and leaves the full rect.
        if (widthCut > 0) {
            rectf.set(0, widthCut, 1, 1 - widthCut);
        } else {
            rectf.set(0 - widthCut, 0, 1 + widthCut, 1);
        }
        return  rectf;
    }

    public void buildCropParamInRect(AccomStartRequest request, RectF rectRatio){
        // The crop is sent as left/top offsets plus width/height fractions rather than as
        // right/bottom edges.
        request.cropX = rectRatio.left;
        request.cropY = rectRatio.top;
        request.cropWidth = rectRatio.width();
        request.cropHeight = rectRatio.height();

        // A crop covering the whole axis is sent as 0.99 rather than 1; a cropped axis is sent
        // unchanged. Example: the rect (0, 0.21875, 1, 0.78125) is sent with width 0.99 and height
        // 0.5625.
        if (request.cropWidth == 1) request.cropWidth = 0.99;
        if (request.cropHeight == 1) request.cropHeight = 0.99;
    }

    public AccomWatchCallBack getStartCallBack() {
        return new AccomWatchCallBack() {
            @Override
            public void onError(boolean isTimeOut, int errorCode, String errorMsg) {
                // Failure is reported with result 0 here; the matching result 1 is reported from
                // onAccompanySuccess.
                reportAccompanyWatchResp(0).send();
                mLogInterface.d(TAG, "start AccomWatch err code " + errorCode + " msg is " + errorMsg);
                onEnterAccompanyError("进入陪看业务失败，请稍后再试（" + errorCode + "）");
            }

            @Override
            public void onSuccess(String s) {
                onAccompanySuccess();
                mLogInterface.d(TAG, "start AccomWatch success ");
            }
        };
    }

    public void onAccompanySuccess() {
        // The mode flag is set first so that later events, clicks and stop handling see the mode
        // as active; anchor focus is disabled until onStopSuccess re-enables it.
        mService.setAccompanyMode(true);
        noticeInBiz();
        noticePlayerPlay();
        mComponent.hideFullScreenLoading();
        setAnchorFocusState(false);
        reportAccompanyWatchResp(1).send();
    }

    public void onEnterAccompanyError(String message) {
        // Hides the loading view shown by handlePrepareComplete and posts the leave event (type
        // 2); the mode flag is not touched, since it was never set.
        mComponent.hideFullScreenLoading();
        noticeOutBiz();
        getToastInterface().showToast(message, 1);
    }

    public void changeAccompanyUrl(int[] widthHeight) {

        // Reuses the full start request with the current mUrl; a failure leaves the mode on with
        // the old state and only shows a toast, and success only posts the play event.
        startAccompanyWatch(widthHeight, new AccomWatchCallBack() {
            @Override
            public void onError(boolean isTimeOut, int errorCode, String errorMsg) {
                mLogInterface.d(TAG, "change url err code " + errorCode + " msg is " + errorMsg);
                showToast("影片播放异常，请稍后重试（" + errorCode  + "）");
            }

            @Override
            public void onSuccess(String s) {
                noticePlayerPlay();
            }
        }
        );
    }

    public void pickMovie() {
    }

    //对标中修改对标影片的交互
    public void showPanel() {
        this.mComponent.showPanel(new PanelStateChangeListener() {
            @Override
            public void onClickItem(PanelItem panelItem) {
                // Panel items report codes 1, 2 and 3 for library, screen switch and close; the
                // volume item sends no report.
                if (panelItem == PanelItem.ITEM_VIDEO_LIBRARY) {
                    reportAccompanyPanelClick(1).send();
                    pickMovie();
                } else if (panelItem == PanelItem.ITEM_SCREEN_SWITCH) {
                    switchScreen();
                    reportAccompanyPanelClick(2).send();
                } else if (panelItem == PanelItem.ITEM_CLOSE) {
                    showStopConfirmDialog();
                    reportAccompanyPanelClick(3).send();
                } else if (panelItem == PanelItem.ITEM_VOLUME) {
                    showMovieVolumeDialog();
                }
            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onShow() {

            }
        });

    }

    /**
     * 显示音量调节框
     */
    public void showMovieVolumeDialog() {
        if (this.mComponent != null) {
            // The dialog opens at the stored volume; every change is posted and shown on the
            // component, but it is saved only when the change ends, so a drag writes one value.
            this.mComponent.showVolumeDialog(getCurrentVolume(), new VolumeChangeListener() {
                @Override
                public void onVolumeChangeListener(int value, ChangeAction state) {
                    if (state == ChangeAction.TYPE_CHANGE_END) {
                        saveCurrentVolume(value);
                    }
                    noticeVideoVolumeChange(value, state);
                    mComponent.setCurrentVolume(value);
                }
            });
        }
    }

    public void switchScreen() {
        // Requires the context to be an Activity. Any requested orientation other than plain
        // landscape, including unspecified or sensor variants, switches to landscape.
        Activity activity = (Activity)context;
        int requestedOrientation = activity.getRequestedOrientation();
        if (requestedOrientation == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * 通知影片变更
     */
    public void startNewAccompany(String fileUniq, String title, String url, String type) {
        // Film info is stored in the service so the report builders can read it later, and mUrl is
        // set before the prepare event so the event and the later start request carry the same
        // URL.
        FilmInfo filmInfo = new FilmInfo();
        filmInfo.title = title;
        filmInfo.type = type;
        filmInfo.vid = fileUniq;
        filmInfo.url = url;
        mService.setAccompanyInfo(filmInfo);

        mUrl = url;
        noticeVideoPrepare();
    }

    public void noticeVideoPrepare() {
        AccompanyWatchEvent event = new AccompanyWatchEvent();
        // Type 0 with the film URL; handlePrepareComplete runs when an AccompanyVideoEvent of type
        // 1 arrives.
        event.type = 0;
        event.videoUrl = mUrl;
        getEvent().post(event);
        mLogInterface.d(TAG, "noticeVideoPrepare url" + mUrl);
    }

    /**
     * 通知业务进入对标模式
     */
    public void noticeInBiz() {
        AccompanyWatchEvent event = new AccompanyWatchEvent();
        // Type 1 marks entry into the mode; noticeOutBiz posts type 2 and noticePlayerPlay type 4.
        event.type = 1;
        getEvent().post(event);
    }

    public void noticeOutBiz() {
        AccompanyWatchEvent event = new AccompanyWatchEvent();
        event.type = 2;
        getEvent().post(event);
    }

    /**
     * 开始播放影片
     */
    public void noticePlayerPlay() {
        AccompanyWatchEvent event = new AccompanyWatchEvent();
        event.type = 4;
        getEvent().post(event);
    }

    /**
     * 获取影片音量
     */
    public int getCurrentVolume() {//当前影片的音量，

        // The preference store is opened lazily and shared with saveCurrentVolume; with no saved
        // value the volume is 50.
        if (volumeSPUtil == null) {
            volumeSPUtil =  SPUtil.get(context, "video_volume_accompany");
        }
        return volumeSPUtil.getInt("key_video_volume_accompany", 50);
    }

    //影片的音量
    public void saveCurrentVolume(int value) {
        if (volumeSPUtil == null) {
            volumeSPUtil =  SPUtil.get(context, "video_volume_accompany");
        }
        volumeSPUtil.putInt("key_video_volume_accompany", value);
    }

    public void noticeVideoVolumeChange(int value, VolumeChangeListener.ChangeAction state) {
        AccompanyVideoEvent event = new AccompanyVideoEvent();
        event.type = 10;
        event.volumeValue = value;
        // volumeChangeEnd is true only for TYPE_CHANGE_END, marking the value that
        // saveCurrentVolume also stores.
        event.volumeChangeEnd = state == VolumeChangeListener.ChangeAction.TYPE_CHANGE_END;
        getEvent().post(event);
    }

    public void setAnchorFocusState(boolean anchorFocus) {
        FocusEnableEvent focusEnableEvent = new FocusEnableEvent();
        focusEnableEvent.enable = anchorFocus;
        getEvent().post(focusEnableEvent);
    }

    public void showStopConfirmDialog() {
        // The listener named positive only dismisses; the one passed last also stops the mode and
        // sends the exit report. The dialog is shown through the FragmentActivity's fragment
        // manager, so the context must be one.
        CustomizedDialog.OnDialogBtnClickListener positiveListener = new CustomizedDialog.OnDialogBtnClickListener() {
            @Override
            public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                dialog.dismiss();
            }
        };
        CustomizedDialog.OnDialogBtnClickListener cancelListener = new CustomizedDialog.OnDialogBtnClickListener() {
            @Override
            public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                dialog.dismiss();
                stopAccompanyWatch();
                reportAccompanyExitClick().send();
            }
        };
        DialogUtil.createDialog(context, "", "退出将关闭视频播放器，返回正常直播状态。确认退出吗？", "取消", "退出陪看模式", positiveListener, cancelListener)
                .show(((FragmentActivity)this.context).getSupportFragmentManager(), "");
    }

    // 停止陪看
    public void stopAccompanyWatch(final String taskId) {
        // The nanosecond timestamp is only a tag that ties the start, success and failure log
        // lines of one stop call together.
        final long timestamp = System.nanoTime();
        LiveLogger.onlineLogImmediately().i("直播页面停止陪看",
                TAG,
                "stop accompany watch, task id = " + taskId + ", timestamp = " + timestamp);
        final AccomStopRequest stopRequest = new AccomStopRequest();
        stopRequest.roomId  = getRoomBizContext().getRoomInfo().roomId;
        stopRequest.uid = getRoomBizContext().getAnchorInfo().uid;
        // A null or empty task id falls back to the service's current task; stopLastAccompanyWatch
        // passes the id returned by the server query instead.
        stopRequest.taskId = TextUtils.isEmpty(taskId) ? mService.getTaskId() : taskId;
        mService.stopAccompanyWatch(stopRequest, new AccomWatchCallBack() {

            @Override
            public void onSuccess(String s) {
                // The id actually sent, not the argument, is passed on so the stop report names
                // the task that was stopped.
                onStopSuccess(stopRequest.taskId);
                LiveLogger.onlineLogImmediately().i("直播页面停止陪看成功",
                        TAG,
                        "stop accompany watch success, timestamp = " + timestamp);
            }

            @Override
            public void onError(boolean isTimeOut, int errorCode, String errorMsg) {
                // A failed stop leaves the mode flag and UI unchanged, so the user can retry from
                // the panel.
                showToast("操作失败，请稍后重试");
                LiveLogger.onlineLogImmediately().i("直播页面停止陪看失败",
                        TAG,
                        "stop accompany watch fail,isTimeout = " + isTimeOut
                                + ", errCode = " + errorCode + ", errMsg = " + errorMsg
                                + ", timestamp = " + timestamp);
            }
        });
    }

    public void stopAccompanyWatch() {
        stopAccompanyWatch("");
    }

    public void stopLastAccompanyWatch() {
        AccomQueryRequest request = new AccomQueryRequest();
        request.uid = getRoomBizContext().getAnchorInfo().uid;
        // Asks the server whether the anchor still has a running task; on success that task is
        // stopped, and on error nothing is done.
        mService.queryServerInAccompanyMode(request, new AccomWatchCallBack() {
            @Override
            public void onSuccess(String taskId) {
                stopAccompanyWatch(taskId);
            }

            @Override
            public void onError(boolean isTimeOut, int errorCode, String errorMsg) {

            }
        });
    }

    public void onStopSuccess(String taskId) {
        // Guarded by the local mode flag: stopping a leftover server task after entering the room,
        // or a second success, changes no UI and sends no end report.
        if (mService.isAccompanyWatchMode()) {
            resetToNormalState();
            getAccompanyWatchStopResultTask(taskId).send();
            setAnchorFocusState(true);
        }
    }

    public void resetToNormalState() {
        // The mode flag is cleared last, after the component shows the normal state and the leave
        // event is posted.
        mComponent.showNormalState();
        noticeOutBiz();
        mService.setAccompanyMode(false);
    }

    public void planShowFirstTip() {
        if (hasShowedTip()) return;
        mComponent.showAccompanyTip();
    }

    public boolean hasShowedTip() {
        // The flag is stored as a string; any value other than "true", including a missing key,
        // means the tip has not been shown.
        String hasShowed = SPUtil.get(context, "accompany_watch").getString("accompany_watch_first_showed", "");
        return TextUtils.equals("true", hasShowed);
    }

    public void showToast(String toast) {
        ToastInterface service = getRoomEngine().getService(ToastInterface.class);
        service.showToast(toast, 1);
    }

    public void hideAccompanyTip() {
        // The shown flag is stored only when a tip was actually on screen and is hidden here.
        if (mComponent.isShowingAccompanyTip()) {
            mComponent.hideAccompanyTip();
            SPUtil.get(context, "accompany_watch").putString("accompany_watch_first_showed", "true");
        }
    }

    public ReportTask reportAccompanyWatchButtonClick() {
        ReportTask reportTask = reportInterface.newTask().setPage("room_page").setPageDesc("直播间").setModule("accompany_play").setModuleDesc("陪看按钮入口").
                setActType("click").setActTypeDesc("点击").addKeyValue("play_id", mService.getTaskId());
        // This builder is the only one that checks the film info for null, because the button can
        // be clicked before any film was chosen.
        FilmInfo filmInfo = mService.getAccompanyVideoInfo();
        if (filmInfo != null) {
            String extend = AccompanyWatchUtil.formatFilmInfo(filmInfo);
            reportTask.addKeyValue("zt_str1", filmInfo.vid).
                    addKeyValue("zt_str2", extend);
        }
        return reportTask;
    }

    public ReportTask reportAccompanyWatchReq() {
        // Reads film info without a null check, so it expects startNewAccompany to have stored a
        // film in the service first.
        FilmInfo filmInfo = mService.getAccompanyVideoInfo();
        String extend = AccompanyWatchUtil.formatFilmInfo(filmInfo);
        ReportTask reportTask = reportInterface.newTask().setPage("room_page").setPageDesc("直播间").setModule("accompany_play_agreement").setModuleDesc("陪看协议").
                setActType("start").setActTypeDesc("开始").addKeyValue("zt_str1", filmInfo.vid).
                addKeyValue("zt_str2", extend).addKeyValue("play_id", mService.getTaskId());
        return reportTask;
    }

    public ReportTask reportAccompanyWatchResp(int result) {
        FilmInfo filmInfo = mService.getAccompanyVideoInfo();
        String extend = AccompanyWatchUtil.formatFilmInfo(filmInfo);
        ReportTask reportTask = reportInterface.newTask().setPage("room_page").setPageDesc("直播间").setModule("accompany_play_agreement").setModuleDesc("陪看协议").
                setActType("result").setActTypeDesc("结果").addKeyValue("zt_str1", filmInfo.vid).
                addKeyValue("zt_str2", extend).addKeyValue("zt_int1", result).addKeyValue("play_id", mService.getTaskId());
        return reportTask;
    }

    public ReportTask getAccompanyWatchStopResultTask(String taskId) {
        FilmInfo filmInfo = mService.getAccompanyVideoInfo();
        String extend = AccompanyWatchUtil.formatFilmInfo(filmInfo);
        // Uses the given task id rather than the service's; timelong is milliseconds since the
        // service's start time.
        ReportTask reportTask = reportInterface.newTask().setPage("room_page").setPageDesc("直播间").setModule("accompany_play_page").setModuleDesc("陪看页面").
                setActType("end").setActTypeDesc("结束").addKeyValue("zt_str1", filmInfo.vid).
                addKeyValue("zt_str2", extend).addKeyValue("play_id", taskId).
                addKeyValue("timelong", System.currentTimeMillis() - mService.getStartTime());
        return reportTask;
    }

    public ReportTask reportAccompanyPanelClick(int type) {
        FilmInfo filmInfo = mService.getAccompanyVideoInfo();
        String extend = AccompanyWatchUtil.formatFilmInfo(filmInfo);
        // zt_int1 carries the panel item code set in showPanel: 1 library, 2 screen switch, 3
        // close.
        ReportTask reportTask = reportInterface.newTask().setPage("room_page").setPageDesc("直播间").setModule("accompany_play_platform").setModuleDesc("陪看面板").
                setActType("click").setActTypeDesc("点击").addKeyValue("zt_str1", filmInfo.vid).
                addKeyValue("zt_str2", extend).addKeyValue("zt_int1", type).addKeyValue("play_id", mService.getTaskId());
        return reportTask;
    }

    public ReportTask reportAccompanyExitClick() {
        FilmInfo filmInfo = mService.getAccompanyVideoInfo();
        String extend = AccompanyWatchUtil.formatFilmInfo(filmInfo);
        // Sent when exit is confirmed, before the asynchronous stop completes; timelong is
        // measured from the service's start time up to the click.
        ReportTask reportTask = reportInterface.newTask().setPage("room_page").setPageDesc("直播间").setModule("accompany_play_popup").setModuleDesc("陪看退出弹窗").
                setActType("click").setActTypeDesc("点击").addKeyValue("zt_str1", filmInfo.vid).
                addKeyValue("zt_str2", extend).addKeyValue("play_id", mService.getTaskId()).
                addKeyValue("timelong", System.currentTimeMillis() - mService.getStartTime());
        return reportTask;
    }


}

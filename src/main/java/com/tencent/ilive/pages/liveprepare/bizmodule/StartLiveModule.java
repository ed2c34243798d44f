/*
 * Runs the start-live button on the live prepare page. A tap passes through several steps in
 * order: a permission check, an optional dialog about a scheduled program, and validation of
 * cover, title, protocol and screen-capture settings. The module then copies the page state from
 * the shared LivePrepareBizContext into one StartLiveInfo and sends it to the start-live service.
 * On success it opens the camera or screen anchor room activity and finishes the prepare activity.
 * onCreate seeds startLiveInfo with the source, onLivePrepare adds the room id, program id and
 * name, and room entry waits for onAVInitSucceed. A busy flag and a two-second click window drop
 * repeated requests.
 */
package com.tencent.ilive.pages.liveprepare.bizmodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.floatwindow.permission.FWPermission;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.utils.DeviceInfoUtil;
import com.tencent.falco.utils.NetworkUtil;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.base.page.PageFactory;
import com.tencent.ilive.base.page.PageType;
import com.tencent.ilive.covercomponent_interface.model.CoverInfo;
import com.tencent.ilive.dialog.CustomizedDialog;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.pages.liveprepare.LivePrepareBizContext;
import com.tencent.ilive.pages.liveprepare.LiveType;
import com.tencent.ilive.pages.liveprepare.OrientationType;
import com.tencent.ilive.pages.liveprepare.events.AnchorPredictEvent;
import com.tencent.ilive.pages.liveprepare.events.ChangeLiveStartOpVisibilityEvent;
import com.tencent.ilive.pages.liveprepare.events.FloatPermissionEvent;
import com.tencent.ilive.pages.liveprepare.events.PermissionAllSuccessEvent;
import com.tencent.ilive.pages.liveprepare.events.PermissionRequestEvent;
import com.tencent.ilive.pages.liveprepare.events.ShutPreLiveEvent;
import com.tencent.ilive.pages.liveprepare.report.LiveStartResultReport;
import com.tencent.ilive.startlivebuttoncomponent_interface.StartLiveButtonComponent;
import com.tencent.ilive.startlivebuttoncomponent_interface.StartLiveButtonComponentAdapter;
import com.tencent.ilive.util.LivePermissionsHelper;
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveCallback;
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveServiceInterface;
import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyRoomInfo;
import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyRoomNoticeItem;
import com.tencent.ilivesdk.startliveserviceinterface.model.RoomTagElement;
import com.tencent.ilivesdk.startliveserviceinterface.model.StartLiveInfo;
import com.tencent.livesdk.accountengine.UserEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Lifecycle callbacks from LivePrepareBaseModule (onCreate, onLivePrepare, onAVInitSucceed) supply
 * the state that the start-live request and room navigation read later.
 */
public class StartLiveModule extends LivePrepareBaseModule {

    /**
     * Filled in isLiveInfoValid with the protocol description from LiveStartModuleConfig; the text
     * asks the anchor to read the agreement and tick consent before going live.
     */
    private static final String FORMAT_START_LIVE_PROTOCOL_DIALOG_MSG = "请您阅读%s并勾选同意方可开播。";
    private static final String TAG = "PrepareLiveModule";
    /**
     * Set in onCreate. It is cast to Activity to finish the page and to FragmentActivity to show
     * dialogs, so the module must be created with a FragmentActivity.
     */
    private Context context;

    /**
     * This service and the ones below are fetched from the user engine in onCreate; they stay null
     * when onCreate returns early because no user engine exists.
     */
    private StartLiveServiceInterface startLiveService;
    private LogInterface logger;
    private ToastInterface toast;
    private UserEngine userEngine;
    private AppGeneralInfoService appService;
    private DataReportInterface dataReporter;
    private LivePrepareBizContext prepareBizContext;

    /**
     * Built in onCreate inside the start_live_slot view; its adapter is how taps reach
     * requestStartLive.
     */
    private StartLiveButtonComponent mStartLiveButtonComponent;

    // 开播信息

    private StartLiveInfo startLiveInfo = new StartLiveInfo();

    /**
     * Becomes true only in onAVInitSucceed; until then goToRoom shows a retry toast instead of
     * opening the room.
     */
    private boolean mCanGotoRoom = false;
    /**
     * Set by any button of the scheduled-program dialog, so that dialog appears at most once per
     * module instance.
     */
    private boolean mHasNotify = false;
    /**
     * Sent as the start_live_type extra; it is 0 by default and setStartLiveInfoFromPredict sets
     * it to 1 when the anchor picks a scheduled program.
     */
    private int mStartLiveReportType = 0;

    /**
     * True from just after the network check until the service callback or an early validation
     * return clears it; while true, new requests are ignored.
     */
    private boolean requestStartLiveInBusy = false;
    /**
     * Time of the last request that passed the network check. Example: a request at 10000 ms
     * followed by one at 11500 ms gives 1500 < 2000, so the second is dropped silently.
     */
    private long lastClickTsMillisecond = 0;

    /**
     * 获取string
     */
    private String getStringFromContext(@StringRes int id, Object ... obj) {
        // Before onCreate sets the context this returns an empty string, so dialog texts built
        // with it would be blank.
        if (context != null) {
            return context.getResources().getString(id, obj);
        }
        return "";
    }

    /**
     * Picks the landscape or portrait anchor activity from the current screen orientation, looked
     * up in the PageFactory activity map by PageType value.
     */
    private void goToCameraLiveRoom() {
        Intent intent = new Intent();
        intent.putExtra("roomid", startLiveInfo.roomId);
        intent.putExtra("source", startLiveInfo.source);
        intent.putExtra("program_id", startLiveInfo.programId);
        if (!UIUtil.isScreenPortrait(context)) {
            intent.setClass(context,
                    PageFactory.getActivityConfig().get().get(PageType.LIVE_ROOM_LANDSCAPE.value));
        } else {
            intent.setClass(context,
                    PageFactory.getActivityConfig().get().get(PageType.LIVE_ROOM_ANCHOR.value));
        }

        // NEW_TASK allows starting from a non-activity context; CLEAR_TOP removes any existing
        // instance above the target in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // 上报相关信息
        intent.putExtra("start_live_type", mStartLiveReportType);
        intent.putExtra("screen_orientation_landscape", !UIUtil.isScreenPortrait(context));
        // The prepare page is finished right after the room starts, which requires the context to
        // be an Activity.
        context.startActivity(intent);

        ((Activity)context).finish();
    }

    /**
     * Both conditions must hold: AV init done and a positive room id from onLivePrepare. A null
     * liveType falls back to camera live.
     */
    private void goToRoom() {
        if (this.mCanGotoRoom && startLiveInfo.roomId > 0) {
            LiveType liveType = prepareBizContext.liveType != null ? prepareBizContext.liveType : LiveType.LIVE_CAMERA;
            switch (liveType) {
                case LIVE_CAMERA:
                    goToCameraLiveRoom();
                    break;
                case LIVE_SCREEN:
                    goToScreenLiveRoom();
                    break;
            }
        } else {
            toast.showToast("开播组件加载中，请稍后重试");
        }
    }



    /**
     * Always opens the screen anchor page whatever the current orientation, and passes the
     * orientation chosen on the prepare page plus the cover logo. coverInfo was checked non-null
     * by isLiveInfoValid before the request was sent.
     */
    private void goToScreenLiveRoom() {
        Intent intent = new Intent();
        intent.putExtra("roomid", startLiveInfo.roomId);
        intent.putExtra("source", startLiveInfo.source);
        intent.putExtra("program_id", startLiveInfo.programId);

        intent.setClass(context, PageFactory.getActivityConfig().get().get(PageType.LIVE_ROOM_SCREEN_ANCHOR.value));

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // 上报相关信息
        intent.putExtra("start_live_type", mStartLiveReportType);
        intent.putExtra("screen_orientation_landscape", !UIUtil.isScreenPortrait(context));
        // True only for SCREEN_LANDSCAPE; a portrait choice sends false.
        intent.putExtra("screen_choose_landscape", prepareBizContext.orientationType == OrientationType.SCREEN_LANDSCAPE);
        intent.putExtra("screen_choose_room_logo", prepareBizContext.coverInfo.roomLogo);

        context.startActivity(intent);
        ((Activity)context).finish();
    }

    /**
     * Runs the checks in order, and the first failure shows a one-button dialog and returns false.
     * A missing cover reports start result "2" and an unchecked protocol reports "4".
     */
    private boolean isLiveInfoValid() {

        // The cover counts as missing when coverInfo is null or its roomLogo is empty.
        if (prepareBizContext.coverInfo == null || TextUtils.isEmpty(prepareBizContext.coverInfo.roomLogo)) {
            LiveStartResultReport.startLiveResult = "2";
            LiveStartResultReport.report();
            DialogUtil.createOneBtnDialog(context, null, "请上传直播封面!", "好的",  null)
                    .setRightBtnColor(0xFF2980FF)
                    .show(((FragmentActivity) context).getSupportFragmentManager(), "");
            return false;
        }

        if (TextUtils.isEmpty(prepareBizContext.roomName)) {
            DialogUtil.createOneBtnDialog(context, null, "请输入直播标题!", "好的",  null)
                    .setRightBtnColor(0xFF2980FF)
                    .show(((FragmentActivity) context).getSupportFragmentManager(), "");
            return false;
        }

        if (!prepareBizContext.protocolChecked) {
            LiveStartResultReport.startLiveResult = "4";
            LiveStartResultReport.report();
            String protocolMsg = String.format(FORMAT_START_LIVE_PROTOCOL_DIALOG_MSG, LiveStartModuleConfig.getLiveStartProtocolDesc());
            DialogUtil.createOneBtnDialog(context, null, protocolMsg, "好的",  null)
                    .setRightBtnColor(0xFF2980FF)
                    .show(((FragmentActivity) context).getSupportFragmentManager(), "");
            return false;
        }

        // 录屏直播
        if (prepareBizContext.liveType != null) {
            // Screen live also needs an orientation choice and floating-window permission. The
            // missing-permission case only posts FloatPermissionEvent for another listener to
            // handle, and the anchor must tap again afterward.
            if (prepareBizContext.liveType == LiveType.LIVE_SCREEN) {
                if (prepareBizContext.orientationType == null) {
                    DialogUtil.createOneBtnDialog(context, null, context.getString(R.string.screen_cap_orientation_choose), context.getString(R.string.button_ok), null)
                            .setRightBtnColor(0xFF2980FF)
                            .show(((FragmentActivity) this.context).getSupportFragmentManager(), "");
                    return false;
                }
                if (!FWPermission.hasPermission(context)) {
                    getEvent().post(new FloatPermissionEvent());
                    return false;
                }
            }
        }

        return true;
    }

    // 检查是否有开播预告需要提示
    private boolean isNeedUsePredictDialog() {
        // Returns true when a dialog was shown, so the caller stops and the dialog's buttons
        // decide what follows. Only the first begin-room notice item is considered.
        if (startLiveService != null) {
            if (startLiveService.getLiveApplyRoomInfo() == null) { return false; }
            LiveApplyRoomInfo liveApplyRoomInfo = startLiveService.getLiveApplyRoomInfo();
            List<LiveApplyRoomNoticeItem> beginRoomNoticeItems = liveApplyRoomInfo.beginRoomNoticeItems;
            if (beginRoomNoticeItems != null && beginRoomNoticeItems.size() > 0 && !mHasNotify) {
                final LiveApplyRoomNoticeItem noticeItem = liveApplyRoomInfo.beginRoomNoticeItems.get(0);
                String programId = noticeItem.programId;

                // The dialog is skipped when the notice's program is already the one in
                // startLiveInfo, for example after the anchor chose it earlier; a null programId
                // also skips it.
                if (programId != null && !programId.equals(startLiveInfo.programId)) {
                    // Cancel only dismisses. OK posts AnchorPredictEvent, whose observer in
                    // onCreate switches startLiveInfo to the scheduled program without starting
                    // live. The middle "no" button starts live with the current data.
                    CustomizedDialog dialog = DialogUtil.createDialog(context, "",
                            getStringFromContext(R.string.has_live_predict_tips, noticeItem.roomTitle),
                            getStringFromContext(R.string.button_cancel),
                            getStringFromContext(R.string.button_ok),
                            new CustomizedDialog.OnDialogBtnClickListener() {
                                @Override
                                public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                                    mHasNotify = true;
                                    dialog.dismiss();
                                }
                            }, new CustomizedDialog.OnDialogBtnClickListener() {
                                @Override
                                public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                                    mHasNotify = true;
                                    getEvent().post(new AnchorPredictEvent(noticeItem));
                                }
                            });

                    dialog.setMiddleBtnVisible(true);
                    dialog.setMiddleBtn(R.string.button_no, new CustomizedDialog.OnDialogBtnClickListener() {
                        @Override
                        public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                            mHasNotify = true;
                            // Calls the callback overload directly, skipping this check; since
                            // mHasNotify is already true, later taps skip the dialog too.
                            requestStartLive(startLiveUICallback);
                        }
                    });
                    dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "");
                    return true;
                } else {
                    logger.i(TAG, "already using predict pid:"+startLiveInfo.programId);
                }
            }
        }

        return false;
    }

    /**
     * Copies page state at request time, so the values given to setLocation, setRoomName and
     * setEnableSendGift are replaced here by prepareBizContext's fields, as is a room name taken
     * from a scheduled program.
     */
    private void setStartLiveInfo() {
        // The source set in onCreate or setSource is kept; source "0" is used only when none was
        // set.
        if (TextUtils.isEmpty(startLiveInfo.source)) {
            startLiveInfo.source = "0";
        }
        // Device id and model are read fresh on every request.
        startLiveInfo.machine = appService.getDeviceID();
        startLiveInfo.phoneModel =  DeviceInfoUtil.getDeviceModel();
        startLiveInfo.city = prepareBizContext.city;
        startLiveInfo.lat = prepareBizContext.lat;
        startLiveInfo.lng = prepareBizContext.lng;
        startLiveInfo.isOpenGift = prepareBizContext.isOpenGift;

        startLiveInfo.roomName = prepareBizContext.roomName;

        // Iterates from the end so removal does not shift unvisited indices. Example: tags [A type
        // 1, B type 2, C type 1] lose C at i=2, keep B, and lose A at i=0, leaving [B].
        if (startLiveInfo.tags != null) {
            for (int i = startLiveInfo.tags.size() - 1; i >= 0; i--) {
                if (startLiveInfo.tags.get(i).type == 1) {
                    startLiveInfo.tags.remove(i);
                }
            }
        }
        // An empty roomTag leaves no type-1 tag at all.
        if (!TextUtils.isEmpty(prepareBizContext.roomTag)) {
            addElement(1, this.prepareBizContext.roomTag, "");
        }

        // Copies logos only when the cover was edited; see setCover.
        setCover(prepareBizContext.coverInfo);
        logger.i(TAG, "requestStartLive start:%s", startLiveInfo.toString());
    }

    /**
     * Writes the notice item's program id, logos and title into the LiveApplyRoomInfo object in
     * place. It also stores the program id in the biz context, which the button adapter's
     * getProgramId returns, and in startLiveInfo. It does nothing if any input is null.
     */
    private void setStartLiveInfoFromPredict(LiveApplyRoomInfo liveApplyRoomInfo, AnchorPredictEvent event) {
        if (liveApplyRoomInfo != null && event != null && event.getNoticeItem() != null) {
            // 二次
            mStartLiveReportType = 1;

            liveApplyRoomInfo.programId = event.getNoticeItem().programId;
            // The notice's roomLogo11 feeds the plain roomLogo field.
            liveApplyRoomInfo.roomLogo = event.getNoticeItem().roomLogo11;
            liveApplyRoomInfo.roomLogo34 = event.getNoticeItem().roomLogo34;
            liveApplyRoomInfo.roomLogo169 = event.getNoticeItem().roomLogo169;
            liveApplyRoomInfo.roomName = event.getNoticeItem().roomTitle;

            ((LivePrepareBizContext)getBizLogicContext()).programId = liveApplyRoomInfo.programId;
            startLiveInfo.programId = liveApplyRoomInfo.programId;
            startLiveInfo.roomName = liveApplyRoomInfo.roomName;
        }
    }


    /**
     * Type 1 is the room-tag type that setStartLiveInfo removes and re-adds; other types are left
     * untouched there.
     */
    public void addElement(int type, String text, String url) {
        RoomTagElement element = new RoomTagElement();
        element.type = type;
        element.text = text;
        element.url = url;

        // The tag list is created on first use and only appended to here; setStartLiveInfo drops
        // earlier room tag elements before adding the current one.
        if (startLiveInfo.tags == null) {
            startLiveInfo.tags = new ArrayList<>();
        }
        startLiveInfo.tags.add(element);
    }

    /**
     * Returns false and posts PermissionRequestEvent when the helper says the permission page is
     * needed; the PermissionAllSuccessEvent observer resumes the start afterward.
     */
    public boolean ensurePermission() {
        if (LivePermissionsHelper.shouldShowPermissionAct(context)) {
            getEvent().post(new PermissionRequestEvent());
            return false;
        }

        return true;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onAVInitSucceed() {
        super.onAVInitSucceed();
        // This is the only place that allows goToRoom to navigate.
        this.mCanGotoRoom = true;
    }

    @Override
    public void onActivityResume(LifecycleOwner owner) {
        super.onActivityResume(owner);
    }

    /**
     * Steps run in order: store the context and biz context, fetch services, build the button,
     * register observers, copy the source. A missing user engine returns early and leaves every
     * later step undone.
     */
    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        this.context = context;
        prepareBizContext = (LivePrepareBizContext) getBizLogicContext();


        userEngine = BizEngineMgr.getInstance().getUserEngine();
        if (userEngine == null) {
            // After this return the services, button and observers are unset, and
            // startLiveInfo.source is not copied from the biz context.
            return;
        }
        startLiveService = userEngine.getService(StartLiveServiceInterface.class);
        logger = userEngine.getService(LogInterface.class);
        toast = userEngine.getService(ToastInterface.class);
        appService = userEngine.getService(AppGeneralInfoService.class);
        dataReporter = userEngine.getService(DataReportInterface.class);

        // 开播组件初始化
        mStartLiveButtonComponent = (StartLiveButtonComponent) getComponentFactory().getComponent(StartLiveButtonComponent.class)
                .setRootView(getRootView().findViewById(R.id.start_live_slot))
                .build();
        // The adapter connects the button to this module: taps come in through needStartLive, and
        // the button reads program id, room tag and live status through the getters.
        mStartLiveButtonComponent.init(new StartLiveButtonComponentAdapter() {
            @Override
            public DataReportInterface getDataReporter() {
                // Taken from the live engine rather than the user engine used for the module's own
                // dataReporter.
                return BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class);
            }

            @Override
            public String getProgramId() {
                // Returns the biz context's programId, which a scheduled-program choice rewrites.
                if (getBizLogicContext() != null) {
                    return ((LivePrepareBizContext)getBizLogicContext()).programId;
                }
                return "";
            }

            @Override
            public String getRoomTag() {
                if (getBizLogicContext() != null) {
                    return ((LivePrepareBizContext)getBizLogicContext()).roomTag;
                }
                return "";
            }

            @Override
            public boolean isLivingOnOtherDevice() {
                boolean isLiveOn = false;
                // Gives false when the service or its apply-room info is absent.
                if (null != startLiveService) {
                    LiveApplyRoomInfo liveApplyRoomInfo = startLiveService.getLiveApplyRoomInfo();
                    if (null != liveApplyRoomInfo) {
                        // 2: 其他设备正在直播
                        isLiveOn = liveApplyRoomInfo.continueLiveStatus == 2;
                    }
                }
                return isLiveOn;
            }

            @Override
            public void needStartLive() {
                // When permission is missing the start is deferred; requestStartLive runs later
                // from the PermissionAllSuccessEvent observer.
                if (ensurePermission()) {
                    requestStartLive();
                }
            }

            @Override
            public void stopPreLive() {
                // Closing the prepare page is left to whoever observes ShutPreLiveEvent.
                getEvent().post(new ShutPreLiveEvent());
            }
        });


        // Lets other modules show or hide the start button through the event bus.
        getEvent().observe(ChangeLiveStartOpVisibilityEvent.class, new Observer<ChangeLiveStartOpVisibilityEvent>() {
            @Override
            public void onChanged(@Nullable ChangeLiveStartOpVisibilityEvent changeLiveStartOpVisibilityEvent) {
                if (null != mStartLiveButtonComponent) {
                    mStartLiveButtonComponent.setVisibility(changeLiveStartOpVisibilityEvent.mVisibility);
                }
            }
        });


        // Uses the no-argument overload, so the scheduled-program dialog can still appear after
        // permissions are granted.
        getEvent().observe(PermissionAllSuccessEvent.class, new Observer<PermissionAllSuccessEvent>() {
            @Override
            public void onChanged(PermissionAllSuccessEvent event) {
                requestStartLive();
            }
        });

        // Fired by the OK button of the scheduled-program dialog; the apply-room info is read
        // fresh from the service each time.
        getEvent().observe(AnchorPredictEvent.class, new Observer<AnchorPredictEvent>() {
            @Override
            public void onChanged(@Nullable AnchorPredictEvent predictEvent) {
                if (predictEvent == null || predictEvent.getNoticeItem() == null) {
                    return;
                }

                LiveApplyRoomInfo liveApplyRoomInfo = userEngine.getService(StartLiveServiceInterface.class).getLiveApplyRoomInfo();
                setStartLiveInfoFromPredict(liveApplyRoomInfo, predictEvent);
            }
        });








        // Runs last in onCreate; setSource can replace it later, and setStartLiveInfo falls back
        // to "0" only when it is empty.
        startLiveInfo.source = prepareBizContext.source;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Requires the start-live service to already hold apply-room info. The room id stored here
     * must be positive, or requestStartLive and goToRoom stop. logoEdited is reset until setCover
     * runs at request time.
     */
    @Override
    public void onLivePrepare() {
        super.onLivePrepare();

        LiveApplyRoomInfo liveApplyRoomInfo = userEngine.getService(StartLiveServiceInterface.class).getLiveApplyRoomInfo();

        startLiveInfo.programId = liveApplyRoomInfo.programId;
        startLiveInfo.roomId = liveApplyRoomInfo.roomId;
        startLiveInfo.roomName = liveApplyRoomInfo.roomName;
        startLiveInfo.logoEdited = false;
    }

    /**
     * Three outcomes of a start request: a general failure with code and message, success, and the
     * multi-device case that the service reports as code 1012.
     */
    public interface StartLiveUICallback {
        void onFail(int code, String msg);
        void onSuccess();
        void onMultiLive();
    }

    /**
     * Default handler: a failure toasts the message with the code in full-width brackets, such as
     * "msg（1007）"; success goes to the room; multi-live shows a one-button dialog whose listener
     * does nothing.
     */
    private StartLiveUICallback startLiveUICallback = new StartLiveUICallback() {
        @Override
        public void onFail(int code, String msg) {
            toast.showToast(msg + "（" + code + "）");
        }

        @Override
        public void onSuccess() {
            goToRoom();
        }

        @Override
        public void onMultiLive() {
            DialogUtil.createOneBtnDialog(context, null, context.getString(R.string.multi_live_err_tips), context.getString(R.string.ilive_ok),
                    new CustomizedDialog.OnDialogBtnClickListener() {
                        @Override
                        public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {

                        }
                    }).setRightBtnColor(context.getResources().getColor(R.color.app_theme_color))
                    .show(((FragmentActivity) context).getSupportFragmentManager(), "");

        }
    };

    /**
     * 开播请求
     */
    public void requestStartLive(final StartLiveUICallback uiCallback) {
        // Both guards return with no feedback. A request that fails the network check does not
        // update the timestamp, so it starts no two-second window.
        if (requestStartLiveInBusy || System.currentTimeMillis() - lastClickTsMillisecond < 2000) {
            return;
        }

        if (!NetworkUtil.isNetworkAvailable(context)) {
            LiveLogger.onlineLogImmediately().i("开播准备页开播失败", TAG, "network unavailable");
            toast.showToast("当前没有网络连接", true);
            return;
        }
        // The timestamp is set before validation, so a retry within two seconds of a failed
        // attempt is dropped. Example: a failure at t=0 means a retry at 1500 ms is ignored and
        // one at 2000 ms proceeds.
        lastClickTsMillisecond = System.currentTimeMillis();
        requestStartLiveInBusy = true;

        //check roomid
        if (startLiveInfo.roomId <= 0) {
            LiveLogger.onlineLogImmediately().e("开播准备页请求开播失败", TAG, "requestStartLive error roomId is null");
            toast.showToast("获取直播间信息失败，请退出重试", Toast.LENGTH_LONG);
            requestStartLiveInBusy = false;
            return;
        }

        // 结构化开播点击日志
        sendDataReport(dataReporter.newTask()
                .setPage("setting_page")
                .setPageDesc("开播准备页面")
                .setModule("start")
                .setModuleDesc("开播按钮")
                .setActType("click")
                .setActTypeDesc("开播按钮点击"));

        //check data valid
        if (!isLiveInfoValid()) {
            // The timestamp from above is kept, so the two-second window still applies to the next
            // tap.
            requestStartLiveInBusy = false;
            return;
        }

        //set data
        setStartLiveInfo();

        // This quality report marks the attempt; the callbacks below send startLiveSucc or
        // startLiveFailed to pair with it.
        userEngine.getService(DataReportInterface.class).newQualityTask()
                .setActType("startLive").send();
        // 打印startparam
        LiveLogger.onlineLogImmediately().i("开播准备页请求开播", TAG, "startLiveInfo = " + startLiveInfo);


        // The service callback is the only place the busy flag is cleared once the request has
        // been sent.
        startLiveService.startLive(startLiveInfo, new StartLiveCallback() {
            @Override
            public void onFail(int failCode, String errMsg) {
                LiveLogger.onlineLogImmediately().e("开播准备页请求开播失败", TAG, "requestStartLive onFail:failCode=" + failCode + ";errMsg=" + errMsg);

                // Code 1007 reports result "3" and passes the server message through. Code 1012
                // reports "6" and shows the multi-live dialog. Any other code reports "5" and uses
                // a default message when errMsg is empty.
                if (failCode == 1007) {
                    LiveStartResultReport.startLiveResult = "3";
                    LiveStartResultReport.report();
                    uiCallback.onFail(failCode, errMsg);
                } else if (failCode == 1012) {
                    LiveStartResultReport.startLiveResult = "6";
                    LiveStartResultReport.report();
                    uiCallback.onMultiLive();
                } else {

                    if (TextUtils.isEmpty(errMsg)) {
                        errMsg = "开播失败，请重试";
                    }
                    LiveStartResultReport.startLiveResult = "5";
                    LiveStartResultReport.report();
                    uiCallback.onFail(failCode, errMsg);
                }

                // The failure code goes into the zt_int1 field of the quality report.
                userEngine.getService(DataReportInterface.class).newQualityTask()
                        .setActType("startLiveFailed")
                        .addKeyValue("zt_int1", failCode).send();

                // Cleared after the UI callback, which is safe because the default failure
                // handlers only show a toast or a dialog.
                requestStartLiveInBusy = false;
            }

            @Override
            public void onSuccess() {
                LiveLogger.onlineLogImmediately().i("开播准备页请求开播成功", TAG, "requestStartLive onSuccess");
                LiveStartResultReport.startLiveResult = "1";
                LiveStartResultReport.report();
                userEngine.getService(DataReportInterface.class).newQualityTask()
                        .setActType("startLiveSucc")
                        .addKeyValue("zt_int2", (prepareBizContext.liveType != null ? prepareBizContext.liveType: LiveType.LIVE_CAMERA).value)
                        .send();

                // Cleared before onSuccess, so if goToRoom refuses because AV init is not done,
                // the anchor can retry after the two-second window.
                requestStartLiveInBusy = false;
                uiCallback.onSuccess();
            }
        });
    }

    /**
     * 开播请求
     */
    public void requestStartLive() {
        // Entry point for the button tap and the permission-success event; the scheduled-program
        // dialog gets the first chance to stop the request.
        LiveLogger.onlineLogImmediately().i("开播准备页点击开播", TAG, "click start live");
        if (isNeedUsePredictDialog()) {
            return;
        }

        requestStartLive(startLiveUICallback);
    }

    /**
     * 设置直播封面信息
     *
     * @param coverInfo 封面
     */
    public void setCover(CoverInfo coverInfo) {
        // Logos are copied only for an edited cover. Otherwise logo fields copied earlier stay in
        // startLiveInfo and only logoEdited is set false.
        if (null != coverInfo && coverInfo.edit) {
            startLiveInfo.roomLogo = coverInfo.roomLogo;
            startLiveInfo.roomLogoTime = coverInfo.roomLogoTime;
            startLiveInfo.roomLogo_16_9 = coverInfo.roomLogo_16_9;
            startLiveInfo.roomLogo_16_9_Time = coverInfo.roomLogo_16_9_Time;
            startLiveInfo.roomLogo_3_4 = coverInfo.roomLogo_3_4;
            startLiveInfo.roomLogo_3_4_Time = coverInfo.roomLogo_3_4_Time;
            startLiveInfo.logoEdited = true;
        } else {
            startLiveInfo.logoEdited = false;
        }
    }

    public void setEnableSendGift(boolean enable) {
        // setStartLiveInfo overwrites this at request time with prepareBizContext.isOpenGift.
        this.startLiveInfo.isOpenGift = enable;
    }

    /**
     * 设置直播的地理位置信息
     *
     * @param city 城市
     * @param lat  纬度
     * @param lng  经度
     */
    public void setLocation(String city, String lat, String lng) {
        // setStartLiveInfo overwrites these at request time with the biz context's city, lat and
        // lng.
        this.startLiveInfo.city = city;
        this.startLiveInfo.lat = lat;
        this.startLiveInfo.lng = lng;
    }

    /**
     * 设置房间名
     *
     * @param roomName 房间名称
     */
    public void setRoomName(String roomName) {
        // setStartLiveInfo overwrites this at request time with prepareBizContext.roomName.
        this.startLiveInfo.roomName = roomName;
    }

    public void setSource(String source) {
        // An empty value here makes setStartLiveInfo send "0".
        this.startLiveInfo.source = source;
    }

}

/*
 * Runs the live-prepare flow: a StartLivePrepareEvent makes it ask the start-live service for a
 * room, store the returned room and program ids in the shared biz context, then post end or error
 * events and show dialogs. onCreate must run first, since it fetches every service from the user
 * engine; onInitComponentEvent registers two observers that onDestroy removes. A 1004 apply
 * failure leads to an identity verification dialog that opens a web page, and a static flag set
 * when that page opens makes the next resume prepare again. When the apply result reports a device
 * conflict, dialogs offer to shut the previous program and then prepare again.
 */
package com.tencent.ilive.pages.liveprepare.bizmodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.datareport.ReportTask;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.base.libapi.roomstatus.RoomStatusInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.dialog.CustomizedDialog;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.authcomponent.LiveAuthActivity;
import com.tencent.ilive.pages.liveprepare.LivePrepareBizContext;
import com.tencent.ilive.pages.liveprepare.events.HideLoadingEvent;
import com.tencent.ilive.pages.liveprepare.events.LivePrepareEndEvent;
import com.tencent.ilive.pages.liveprepare.events.LivePrepareErrEndEvent;
import com.tencent.ilive.pages.liveprepare.events.ShowLoadingEvent;
import com.tencent.ilive.pages.liveprepare.events.ShutPreLiveEvent;
import com.tencent.ilive.pages.liveprepare.events.StartLivePrepareEvent;
import com.tencent.ilive.startlivebuttoncomponent_interface.StartLiveButtonComponent;
import com.tencent.ilive.uicomponent.custom.ability.StringCustom;
import com.tencent.ilive.uicomponent.custom.ability.VisibilityCustom;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;
import com.tencent.ilivesdk.startliveserviceinterface.ShutLiveCallback;
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveApplyCallback;
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveServiceInterface;
import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyInfo;
import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyRoomInfo;
import com.tencent.ilivesdk.uicustomservice_interface.UICustomServiceInterface;
import com.tencent.ilivesdk.webcomponent.StartWebViewHelper;
import com.tencent.livesdk.accountengine.UserEngine;

public class PrepareModule extends LivePrepareBaseModule {
    private final String TAG = "PrepareModule";

    /**
     * Static, so it is shared by every instance; it is set only when the auth web view was
     * started, and onActivityResume clears it after running preparation once more.
     */
    public static boolean isNeedRefresh = false;

    /**
     * Fallback passed to the live config service when the key "live_auth_face_url" yields no
     * configured value.
     */
    private static final String LIVE_AUTH_URL = "https://prepare.example/base/h5/identify_verify.html?isHiddenTitleRightButton=true";
    /**
     * Obtained by casting getBizLogicContext in onCreate; applyLive success writes roomId and
     * programId here, and shutPreAndRePrepare reads programId to pick the program to shut.
     */
    private LivePrepareBizContext prepareBizContext;
    private StartLiveServiceInterface startLiveService;
    private AppGeneralInfoService appGeneralInfoService;
    private DataReportInterface dataReportInterface;
    private UICustomServiceInterface uiCustomService;
    private ToastInterface toastInterface;
    private UserEngine userEngine;


    public PrepareModule() {

    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // Later methods use startLiveService, dataReportInterface and toastInterface without
        // checking them, so this setup must happen before any event or dialog path runs.
        userEngine = BizEngineMgr.getInstance().getUserEngine();
        startLiveService = userEngine.getService(StartLiveServiceInterface.class);
        dataReportInterface = userEngine.getService(DataReportInterface.class);
        appGeneralInfoService = userEngine.getService(AppGeneralInfoService.class);
        uiCustomService = userEngine.getService(UICustomServiceInterface.class);
        toastInterface = userEngine.getService(ToastInterface.class);
        prepareBizContext = (LivePrepareBizContext) getBizLogicContext();
    }

    @Override
    public void onInitComponentEvent() {
        super.onInitComponentEvent();
        // The same observer instances are passed to removeObserver in onDestroy, which is what
        // lets them be unregistered.
        getEvent().observe(StartLivePrepareEvent.class, startLivePrepareObserver);
        getEvent().observe(ShutPreLiveEvent.class, shutPreLiveEventObserver);
    }

    @Override
    public void onActivityResume(LifecycleOwner owner) {
        super.onActivityResume(owner);
        //实名认证后返回刷新
        if (isNeedRefresh) {
            initPrepareData();
            isNeedRefresh = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getEvent().removeObserver(StartLivePrepareEvent.class, startLivePrepareObserver);
        getEvent().removeObserver(ShutPreLiveEvent.class, shutPreLiveEventObserver);
    }

    /**
     * Wraps startLivePrepare with a callback that turns each outcome into page events and dialogs.
     */
    private void initPrepareData() {
        startLivePrepare(new StartLivePrepareCallback() {
            @Override
            public void onSuccess(String notify) {
                // The notice dialog is shown first, then LivePrepareEndEvent is posted; an empty
                // notice shows nothing.
                showNotify(notify);
                getEvent().post(new LivePrepareEndEvent());
            }

            @Override
            public void onFail(final int errCode, String errMsg) {
                // The error end event is posted before the context check, so listeners learn of
                // the failure even when no dialog can be shown.
                getEvent().post(new LivePrepareErrEndEvent());
                if (context == null) {
                    return;
                }
                // Pressing OK finishes the activity; for code 1009 it also reports a click with
                // zt_str1 6, while the 0 passed for zt_str2 is dropped by reportAuthDialogClick.
                DialogUtil.createOneBtnDialog(context, null, errMsg, context.getString(R.string.ilive_ok), new CustomizedDialog.OnDialogBtnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, CustomizedDialog.DialogBtn dialogBtn) {
                        ((Activity) context).finish();
                        if (errCode == 1009) {
                            reportAuthDialogClick(0, 6);
                        }
                    }
                }).setRightBtnColor(context.getResources().getColor(R.color.app_theme_color)).show(((FragmentActivity) context).getSupportFragmentManager(), "");

                // The exposure report with value 6 is sent only for code 1009, matching the click
                // report above.
                if (errCode == 1009) {
                    reportAuthDialogShow(6);
                }
            }

            @Override
            public void onAuth() {
                getEvent().post(new LivePrepareErrEndEvent());
                LiveLogger.onlineLogImmediately().i("开播准备页实名认证", TAG, "wait for auth");
                if (context != null) {
                    // Cancel reports a click (zt_str1 1, zt_str2 1) and backs out of the page; the
                    // right button starts verification and reports zt_str2 2.
                    CustomizedDialog dialog = DialogUtil.createDialog(context, "", "完成主播认证后才可以进行直播", "取消", "去认证", new CustomizedDialog.OnDialogBtnClickListener() {
                        @Override
                        public void onClick(Dialog dialog, CustomizedDialog.DialogBtn dialogBtn) {
                            reportAuthDialogClick(1, 1);
                            dialog.dismiss();
                            if (context instanceof Activity)
                                ((Activity) context).onBackPressed();
                            LiveLogger.onlineLogImmediately().i("开播准备页取消实名认证", TAG, "开播准备页取消实名认证");
                        }
                    }, new CustomizedDialog.OnDialogBtnClickListener() {
                        @Override
                        public void onClick(Dialog dialog, CustomizedDialog.DialogBtn dialogBtn) {
                            LiveLogger.onlineLogImmediately().i("开播准备页进行实名认证", TAG, "开播准备页进行实名认证");
                            // If the web view could not be started, the dialog stays open and the
                            // refresh flag stays false; the click report is sent either way.
                            if (toAuth()) {
                                isNeedRefresh = true;
                                dialog.dismiss();
                            }
                            reportAuthDialogClick(2, 1);
                        }
                    });
                    // Auto-dismiss is off so that each button decides when the dialog closes,
                    // which lets the auth button keep it open on failure.
                    dialog.setAutoDismiss(false);
                    dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "authDialog");
                    reportAuthDialogShow(1);
                } else {
                    getLog().d(TAG, "au result cxt null");
                }
            }
        });
    }

    /**
     * Writes reportScene, roomId (as text) and programId into the room common info; when the live
     * engine has no RoomStatusInterface nothing is written.
     */
    private void setRoomReportData(LiveApplyRoomInfo info) {
        RoomStatusInterface roomStatusInterface = getLiveEngine().getService(RoomStatusInterface.class);
        if (roomStatusInterface != null) {
            roomStatusInterface.putRoomCommonInfo("reportScene", "startLive");
            roomStatusInterface.putRoomCommonInfo("roomId", String.valueOf(info.roomId));
            roomStatusInterface.putRoomCommonInfo("programId", info.programId);
        }
    }

    private Observer<StartLivePrepareEvent> startLivePrepareObserver = new Observer<StartLivePrepareEvent>() {
        @Override
        public void onChanged(@Nullable StartLivePrepareEvent model) {
            initPrepareData();
        }
    };

    private Observer<ShutPreLiveEvent> shutPreLiveEventObserver = new Observer<ShutPreLiveEvent>() {
        @Override
        public void onChanged(@Nullable ShutPreLiveEvent model) {
            // A null event value is ignored, so only a posted ShutPreLiveEvent shuts the previous
            // program.
            if (model != null) {
                shutPreAndRePrepare();
            }

        }
    };

    /**
     * Returns false when there is no context; otherwise the result is whatever startInnerWebView
     * returns for the auth activity intent carrying the configured URL.
     */
    public boolean toAuth() {
        if (context == null) {
            return false;
        }
        String authUrl = BizEngineMgr.getInstance().getLiveEngine().getService(LiveConfigServiceInterface.class).getString(
                "live_auth_face_url", LIVE_AUTH_URL);
        Intent intent = new Intent(context, LiveAuthActivity.class);
        intent.putExtra("url", authUrl);
        return StartWebViewHelper.startInnerWebView(context, intent);
    }

    /**
     * Shows loading, shuts the program whose id is stored in prepareBizContext, and on both
     * success and failure applies for a room again and hides loading.
     */
    private void shutPreAndRePrepare() {
        getEvent().post(new ShowLoadingEvent());
        startLiveService.shutLive(prepareBizContext.programId, new ShutLiveCallback() {
            @Override
            public void onSuccess() {
                LiveLogger.onlineLogImmediately().i("开播准备页关闭上一场直播", TAG, "shutPreLive onSuccess: programId = " + prepareBizContext.programId);
                initPrepareData();
                // initPrepareData only starts an asynchronous request, so loading is hidden as
                // soon as it is sent, not when its result arrives.
                getEvent().post(new HideLoadingEvent());

                String tips = getCustomShutTips();
                // A toast appears only when a custom shut-success text is configured; with no
                // custom entry the text is empty and nothing is shown.
                if (!TextUtils.isEmpty(tips)) {
                    toastInterface.showToast(tips, 1, true);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                LiveLogger.onlineLogImmediately().e("开播准备页关闭上一场直播", TAG, "shutPreLive failed, programId = " + prepareBizContext.programId
                        + " errCode = " + errCode + " errMsg = " + errMsg);
                // The error code is appended in brackets, e.g. errCode 5 produces a message ending
                // in "(5)".
                showNotify("结束直播失败，请稍后重试(" + errCode +")");
                initPrepareData();
                getEvent().post(new HideLoadingEvent());
            }
        });
    }

    // 触发开播准备
    public void startLivePrepare(final StartLivePrepareCallback prepareCallback) {

        // When there is no user engine or login has not succeeded, no request is made and the
        // callback is never called, so neither end event is posted.
        if (userEngine != null && userEngine.loginSuccess()) {
            LiveApplyInfo info = new LiveApplyInfo();
            info.roomType = 0;
            // roomType is fixed to 0 and the device id identifies the machine applying.
            info.machine = appGeneralInfoService.getDeviceID();
            LiveLogger.onlineLogImmediately().i("开播准备页请求", TAG, "device id = " + info.machine);
            startLiveService.applyLive(info, new StartLiveApplyCallback() {
                @Override
                public void onSuccess(LiveApplyRoomInfo roomInfo) {
                    // The ids are stored before the callback runs, so a later shutLive from a
                    // conflict dialog targets this program.
                    prepareBizContext.roomId = roomInfo.roomId;
                    prepareBizContext.programId = roomInfo.programId;
                    LiveLogger.onlineLogImmediately().i("开播准备请求成功", TAG, "startLivePrepare onSuccess: roomId = " + roomInfo.roomId + ", programId = " + roomInfo.programId);
                    if (prepareCallback != null) {
                        prepareCallback.onSuccess(roomInfo.roomPrepareNotify);
                    }
                    // Report data is set after the success callback, once the ids are already in
                    // the biz context.
                    setRoomReportData(roomInfo);
                    // 0: normal start, 1: same device conflict, 2: different device conflict
                    switch (roomInfo.continueLiveStatus) {
                        case 0:
                            Log.i(TAG, "onSuccess: normal start live");
                            break;
                        case 1:
                            showContinueOrReopenNotice();
                            break;
                        case 2:
                            showRestartLiveNotice();
                            break;
                        default:
                            break;
                    }

                    // A login refresh is attempted after every successful apply, whatever the
                    // conflict status was.
                    userEngine.getEnginLogic().tryToRefreshLogin();

                }

                @Override
                public void onFail(int code, String msg) {
                    LiveLogger.onlineLogImmediately().e("开播准备页请求失败", TAG, "startLivePrepare onFail:failCode=" + code + ";errMsg=" + msg);
                    if (prepareCallback != null) {
                        // Code 1004 goes to onAuth and every other code to onFail with its code
                        // and message; a null callback only logs.
                        if (code == 1004) {
                            prepareCallback.onAuth();
                        } else {
                            prepareCallback.onFail(code, msg);
                        }
                    }
                }
            });
        }
    }

    /**
     * Sets continueLiveStatus on the service's cached apply info back to normal, and does nothing
     * when the service or that info is null.
     */
    private void resetContinueLiveStatus() {
        if (startLiveService != null && startLiveService.getLiveApplyRoomInfo() != null) {
            startLiveService.getLiveApplyRoomInfo().continueLiveStatus = 0;
        }
    }

    /**
     * "是" keeps the current program and only closes the dialog; "重新开播" shuts it, starts a new
     * preparation and resets the cached conflict status.
     */
    private void showContinueOrReopenNotice() {
        DialogUtil.createDialog(context,
                        null,
                        "是否需要续播？",
                        "是",
                        "重新开播",
                        new CustomizedDialog.OnDialogBtnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, CustomizedDialog.DialogBtn dialogBtn) {
                                getLog().i(TAG, "Same device start live conflict, continue start live");
                                dialog.dismiss();
                            }
                        },
                        new CustomizedDialog.OnDialogBtnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, CustomizedDialog.DialogBtn dialogBtn) {
                                getLog().i(TAG, "Same device start live conflict, restart live");
                                shutPreAndRePrepare();
                                // shutPreAndRePrepare returns as soon as the shut request is sent,
                                // so this reset runs before the shut result and the new apply
                                // result arrive.
                                resetContinueLiveStatus();
                                dialog.dismiss();
                            }
                        })
                .show(((FragmentActivity) context).getSupportFragmentManager(), "");
    }

    private void showRestartLiveNotice() {
        // When a custom visibility setting hides the shut notice, no dialog is shown and the
        // conflict status 2 is otherwise left unhandled here.
        if (isCustomShutNotice()) {
            return;
        }
        DialogUtil.createDialog(context,
                        null,
                        "检测到在另一台设备已经开启直播，是否需要结束上场直播？",
                        "是",
                        "否",
                        new CustomizedDialog.OnDialogBtnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, CustomizedDialog.DialogBtn dialogBtn) {
                                getLog().i(TAG, "Different device start live conflict, shut pre live");
                                // Yes shuts the program running elsewhere and prepares again; no
                                // leaves the page through onBackPressed.
                                shutPreAndRePrepare();
                                dialog.dismiss();
                            }
                        },
                        new CustomizedDialog.OnDialogBtnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, CustomizedDialog.DialogBtn dialogBtn) {
                                getLog().i(TAG, "Different device start live conflict, close prepare page");
                                ((Activity) context).onBackPressed();
                            }
                        })
                .show(((FragmentActivity) context).getSupportFragmentManager(), "");
    }

    private void showNotify(String notify) {
        // A null or empty notice shows no dialog.
        if (TextUtils.isEmpty(notify)) return;

        DialogUtil.createOneBtnDialog(context, null, notify, context.getString(R.string.ilive_ok), new CustomizedDialog.OnDialogBtnClickListener() {
            @Override
            public void onClick(Dialog dialog, CustomizedDialog.DialogBtn dialogBtn) {
                dialog.dismiss();
            }
        }).setRightBtnColor(context.getResources().getColor(R.color.app_theme_color)).show(((FragmentActivity) context).getSupportFragmentManager(), "");
    }


    /**
     * Returns the configured shut-success text, or "" when there is no UI custom service or no
     * entry for this tag.
     */
    private String getCustomShutTips() {
        String result = "";
        if (uiCustomService != null) {
            StringCustom custom = uiCustomService.getUICustom(StartLiveButtonComponent.class, "tag_prepare_kick_out_success_text", StringCustom.class);
            if (custom != null) {
                result = custom.getCustomString();
            }
        }
        return result;
    }

    /**
     * Returns true only when a VisibilityCustom entry exists and is not VISIBLE, e.g. GONE gives
     * true and the notice is hidden; a missing service or entry gives false and the notice is
     * shown.
     */
    private boolean isCustomShutNotice() {
        if (uiCustomService != null) {
            VisibilityCustom custom = uiCustomService.getUICustom(StartLiveButtonComponent.class, "tag_prepare_kick_out_dialog_visible", VisibilityCustom.class);
            if (custom != null) {
                if (custom.getVisibility() == View.VISIBLE) return false;
                else
                    return true;
            }
        }
        return false;
    }

    /**
     * For each apply request that gets a response, exactly one method is called: onSuccess with
     * the room notice, onAuth for code 1004, or onFail for any other code.
     */
    public interface StartLivePrepareCallback {
        void onSuccess(String notify);

        void onFail(int errCode, String msg);

        void onAuth();
    }

    /**
     * Exposure event for the verification dialogs; zt_str1 is 1 for the auth dialog and 6 for the
     * error-1009 dialog.
     */
    public void reportAuthDialogShow(int num) {
        ReportTask task = dataReportInterface.newTask()
                .setPage("identity_page").setPageDesc("实名认证页面")
                .setModule("window").setModuleDesc("实名认证页面弹窗")
                .setActType("view")
                .setActTypeDesc("认证页面弹窗曝光")
                .addKeyValue("zt_str1", num);
        sendDataReport(task);
    }

    /**
     * Click event for the same dialogs; zt_str2 is added only when zt_str1 is 1, so for the auth
     * dialog it records cancel as 1 and go-verify as 2, while for the 1009 dialog it is left out.
     */
    public void reportAuthDialogClick(int str2, int str1) {
        ReportTask task = dataReportInterface.newTask()
                .setPage("identity_page").setPageDesc("实名认证页面")
                .setModule("window").setModuleDesc("实名认证页面弹窗")
                .setActType("click")
                .setActTypeDesc("认证页面弹窗点击")
                .addKeyValue("zt_str1", str1);
        if (str1 == 1)
            task.addKeyValue("zt_str2", str2);
        sendDataReport(task);
    }
}

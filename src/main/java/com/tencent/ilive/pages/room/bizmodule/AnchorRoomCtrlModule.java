/*
 * Drives the anchor's room lifecycle: entering the room as soon as the module is created,
 * confirming and performing the close, and leaving the page. onCreate fetches the report and
 * link-mic AV services, subscribes to close, play-over and over-page-exit events, then calls
 * enterRoom. Entry and exit both go through the room engine with callbacks that log and report. On
 * exit, the page moves to the live-over page whatever the result. enterRoomTime is shared between
 * entry and exit so the close report can carry the live duration.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.hostproxy.ClickEventInterface;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.ilive.commonpages.room.basemodule.BaseRoomCtrlModule;
import com.tencent.ilive.dialog.CustomizedDialog;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.pages.room.events.EnterRoomEvent;
import com.tencent.ilive.pages.room.events.OverPageExitEvent;
import com.tencent.ilive.pages.room.events.PlayOverEvent;
import com.tencent.ilive.pages.room.events.RoomCloseEvent;
import com.tencent.ilivesdk.linkmicavservice_interface.LinkMicAvServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.EnterExitRoomCallback;

public class AnchorRoomCtrlModule extends BaseRoomCtrlModule {
    private final String TAG = "RoomCtrlModule";
    private long enterRoomTime;
    private DataReportInterface mDataReporter;
    private LinkMicAvServiceInterface mAvService;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        getLog().i(TAG, "onCreate--");
        mDataReporter = roomEngine.getService(DataReportInterface.class);
        // Set here as a fallback and reset on successful entry, so the reported duration starts
        // from a successful entry.
        enterRoomTime = System.currentTimeMillis();
        mAvService = roomEngine.getService(LinkMicAvServiceInterface.class);

        getEvent().observe(RoomCloseEvent.class, new Observer<RoomCloseEvent>() {
            @Override
            public void onChanged(@Nullable RoomCloseEvent roomCloseEvent) {
                doCloseRoom();
            }
        });
        getEvent().observe(PlayOverEvent.class, new Observer<PlayOverEvent>() {
            @Override
            public void onChanged(@Nullable PlayOverEvent playOverEvent) {
                // The play-over event's notify text is passed through to the live-over page.
                exitRoom(playOverEvent.notify);
            }
        });

        getEvent().observe(OverPageExitEvent.class, new Observer<OverPageExitEvent>() {
            @Override
            public void onChanged(@Nullable OverPageExitEvent overPageExitEvent) {
                // The host hears about the close before the activity finishes; finish is skipped
                // if the activity is already finishing.
                Activity mActivity = (Activity) AnchorRoomCtrlModule.this.context;
                ClickEventInterface eventInterface = BizEngineMgr.getInstance().getLiveEngine().getService(HostProxyInterface.class).getClickEventInterface();
                if (eventInterface != null) {
                    eventInterface.onClickLiveOverClose(mActivity);
                }
                if (mActivity != null && !mActivity.isFinishing()) {
                    mActivity.finish();
                }
            }
        });
        enterRoom();
    }

    private void enterRoom() {
        roomEngine.getService(DataReportInterface.class)
                .newQualityTask()
                .setActType("enterRoom")
                .send();
        // The device ID is written into the shared entry info before the engine reads it.
        enterRoomInfo.machine = roomEngine.getService(AppGeneralInfoService.class).getDeviceID();
        roomEngine.enterRoom(enterRoomInfo, new EnterExitRoomCallback() {
            @Override
            public void onFail(int failCode, String errMsg) {
                getLog().e(TAG, "enterRoom--onFail--failCode=" + failCode + ";errMsg=" + errMsg);
                String msg;
                // With an empty errMsg, a fixed text is used: failCode 1002 gives that text
                // followed by （1002）. Otherwise errMsg is followed by the code in the same way.
                if (TextUtils.isEmpty(errMsg)) {
                    msg = "进房失败（" + failCode + "）";
                } else {
                    msg = errMsg + "（" + failCode + "）";
                }
                showErrExitDialog(msg);
                roomEngine.getService(DataReportInterface.class)
                        .newQualityTask()
                        .setActType("enterRoomFailed")
                        .addKeyValue("zt_int1",failCode)
                        .send();
            }

            @Override
            public void onSuccess() {
                getRoomBizContext().mLiveInfo = roomService.getLiveInfo();
                getLog().i(TAG, "onEnterRoom--roomid=" + getRoomBizContext().getRoomInfo().roomId);
                // The engine is marked as entered before EnterRoomEvent is posted to other
                // modules.
                roomEngine.enterRoomSuccess();
                getEvent().post(new EnterRoomEvent(true));
                enterRoomTime = System.currentTimeMillis();

                mDataReporter.newTask()
                        .setPage("room_page").setPageDesc("直播间")
                        .setModule("room").setModuleDesc("直播间")
                        .setActType("open").setActTypeDesc("主播成功开播")
                        .setRealTimeUpload(true)
                        .send();

                mDataReporter.newQualityTask().setActType("enterRoomSuc").send();
            }
        });
        // Runs right after the entry request, without waiting for its callback, so the AV service
        // is told a page exists even if entry later fails.
        setAvServicePageExist(true);
    }

    private void doCloseRoom() {
        LiveLogger.onlineLogImmediately().i("主播点击关播按钮", TAG, "show close room dialog");
        // The first listener only dismisses. The second calls exitRoom with an empty notify and
        // does not dismiss the dialog itself.
        DialogUtil.createDialog(context, "", "是否确认关播？", "否", "是", new CustomizedDialog.OnDialogBtnClickListener() {
            @Override
            public void onClick(Dialog dialog, CustomizedDialog.DialogBtn dialogBtn) {
                dialog.dismiss();
            }
        }, new CustomizedDialog.OnDialogBtnClickListener() {
            @Override
            public void onClick(Dialog dialog, CustomizedDialog.DialogBtn dialogBtn) {
                exitRoom("");
            }
        }).show(((FragmentActivity)context).getSupportFragmentManager(), "liveover");
    }

    public void exitRoom(final String notify) {
        // timelong is the milliseconds since enterRoomTime: entry at 1,000,000 and close at
        // 4,600,000 give 3,600,000, one hour.
        mDataReporter.newTask()
                .setPage("room_page").setPageDesc("直播间")
                .setModule("room").setModuleDesc("直播间")
                .setActType("off").setActTypeDesc("主播关播")
                .addKeyValue("timelong", System.currentTimeMillis() - enterRoomTime)
                .setRealTimeUpload(true)
                .send();
        LiveLogger.onlineLogImmediately().i("直播页面请求关播协议", TAG, "anchor exit room request, notify = " + notify + " room info = " + getRoomBizContext().getRoomInfo());
        // Both callbacks end in goLiveOver, so the live-over page appears even when the exit
        // request fails; only success notifies the host SDK.
        roomEngine.exitRoom(new EnterExitRoomCallback() {
            @Override
            public void onFail(int failCode, String errMsg) {
                getLog().i(TAG, "exitLive--onFail-failCode=" + failCode + ";errMsg=" + errMsg);
                goLiveOver(notify);
            }

            @Override
            public void onSuccess() {
                getLog().i(TAG, "exitLive--onSuccess");
                BizEngineMgr.getInstance().getLiveEngine()
                        .getService(HostProxyInterface.class)
                        .getSdkEventInterface().onExitLive();
                goLiveOver(notify);
            }
        });
        // These run right after the request rather than in the callbacks, so the exit event and
        // the AV page flag change before the engine replies.
        onExitRoomEvent();
        setAvServicePageExist(false);
    }

    public void setAvServicePageExist(boolean isExist) {
        mAvService.setPageExit(isExist);
    }

    @Override
    public boolean onBackPressed() {
        // In landscape, back only turns the screen to portrait and consumes the press.
        if(landscapeMode) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
            return true;
        }
        // Before the engine has exited, back asks to confirm the close; afterwards it finishes the
        // activity. In both cases the base class result is returned.
        if (!isRoomEngineExit) {
            doCloseRoom();
        } else {
            ((Activity)context).finish();
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

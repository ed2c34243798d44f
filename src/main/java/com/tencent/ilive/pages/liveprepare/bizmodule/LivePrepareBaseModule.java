/*
 * Base class for live prepare page modules. It holds the prepare context passed in through
 * setBizLogicContext. During onCreate it caches the start-live and login services from the user
 * engine, then calls the onInflateComponent and onInitComponentEvent hooks that subclasses
 * override. It provides room and program id lookups that fall back to "", and sendDataReport,
 * which adds room, program and anchor values to a report task, copies them into
 * LiveStartResultReport statics and sends the task.
 */
package com.tencent.ilive.pages.liveprepare.bizmodule;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.Nullable;

import com.tencent.falco.base.libapi.datareport.ReportTask;
import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.ilive.base.bizmodule.BaseBizModule;
import com.tencent.ilive.base.bizmodule.BizModuleContext;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.pages.liveprepare.LivePrepareBizContext;
import com.tencent.ilive.pages.liveprepare.report.LiveStartResultReport;
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveServiceInterface;
import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyRoomInfo;
import com.tencent.livesdk.accountengine.UserEngine;

public class LivePrepareBaseModule extends BaseBizModule {

    public LivePrepareBizContext livePrepareBizContext;
    public StartLiveServiceInterface startLiveService;
    public LoginServiceInterface loginService;
    /** Whether the page is shown in landscape (setOrientation). */
    protected boolean landscape;

    // 上报页面参数
    private static final String KEY_ANCHOR = "anchor";
    private static final String KEY_ROOMID = "roomid";
    private static final String KEY_PROGRAM_ID = "program_id";

    @Override
    public BizModuleContext getBizLogicContext() {
        return livePrepareBizContext;
    }

    /**
     * 获取 LiveApplyRoomInfo
     * @return LiveApplyRoomInfo
     */
    @Nullable
    public LiveApplyRoomInfo getLiveApplyRoomInfo() {
        // Looks the service up on every call instead of using the cached startLiveService, and
        // returns null when the engine or service is missing.
        UserEngine userEngine = getUserEngine();
        if (userEngine == null) {
            return null;
        }
        StartLiveServiceInterface startLiveServiceInterface = userEngine.getService(StartLiveServiceInterface.class);
        if (startLiveServiceInterface == null) {
            return null;
        }
        return startLiveServiceInterface.getLiveApplyRoomInfo();
    }

    /**
     * 获取 programId
     * @return String
     */
    public String getProgramID() {
        // Returns "" when there is no room info; otherwise the programId field is returned
        // unchanged.
        LiveApplyRoomInfo liveApplyRoomInfo = getLiveApplyRoomInfo();
        if (liveApplyRoomInfo == null) {
            return "";
        }
        return liveApplyRoomInfo.programId;
    }

    /**
     * 获取 roomId
     * @return String
     */
    public String getRoomID() {
        LiveApplyRoomInfo liveApplyRoomInfo = getLiveApplyRoomInfo();
        if (liveApplyRoomInfo == null) {
            return "";
        }
        // The room id is converted with String.valueOf, so room 1001 becomes "1001".
        return String.valueOf(liveApplyRoomInfo.roomId);
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // Taken from the current configuration at creation; setOrientation can change it later.
        landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        startLiveService = BizEngineMgr.getInstance().getUserEngine().getService(StartLiveServiceInterface.class);
        loginService = BizEngineMgr.getInstance().getUserEngine().getService(LoginServiceInterface.class);
        // The hooks run after both services are cached, so subclass hooks can already use
        // startLiveService and loginService.
        onInflateComponent();
        onInitComponentEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the parent's destroy, so a subclass that calls super.onDestroy() first will
        // see a null context afterwards.
        livePrepareBizContext = null;
    }

    public void onAVInitSucceed() {

    }

    public void onAVInitFail() {

    }

    @Override
    public void onInflateComponent() {

    }

    @Override
    public void onInitComponentEvent() {

    }

    public void onLivePrepare() {

    }

    public void setOrientation(boolean land) {
        landscape = land;
    }

    public void finish() {

    }

    public ImageLoaderInterface getImageLoader() {
        return BizEngineMgr.getInstance().getLiveEngine().getService(ImageLoaderInterface.class);
    }

    @Override
    public void onCreateCases() {

    }

    @Override
    public <T extends BizModuleContext> void setBizLogicContext(T context) {
        livePrepareBizContext = (LivePrepareBizContext) context;
    }

    public void sendDataReport(ReportTask reportTask) {
        // Room and program ids are added only when room info exists, and the anchor only when
        // login info exists. The task is sent in every case, and each added value is also saved in
        // LiveStartResultReport for the start-result report.
        if (startLiveService.getLiveApplyRoomInfo() != null) {
            String roomId = String.valueOf(startLiveService.getLiveApplyRoomInfo().roomId);
            reportTask.addKeyValue(KEY_ROOMID, roomId);
            String programId = startLiveService.getLiveApplyRoomInfo().programId;
            reportTask.addKeyValue(KEY_PROGRAM_ID, programId);

            LiveStartResultReport.roomId = roomId;
            LiveStartResultReport.programId = programId;
        }

        if (loginService != null && loginService.getLoginInfo() != null) {
            String anchor = String.valueOf(loginService.getLoginInfo().uid);
            reportTask.addKeyValue(KEY_ANCHOR, anchor);
            LiveStartResultReport.anchor = anchor;
        }

        reportTask.send();
    }

}

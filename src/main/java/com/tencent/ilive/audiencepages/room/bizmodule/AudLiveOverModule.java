/*
 * Runs the audience's live-over screen: initComponent builds the component into its slot and
 * routes both close buttons and intercepted touches, and onCreate fetches the live-over service
 * and moves the close button to the bottom. showLiveOver is the entry point. It fills the anchor's
 * avatar, nickname and cover at once from the room context, then asks the service for watch count
 * and live time, and shows them when the reply succeeds. Exposure and close clicks are reported
 * with the show source, which showLiveOver stores so the later close click can use it.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.utils.LiveClientTypeUtil;
import com.tencent.ilive.audience.R;
import com.tencent.ilive.commonpages.room.basemodule.BaseLiveOverModule;
import com.tencent.ilive.liveovercomponent_interface.LiveOverComponent;
import com.tencent.ilive.pages.room.events.PlayerTouchEvent;
import com.tencent.ilive.pages.room.events.ShowLiveOverEvent;
import com.tencent.ilivesdk.liveoverservice_interface.LiveOverServiceInterface;
import com.tencent.ilivesdk.liveoverservice_interface.model.LiveOverReq;
import com.tencent.ilivesdk.liveoverservice_interface.model.LiveOverRsp;

public class AudLiveOverModule extends BaseLiveOverModule{

    private LiveOverServiceInterface liveOverService;
    /**
     * Built in initComponent and used by every display path, so initComponent has to run before
     * onCreate and showLiveOver touch it.
     */
    private LiveOverComponent liveOverComponent;



    private void initService(){
        liveOverService = getRoomEngine().getService(LiveOverServiceInterface.class);
    }

    /**
     * Turns the raw reply into display strings: a watchCount of 1234 becomes "1234", and
     * liveTimeSecond is formatted by the inherited getTimeString.
     */
    private LiveOverComponent.LiveOverInfo getLiveOverInfo(LiveOverRsp liveOverRsp){
        LiveOverComponent.LiveOverInfo info = new LiveOverComponent.LiveOverInfo();
        info.totalWatchCount = String.valueOf(liveOverRsp.watchCount);
        info.liveTime = getTimeString(liveOverRsp.liveTimeSecond);
        return info;
    }

    /**
     * Queries as audience (isAnchor false) for the current room id; only a SUCCESS reply fills the
     * stats, any other code leaves that area unfilled with no retry.
     */
    private void queryLiveOverInfo() {

        LiveOverReq req = new LiveOverReq();
        req.roomId = roomBizContext.mLiveInfo.roomInfo.roomId;
        req.isAnchor = false;
        liveOverService.queryLiveOverData(req, new LiveOverServiceInterface.LiveOverRequestListener() {
            @Override
            public void onRecv(LiveOverServiceInterface.RetCode errCode, String errMsg, LiveOverRsp liveOverRsp) {
                if (errCode == LiveOverServiceInterface.RetCode.SUCCESS) {
                    liveOverComponent.showLiveOverInfo(getLiveOverInfo(liveOverRsp));
                }
            }
        });
    }

    /**
     * Filled synchronously from the room context, so the header appears before the asynchronous
     * stats query returns.
     */
    private void showLiveOverBaseInfo() {
        LiveOverComponent.LiveOverBaseInfo baseInfo = new LiveOverComponent.LiveOverBaseInfo();
        baseInfo.avatarUrl = roomBizContext.getAnchorInfo().headUrl;
        baseInfo.coverUrl = roomBizContext.getRoomInfo().roomLogo;
        baseInfo.nickName = roomBizContext.getAnchorInfo().nickName;
        baseInfo.liveInfo = roomBizContext.mLiveInfo;
        liveOverComponent.showLiveOverBaseInfo(baseInfo);
    }

    @Override
    public int getViewSlotId() {
        return R.id.live_over_slot;
    }

    @Override
    public void initComponent(View slotView) {
        // 创建component
        liveOverComponent = (LiveOverComponent) getComponentFactory().getComponent(LiveOverComponent.class).setRootView(slotView).build();

        // The top close button and the bottom button both go through onCloseClick, so they give
        // the same close handling and the same report.
        liveOverComponent.setOnCloseBtnClickListener(new LiveOverComponent.CloseLiveOverListener() {
            @Override
            public void onClose() {
                onCloseClick();
            }
        });

        liveOverComponent.setOnClickBottomBtnListener(new LiveOverComponent.OnClickBottomBtnListener() {
            @Override
            public void onClickBottomBtn() {
                onCloseClick();
            }
        });

        // Touches the overlay intercepts are posted synchronously as PlayerTouchEvent, so handlers
        // see them before this callback returns.
        liveOverComponent.setInterruptTouchListener(new LiveOverComponent.OnInterruptTouchListener() {
            @Override
            public void onInterruptTouch(MotionEvent motionEvent) {
                PlayerTouchEvent touchEvent = new PlayerTouchEvent();
                touchEvent.motionEvent = motionEvent;
                getEvent().syncPost(touchEvent);
            }
        });
    }

    @Override
    public void onCloseClick() {
        super.onCloseClick();
        // The source is set in showLiveOver, so a close before the screen is shown sends no click
        // report.
        if(source != null){
            reportCloseClick(source.value);
        }
    }

    @Override
    public void onCreate(Context contextP) {
        super.onCreate(contextP);
        // 注册一些会被用到的服务
        initService();
        // Relies on liveOverComponent already having been built by initComponent.
        showBottomBackBtn();

    }

    public void showBottomBackBtn() {
        liveOverComponent.setCloseBtnLocation(LiveOverComponent.CloseLocation.BOTTOM);
    }

    @Override
    public void showLiveOver(String errMsg, ShowLiveOverEvent.Source source) {
        super.showLiveOver(errMsg, source);
        // Kept for onCloseClick, which reports the same source value on the close click.
        this.source = source;
        ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mIsShowLiveOver = true;
        // Header first, then the asynchronous stats query, so the page is never blank while the
        // request is in flight.
        showLiveOverBaseInfo();  //显示观众主播头像名字
        queryLiveOverInfo();     //请求并显示直播信息
        // The source value goes into zt_int1, linking this exposure to the later close-click
        // report.
        reportLiveOverShow(source.value);
        hideLogicLayer();
        showNotify(errMsg);
    }


    /**
     * Exposure event for the over page; it carries the same room and anchor keys as
     * reportCloseClick and differs only in module and action fields.
     */
    @Override
    public void reportLiveOverShow(int value) {
        getRoomEngine().getService(DataReportInterface.class).newTask()
                .setPage("complete_page")
                .setPageDesc("结束页")
                .setModule("completeness")
                .setModuleDesc("结束页")
                .setActType("view")
                .setActTypeDesc("结束页曝光一次")
                .addKeyValue("room_type", roomBizContext.mLiveInfo.roomInfo.roomType)
                .addKeyValue("room_mode", 0)
                .addKeyValue("state", 4)
                .addKeyValue("appid_anchor", LiveClientTypeUtil.getAppIdFromClientType(roomBizContext.mLiveInfo.anchorInfo.initialClientType))
                .addKeyValue("anchor", roomBizContext.mLiveInfo.anchorInfo.uid)
                .addKeyValue("roomid", roomBizContext.mLiveInfo.roomInfo.roomId)
                .addKeyValue("program_id", roomBizContext.mLiveInfo.roomInfo.programId)
                .addKeyValue("zt_int1", value)
                .send();
    }


    /**
     * Sent only through onCloseClick after a source is known; value is that source's value.
     */
    private void reportCloseClick(int value) {
        getRoomEngine().getService(DataReportInterface.class).newTask()
                .setPage("complete_page")
                .setPageDesc("结束页")
                .setModule("back_button")
                .setModuleDesc("返回首页按钮")
                .setActType("click")
                .setActTypeDesc("返回首页按钮点击一次")
                .addKeyValue("room_type", roomBizContext.mLiveInfo.roomInfo.roomType)
                .addKeyValue("room_mode", 0)
                .addKeyValue("state", 4)
                .addKeyValue("appid_anchor", LiveClientTypeUtil.getAppIdFromClientType(roomBizContext.mLiveInfo.anchorInfo.initialClientType))
                .addKeyValue("anchor", roomBizContext.mLiveInfo.anchorInfo.uid)
                .addKeyValue("roomid", roomBizContext.mLiveInfo.roomInfo.roomId)
                .addKeyValue("program_id", roomBizContext.mLiveInfo.roomInfo.programId)
                .addKeyValue("zt_int1", value)
                .send();
    }
}

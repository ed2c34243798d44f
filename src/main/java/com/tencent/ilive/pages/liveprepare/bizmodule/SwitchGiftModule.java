/*
 * Drives the gift (tipping) on/off switch on the live-prepare page. onCreate builds the switch
 * component, reports its clicks, and mirrors every switch change into
 * LivePrepareBizContext.isOpenGift with an immediate online log. Visibility follows the
 * "enablesendgift" entry. onLivePrepare then passes the apply-room info's isGift flag to the
 * component, if that info exists.
 */
package com.tencent.ilive.pages.liveprepare.bizmodule;

import android.content.Context;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.pages.liveprepare.LivePrepareBizContext;
import com.tencent.ilive.switchgiftcomponent_interface.OnClickViewListener;
import com.tencent.ilive.switchgiftcomponent_interface.OnSwitchChangeListener;
import com.tencent.ilive.switchgiftcomponent_interface.SwitchGiftComponent;

/**
 * 开关礼物
 */

public class SwitchGiftModule extends LivePrepareBaseModule {

    private static final String TAG = "SwitchGiftModule";

    private SwitchGiftComponent mSwitchGiftComponent;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // 初始化开关礼物组件
        mSwitchGiftComponent = (SwitchGiftComponent) getComponentFactory().getComponent(SwitchGiftComponent.class)
                .setRootView(getRootView().findViewById(R.id.switch_gift_slot))
                .build();

        mSwitchGiftComponent.setOnClickListener(new OnClickViewListener() {
            @Override
            public void onClickView() {
                getLog().i(TAG, "click select subject");
                clickDataReport();
            }
        });
        // Each change, on or off, overwrites isOpenGift, so the biz context always holds the
        // latest switch state. The change is also written to the online log right away.
        mSwitchGiftComponent.setOnSwitchChangeListener(new OnSwitchChangeListener() {
            @Override
            public void onSwitchChange(boolean isCheck) {
                ((LivePrepareBizContext) getBizLogicContext()).isOpenGift = isCheck;
                LiveLogger.onlineLogImmediately().i("打赏开关状态变更", TAG, "is open gift = " + isCheck);
            }
        });

        // Shown or hidden by the "enablesendgift" entry of VisibilityConfig.
        mSwitchGiftComponent.setVisibility(VisibilityConfig.isNeedShow("enablesendgift"));
    }

    @Override
    public void onLivePrepare() {
        super.onLivePrepare();
        // With no start-live service or no apply-room info, setEnable is not called and the
        // component keeps whatever state it was built with.
        if (startLiveService != null) {
            if (startLiveService.getLiveApplyRoomInfo() != null) {
                mSwitchGiftComponent.setEnable(startLiveService.getLiveApplyRoomInfo().isGift);
            }
        }
    }

    /**
     * Sends one click report, tagged with page "setting_page", module "gift" and action "click".
     */
    private void clickDataReport() {
        DataReportInterface dataReportInterface = BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class);
        sendDataReport(dataReportInterface.newTask()
                .setPage("setting_page").setPageDesc("开播准备页面")
                .setModule("gift").setModuleDesc("打赏")
                .setActType("click").setActTypeDesc("主播点击打赏开关"));
    }
}

/*
 * Builds the close button in the upper-left corner of the live-prepare page and wires two
 * behaviours to it. Tapping it sends a quit report through the data-report service and then
 * finishes the hosting activity. A ChangeLiveStartOpVisibilityEvent observer shows or hides the
 * component. Both are registered only in onCreate, and only when the component factory returns a
 * component.
 */
package com.tencent.ilive.pages.liveprepare.bizmodule;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.pages.liveprepare.events.ChangeLiveStartOpVisibilityEvent;
import com.tencent.ilive.prepareupperleftcomponent_interface.OnClickViewListener;
import com.tencent.ilive.prepareupperleftcomponent_interface.PrepareUpperLeftComponent;
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveServiceInterface;
import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyRoomInfo;

public class PrepareUpperLeftModule extends LivePrepareBaseModule {

    /**
     * Stays null when the factory's build returns null, which is why the visibility observer
     * checks it again before use.
     */
    private PrepareUpperLeftComponent mPrepareUpperLeft;

    @Override
    public void onCreate(final Context context) {
        super.onCreate(context);

        // The component is attached to the upper_left_slot view inside the module's root view, so
        // that id must exist in the inflated layout.
        mPrepareUpperLeft = (PrepareUpperLeftComponent) getComponentFactory().getComponent(PrepareUpperLeftComponent.class).
                setRootView(getRootView().findViewById(R.id.upper_left_slot)).build();
        // Returning here skips both the close listener and the visibility observer, so a missing
        // component leaves the module with no behaviour.
        if (mPrepareUpperLeft == null) {
            return;
        }
        mPrepareUpperLeft.setOnclickListener(new OnClickViewListener() {
            @Override
            public void onClickView() {
                // The report is sent before finish, while the engine services are still reachable;
                // the cast assumes onCreate received an Activity context.
                reportClickClose();
                ((Activity) context).finish();
            }
        });
        getEvent().observe(ChangeLiveStartOpVisibilityEvent.class, new Observer<ChangeLiveStartOpVisibilityEvent>() {
            @Override
            public void onChanged(@Nullable ChangeLiveStartOpVisibilityEvent changeEvent) {
                if (mPrepareUpperLeft != null) {
                    // The event's mVisibility value is passed through unchanged.
                    mPrepareUpperLeft.setVisibility(changeEvent.mVisibility);
                }
            }
        });
    }

    private void reportClickClose() {
        StartLiveServiceInterface startLiveServiceInterface = BizEngineMgr.getInstance().getUserEngine().getService(StartLiveServiceInterface.class);
        LoginServiceInterface loginServiceInterface = BizEngineMgr.getInstance().getUserEngine().getService(LoginServiceInterface.class);
        LiveApplyRoomInfo liveStartResult = startLiveServiceInterface.getLiveApplyRoomInfo();
        // Defaults of 0 and an empty string are reported when no apply-room info exists yet, for
        // example when the anchor closes before a room was requested.
        long roomid = 0;
        String programId = "";
        if (liveStartResult != null) {
            roomid = liveStartResult.roomId;
            programId = liveStartResult.programId;
        }
        long anchor = 0;
        // anchor stays 0 when there is no login info; getLoginInfo is called twice, once to test
        // it and once to read uid.
        if (loginServiceInterface.getLoginInfo() != null) {
            anchor = loginServiceInterface.getLoginInfo().uid;
        }

        // Builds one quit event on setting_page, adds the anchor uid, room id and program id as
        // key-value pairs, and sends it through the live engine's data-report service.
        BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class)
                .newTask()
                .setPage("setting_page").setPageDesc("开播准备页面")
                .setModule("page").setModuleDesc("关闭开播页面")
                .setActType("quit").setActTypeDesc("主播点击关闭开播页面")
                .addKeyValue("anchor", anchor)
                .addKeyValue("roomid", roomid)
                .addKeyValue("program_id", programId)
                .send();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLivePrepare() {
        super.onLivePrepare();
    }
}

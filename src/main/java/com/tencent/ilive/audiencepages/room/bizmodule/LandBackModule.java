/*
 * Builds the landscape back button and wires it to the room's event bus. A click posts
 * TurnToPortraitEvent and sends a click report. Lock-screen events enable or disable the button,
 * and LandScapeEvent shows or hides it. Exposure of the back and shrink buttons is reported on
 * creation and on every switch into landscape. landBackComponent is built first in onCreate
 * because the listener and both observers use it.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.ilive.audience.R;
import com.tencent.ilive.audiencepages.room.events.LandScapeEvent;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.landbackcomponent_interface.LandBackComponent;
import com.tencent.ilive.landbackcomponent_interface.OnBackClickListener;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.events.LockScreenEvent;
import com.tencent.ilive.pages.room.events.TurnToPortraitEvent;

public class LandBackModule extends RoomBizModule {

    //返回全屏观看按钮
    public LandBackComponent landBackComponent;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        //inflate返回按钮
        landBackComponent = getComponentFactory().getComponent(LandBackComponent.class)
                .setRootView(getRootView().findViewById(getBackViewSlotId()))
                .build();
        // The listener only posts an event and reports it; the rotation itself is done by
        // whichever module observes TurnToPortraitEvent, such as LandscapeModule in this package.
        landBackComponent.setListener(new OnBackClickListener() {
            @Override
            public void onBackClick() {
                //通知全屏模式关闭
                getEvent().post(new TurnToPortraitEvent());
                //上报
                DataReportInterface service = BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class);
                // Click report for the back button; its module value "back" matches the exposure
                // report sent by reportView, so clicks and views pair up.
                service.newTask()
                        .setPage("full_screen")
                        .setPageDesc("全屏模式直播间")
                        .setModule("back")
                        .setModuleDesc("横屏观看")
                        .setActType("click")
                        .setActTypeDesc("横屏全屏模式下返回按钮点击")
                        .send();
            }
        });
        // Lock events change only the enabled state of the button; its visibility is driven
        // separately by LandScapeEvent below.
        getEvent().observe(LockScreenEvent.class, lockScreenObserver);
        getEvent().observe(LandScapeEvent.class, new Observer <LandScapeEvent>() {
            @Override
            public void onChanged(@Nullable LandScapeEvent event) {
                // event is used without a null check, so this observer expects a non-null
                // LandScapeEvent and an already built landBackComponent.
                landBackComponent.setSwitchButtonShow(event.show);
            }
        });

        //上报
        reportView();
    }

    @Override
    public void onSwitchScreen(boolean isLandscape) {
        super.onSwitchScreen(isLandscape);
        // Only a switch into landscape repeats the exposure report; a switch to portrait reports
        // nothing.
        if (isLandscape) {
            //上报
            reportView();
        }
    }

    private Observer<LockScreenEvent> lockScreenObserver = new Observer<LockScreenEvent>() {
        @Override
        public void onChanged(@Nullable LockScreenEvent lockScreenEvent) {
            if (lockScreenEvent != null) {
                // A locked screen (isLock true) disables the button, and unlocking enables it
                // again.
                boolean enable = !lockScreenEvent.isLock;
                landBackComponent.setSwitchButtonEnable(enable);
            }
        }
    };

    /**
     * Each call sends two exposure reports on the full_screen page: one for the "return" shrink
     * button and one for the "back" button.
     */
    private void reportView() {
        //上报
        BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class).newTask()
                .setPage("full_screen")
                .setPageDesc("全屏模式直播间")
                .setModule("return")
                .setModuleDesc("横屏观看")
                .setActType("view")
                .setActTypeDesc("横屏全屏模式下缩小按钮曝光")
                .send();
        BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class).newTask()
                .setPage("full_screen")
                .setPageDesc("全屏模式直播间")
                .setModule("back")
                .setModuleDesc("横屏观看")
                .setActType("view")
                .setActTypeDesc("横屏全屏模式下返回按钮曝光")
                .send();

    }

    /**
     * 自定义返回按钮布局
     */
    public int getBackViewSlotId() {
        // getBackViewSlotId is public and non-final, so a subclass can mount the back button in
        // another slot; onCreate reads it once.
        return R.id.land_back_slot;
    }
}

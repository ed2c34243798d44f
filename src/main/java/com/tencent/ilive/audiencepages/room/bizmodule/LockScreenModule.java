/*
 * Holds the landscape lock-screen toggle. Each click flips isLockScreen, updates the lock button
 * and posts a LockScreenEvent. The back, share, popularity and switch modules in this package use
 * that event to disable or enable their controls. The click is then reported with the new state.
 * Exposure of the lock button is reported on creation and on each switch into landscape.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.content.Context;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.ilive.audience.R;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.lockscreencomponent_interface.LockScreenComponent;
import com.tencent.ilive.lockscreencomponent_interface.LockScreenListener;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.events.LockScreenEvent;

/**
 * 锁屏模块
 */

public class LockScreenModule extends RoomBizModule {

    public LockScreenComponent lockScreenComponent;
    /**
     * Starts unlocked; only clicks change it, and screen switches leave it as it is.
     */
    private boolean isLockScreen = false;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        lockScreenComponent = getComponentFactory().getComponent(LockScreenComponent.class)
                .setRootView(getRootView().findViewById(R.id.room_lock_screen_slot))
                .build();

        lockScreenComponent.setLockListener(new LockScreenListener() {
            @Override
            public void onLockClick() {
                // Starting unlocked, the first click locks (true) and the second unlocks (false).
                isLockScreen = !isLockScreen;
                onLockScreen(isLockScreen);

                DataReportInterface service = BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class);
                // zt_str1 records the state after the click: 1 when now locked, 2 when now
                // unlocked.
                service.newTask()
                        .setPage("full_screen")
                        .setPageDesc("全屏模式直播间")
                        .setModule("lock")
                        .setModuleDesc("横屏观看")
                        .setActType("click")
                        .setActTypeDesc("横屏全屏模式下锁屏按钮点击")
                        .addKeyValue("zt_str1", !isLockScreen ? 2 : 1)
                        .send();
            }
        });

        reportLockView();
    }

    @Override
    public void onSwitchScreen(boolean isLandscape) {
        super.onSwitchScreen(isLandscape);
        // Only a switch into landscape repeats the exposure report.
        if (isLandscape) {
            reportLockView();
        }
    }

    /**
     * The button's look and the broadcast event get the same value, so observers always see the
     * state the button shows.
     */
    private void onLockScreen(boolean lock) {
        lockScreenComponent.setLock(lock);
        LockScreenEvent lockScreenEvent = new LockScreenEvent();
        lockScreenEvent.isLock = lock;
        getEvent().post(lockScreenEvent);
    }

    private void reportLockView() {
        DataReportInterface service = BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class);
        service.newTask()
                .setPage("full_screen")
                .setPageDesc("全屏模式直播间")
                .setModule("lock")
                .setModuleDesc("横屏观看")
                .setActType("view")
                .setActTypeDesc("横屏全屏模式下锁屏按钮曝光")
                .send();
    }
}

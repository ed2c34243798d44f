/*
 * Landscape audience share module that roots the share view in the landscape share slot and
 * disables sharing while the screen is locked. The lock observer is registered in onEnterRoom and
 * removed in onDestroy, so those two calls bracket its lifetime.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.ilive.audience.R;
import com.tencent.ilive.commonpages.room.basemodule.BaseShareModule;
import com.tencent.ilive.pages.room.events.LockScreenEvent;

public class LandAudShareModule extends BaseShareModule {
    @Override
    public View getRootStubView() {
        return getRootView().findViewById(R.id.land_share_slot);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the observer added in onEnterRoom, so later lock events no longer reach this
        // module.
        getEvent().removeObserver(LockScreenEvent.class, lockScreenObserver);
    }

    @Override
    public void onEnterRoom(boolean isReEnterRoom) {
        super.onEnterRoom(isReEnterRoom);

        getEvent().observe(LockScreenEvent.class, lockScreenObserver);
    }

    private Observer<LockScreenEvent> lockScreenObserver = new Observer<LockScreenEvent>() {
        @Override
        public void onChanged(@Nullable LockScreenEvent lockScreenEvent) {
            if(lockScreenEvent == null) {
                return;
            }
            boolean enable = !lockScreenEvent.isLock;
            // Lock events that arrive while the share component is still null are ignored.
            if(component != null) {
                component.setShareEnable(enable);
            }
        }
    };
}

/*
 * Landscape audience version of the popularity module. It places the popularity view in the
 * landscape slot. After room entry it follows lock-screen events, so the popularity control is
 * disabled while the screen is locked and enabled again when it is unlocked.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.ilive.audience.R;
import com.tencent.ilive.commonpages.room.basemodule.PopularityModule;
import com.tencent.ilive.pages.room.events.LockScreenEvent;

public class LandAudPopularityModule extends PopularityModule {
    @Override
    public View getStubRootView() {
        // Returns the landscape popularity slot as the stub root for the inherited module.
        return getRootView().findViewById(R.id.land_anchor_popularity_slot);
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
            // isLock true gives enable false; a null event returns early and changes nothing.
            boolean enable = !lockScreenEvent.isLock;
            component.setPopularityEnable(enable);
        }
    };
}

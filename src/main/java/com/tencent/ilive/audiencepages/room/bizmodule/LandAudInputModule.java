/*
 * Landscape chat input module. It redirects the operate slot, input slot, input cover and bottom
 * container lookups to landscape IDs, and enables or disables input as the screen lock changes.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.ilive.audience.R;
import com.tencent.ilive.pages.room.events.LockScreenEvent;

public class LandAudInputModule extends AudInputModule {
    @Override
    public View getStubRootView() {
        return getRootView().findViewById(R.id.land_operate_input_slot);
    }

    @Override
    public View getInputStubView() {
        return getRootView().findViewById(R.id.land_chat_input_slot);
    }

    @Override
    public View getInputCoverView() {
        return getRootView().findViewById(R.id.land_chat_input_cover);
    }

    @Override
    public View getOperateContainerView() {
        return getRootView().findViewById(R.id.llLandBottomContainer);
    }

    @Override
    public void onEnterRoom(boolean isSuccess) {
        super.onEnterRoom(isSuccess);

        // Subscribed on each room entry. The observer calls the inherited component without a null
        // check, so that component must exist before a lock event arrives.
        getEvent().observe(LockScreenEvent.class, lockScreenObserver);
    }

    private Observer lockScreenObserver = new Observer<LockScreenEvent>() {
        @Override
        public void onChanged(@Nullable LockScreenEvent event) {
            if (event == null) {
                return;
            }
            // A lock gives false, so input stays disabled until an unlock event arrives.
            boolean isEnable = !event.isLock;
            component.setInputEnable(isEnable);
        }
    };
}

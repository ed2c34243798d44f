/*
 * Landscape gift module: it inflates the gift button into the landscape slot and hides it while
 * the screen is locked. It subscribes to LockScreenEvent on room entry and unsubscribes on
 * destroy.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.ilive.audience.R;
import com.tencent.ilive.pages.room.events.LockScreenEvent;

public class LandAudGiftPanelModule extends GiftPanelModule {
    private static final String TAG = "LandAudGiftPanelModule";

    @Override
    public View getStubRootView() {
        return getRootView().findViewById(R.id.land_operate_gift_slot);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getEvent().removeObserver(LockScreenEvent.class, lockScreenObserver);
    }

    @Override
    public void onEnterRoom(boolean isSuccess) {
        super.onEnterRoom(isSuccess);

        getEvent().observe(LockScreenEvent.class, lockScreenObserver);
    }

    @Override
    public void onSwitchScreen(boolean isSwitch) {

        // With isSwitch false, the panel is closed here before the base switch handling runs.
        if(!isSwitch && mGiftPanelComponent != null) {
            mGiftPanelComponent.closeGiftPanel();
        }

        super.onSwitchScreen(isSwitch);
    }

    private Observer lockScreenObserver = new Observer<LockScreenEvent>() {
        @Override
        public void onChanged(@Nullable LockScreenEvent event) {
            if (event == null) {
                return;
            }
            boolean isEnable = !event.isLock;
            if (mGiftView != null) {
                // INVISIBLE rather than GONE, so the button keeps its place in the layout while
                // locked and reappears there on unlock.
                mGiftView.setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);
            }
        }
    };
}

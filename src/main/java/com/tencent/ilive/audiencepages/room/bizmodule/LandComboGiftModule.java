/*
 * Landscape combo-gift module. It mounts the combo-gift view in the landscape slot and hides it on
 * room entry. It listens for received-gift messages only while the screen is landscape and stops
 * listening in portrait.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.view.View;

import com.tencent.ilive.audience.R;
import com.tencent.ilive.commonpages.room.basemodule.ComboGiftModule;

public class LandComboGiftModule extends ComboGiftModule {
    @Override
    public View getStubRootView() {
        return getRootView().findViewById(R.id.land_combo_gift_slot);
    }

    @Override
    public void onEnterRoom(boolean isReEnterRoom) {
        super.onEnterRoom(isReEnterRoom);
        // The gift component is hidden right after the inherited room-entry work has run.
        mComboGiftComponent.hideGiftComponent();

    }

    @Override
    public void onSwitchScreen(boolean isLandscape) {
        // Subscription follows orientation: true adds the received-gift listener and false removes
        // it.
        if (isLandscape) {
            addReceiveGiftMessageListener();
        } else {
            removeReceiveGiftMessageListener();
        }
    }
}

/*
 * Landscape variant of the anchor info module. It inflates into the landscape slot and builds the
 * anchor info component with click handlers that do nothing. The anchor info is disabled while the
 * screen is locked. When the screen switches with isSwitch false, it first posts
 * CloseMiniCardEvent, asking any mini card to close.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.ilive.audience.R;
import com.tencent.ilive.pages.room.events.CloseMiniCardEvent;
import com.tencent.ilive.pages.room.events.LockScreenEvent;
import com.tencent.ilive.uicomponent.anchorinfocomponentinterface.AnchorInfoCallback;
import com.tencent.ilive.uicomponent.anchorinfocomponentinterface.AnchorInfoComponent;

public class LandAudAnchorInfoModule extends AudAnchorInfoModule {

    @Override
    public View getStubRootView() {
        return getRootView().findViewById(R.id.land_anchor_info_slot);
    }

    @Override
    public void onEnterRoom(boolean isSuccess) {
        super.onEnterRoom(isSuccess);

        // Subscribed on room entry rather than in onCreate; the observer is a field, so the same
        // instance is used each time.
        getEvent().observe(LockScreenEvent.class, lockScreenObserver);
    }

    @Override
    public void onSwitchScreen(boolean isSwitch) {
        if (!isSwitch) {
            getEvent().post(new CloseMiniCardEvent());
        }
        super.onSwitchScreen(isSwitch);
    }

    @Override
    public void onInflateComponent() {
        // Builds against getStubRootView, so the component sits in the landscape slot; the name
        // layout is forced visible after the callback is set.
        anchorInfoComponent = getComponentFactory().getComponent(AnchorInfoComponent.class)
                .setRootView(getStubRootView())
                .build();
        anchorInfoComponent.setCallback(new AnchorInfoCallback() {
            @Override
            public void onClickUserHead() {

            }

            @Override
            public void onFollowClick() {

            }

            @Override
            public void onDataShowAreaClick() {

            }
        });
        anchorInfoComponent.setAnchorNameLayoutVisibility(View.VISIBLE);
    }

    /**
     * A locked screen disables the anchor info and an unlocked one enables it; a null event is
     * ignored. The field is initialized at construction, before onEnterRoom can register it.
     */
    private Observer lockScreenObserver = new Observer<LockScreenEvent>() {
        @Override
        public void onChanged(@Nullable LockScreenEvent event) {
            if (event == null) {
                return;
            }
            boolean isEnable = !event.isLock;
            anchorInfoComponent.setAnchorInfoEnable(isEnable);
        }
    };
}

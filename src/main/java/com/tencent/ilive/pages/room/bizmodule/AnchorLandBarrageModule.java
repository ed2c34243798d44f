/*
 * Configures the landscape barrage for the anchor page. The barrage view is always visible, and
 * its switch button starts hidden once the base class has set up barrageComponent. After that, the
 * switch button follows the visible flag of each ComponentVisibleEvent.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.ilive.anchor.R;
import com.tencent.ilive.commonpages.room.basemodule.LandBarrageModuleBase;
import com.tencent.ilive.pages.room.events.ComponentVisibleEvent;

public class AnchorLandBarrageModule extends LandBarrageModuleBase {

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // Runs after super.onCreate, because barrageComponent is used here and the base class
        // provides it.
        barrageComponent.showSwitchButton(false);
    }

    @Override
    public int getViewSlotId() {
        return R.id.land_barrage_slot;
    }

    @Override
    public int getSwitchSlotId() {
        return R.id.land_barrage_switch_slot;
    }

    @Override
    public boolean isBarrageViewVisible() {
        return true;
    }

    @Override
    public void onInitComponentEvent() {
        super.onInitComponentEvent();
        // Follows the same event as the landscape back button, so both controls show and hide
        // together.
        getEvent().observe(ComponentVisibleEvent.class, new Observer<ComponentVisibleEvent>() {
            @Override
            public void onChanged(@Nullable ComponentVisibleEvent componentVisibleEvent) {
                barrageComponent.showSwitchButton(componentVisibleEvent.visible);
            }
        });
    }
}

package com.tencent.ilive.commonpages.room.basemodule;

import android.content.Context;
import android.view.View;

import com.tencent.ilive.barragecomponent_interface.BarrageComponent;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;

/**
 * The landscape barrage: builds the barrage component in the room's barrage slot, hands it the switch slot and
 * shows the barrage as the room says.
 */
public abstract class LandBarrageModuleBase extends RoomBizModule {
    protected BarrageComponent barrageComponent;

    public abstract int getViewSlotId();

    public abstract int getSwitchSlotId();

    public abstract boolean isBarrageViewVisible();

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        View barrageSlot = getRootView().findViewById(getViewSlotId());
        barrageComponent = (BarrageComponent) getComponentFactory().getComponent(BarrageComponent.class)
                .setRootView(barrageSlot).build();
        barrageComponent.setSwitchView(getRootView().findViewById(getSwitchSlotId()));
        barrageSlot.setVisibility(isBarrageViewVisible() ? View.VISIBLE : View.GONE);
    }
}

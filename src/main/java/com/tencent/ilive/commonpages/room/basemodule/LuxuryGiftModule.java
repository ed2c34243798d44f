package com.tencent.ilive.commonpages.room.basemodule;

import android.content.Context;

import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.uicomponent.luxurygiftcomponent_interface.LuxuryGiftComponent;

/**
 * Room module for luxury gifts: places the room's luxury gift component in the slot the page's side names
 * (anchor or audience).
 */
public class LuxuryGiftModule extends RoomBizModule {
    protected LuxuryGiftComponent mLuxuryGiftComponent;

    /** The luxury gift slot of the page's layout. */
    public int getSlotId() {
        return 0;
    }

    /** Anchor-side modules return true. */
    public boolean isAnchorModule() {
        return false;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        mLuxuryGiftComponent = (LuxuryGiftComponent) getComponentFactory().getComponent(LuxuryGiftComponent.class)
                .setRootView(getRootView().findViewById(getSlotId()))
                .build();
    }
}

package com.tencent.ilive.commonpages.room.basemodule;

import android.content.Context;

import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.events.LuxuryGiftCancelEvent;
import com.tencent.ilive.pages.room.events.ShowLuxuryAnimationEvent;
import com.tencent.ilive.uicomponent.luxurygiftcomponent_interface.LuxuryGiftComponent;

/**
 * Room module for luxury gifts: places the room's luxury gift component in the slot the page's side names
 * (anchor or audience), hands it the gifts whose luxury animation the combo gift module asks for, and ends them on a
 * cancel (the audience's clear-screen swipe).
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
        getEvent().observe(ShowLuxuryAnimationEvent.class, event ->
                mLuxuryGiftComponent.playLuxuryGift(event.giftName, event.giftIcon, event.uName));
        getEvent().observe(LuxuryGiftCancelEvent.class, event -> mLuxuryGiftComponent.cancelLuxuryGift());
    }
}

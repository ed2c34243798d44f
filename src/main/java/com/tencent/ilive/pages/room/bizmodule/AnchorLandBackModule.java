/*
 * Adds the back button shown in landscape on the anchor page. Tapping it posts
 * TurnToPortraitEvent, which switches back to portrait. The button's switch control starts hidden,
 * and its visibility then follows each ComponentVisibleEvent.
 */
package com.tencent.ilive.pages.room.bizmodule;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.ilive.anchor.R;
import com.tencent.ilive.landbackcomponent_interface.LandBackComponent;
import com.tencent.ilive.landbackcomponent_interface.OnBackClickListener;
import com.tencent.ilive.pages.room.events.ComponentVisibleEvent;
import com.tencent.ilive.pages.room.events.TurnToPortraitEvent;

public class AnchorLandBackModule extends RoomBizModule {
    public LandBackComponent landBackComponent;

    @Override
    public void onInflateComponent() {
        super.onInflateComponent();
        // The slot comes from getBackViewSlotId, so a subclass can place the button in another
        // view.
        landBackComponent = getComponentFactory().getComponent(LandBackComponent.class)
                .setRootView(getRootView().findViewById(getBackViewSlotId()))
                .build();
        landBackComponent.setListener(new OnBackClickListener() {
            @Override
            public void onBackClick() {
                //点击返回按钮，切回竖屏
                getEvent().post(new TurnToPortraitEvent());
            }
        });
        // Starts hidden until a ComponentVisibleEvent says components are visible.
        landBackComponent.setSwitchButtonShow(false);
    }


    @Override
    public void onInitComponentEvent() {
        super.onInitComponentEvent();
        getEvent().observe(ComponentVisibleEvent.class, new Observer<ComponentVisibleEvent>() {
            @Override
            public void onChanged(@Nullable ComponentVisibleEvent componentVisibleEvent) {
                landBackComponent.setSwitchButtonShow(componentVisibleEvent.visible);
            }
        });
    }
    /**
     * 获取横屏返回按钮的viewSlotId
     */
    public int getBackViewSlotId() {
        return R.id.anchor_land_back_slot;
    }

}

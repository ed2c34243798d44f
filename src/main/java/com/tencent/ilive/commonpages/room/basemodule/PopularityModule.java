package com.tencent.ilive.commonpages.room.basemodule;

import android.view.View;

import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.popularitycomponent_interface.PopularityComponent;

/**
 * The room's popularity: the popularity component on the slot a subclass names (none by default, then no
 * component is built).
 */
public class PopularityModule extends RoomBizModule {

    public PopularityComponent component;

    public View getStubRootView() {
        return null;
    }

    @Override
    public void onInflateComponent() {
        super.onInflateComponent();
        View stub = getStubRootView();
        if (stub == null) {
            return;
        }
        component = (PopularityComponent) getComponentFactory().getComponent(PopularityComponent.class)
                .setRootView(stub)
                .build();
    }
}

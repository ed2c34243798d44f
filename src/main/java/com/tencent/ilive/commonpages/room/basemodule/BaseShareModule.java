package com.tencent.ilive.commonpages.room.basemodule;

import android.view.View;

import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.sharecomponent_interface.ShareComponent;

/**
 * The room's share module: builds the share component on the slot its subclass names. The component opens its own
 * channel dialog when its button is tapped.
 */
public class BaseShareModule extends RoomBizModule {
    public ShareComponent component;

    /** The share slot of the room's layout; none means no share button. */
    public View getRootStubView() {
        return null;
    }

    /** Whether the module sits in the anchor's room rather than an audience's. */
    public boolean isAnchorModule() {
        return false;
    }

    @Override
    public void onInflateComponent() {
        super.onInflateComponent();
        View stub = getRootStubView();
        if (stub == null) {
            return;
        }
        component = (ShareComponent) getComponentFactory().getComponent(ShareComponent.class).setRootView(stub).build();
    }
}

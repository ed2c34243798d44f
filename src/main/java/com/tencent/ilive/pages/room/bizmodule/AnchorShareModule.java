/*
 * Marks the share module as the anchor's variant and supplies the share slot from the room root
 * view as its stub view.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.view.View;

import com.tencent.ilive.commonpages.room.basemodule.BaseShareModule;
import com.tencent.ilive.live_base.R;

public class AnchorShareModule extends BaseShareModule {

    @Override
    public View getRootStubView() {
        return getRootView().findViewById(R.id.operate_share_slot);
    }

    @Override
    public boolean isAnchorModule() {
        return true;
    }
}

/*
 * Landscape variant of the e-commerce module. It points both its commodity slot and its
 * recommended-goods view at landscape IDs, and enables or disables the e-commerce component as the
 * screen lock changes.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.ilive.audience.R;
import com.tencent.ilive.pages.room.events.LockScreenEvent;

public class LandAudECommerceModule extends AudECommerceModule {

    public static final String TAG = "LandAudECommerceModule";

    @Override
    public View getStubRootView() {
        return getRootView().findViewById(R.id.land_operate_commodity_slot);
    }

    @Override
    public View getRecommendGoodsStubView() {
        return getRootView().findViewById(R.id.land_recommend_goods);
    }

    @Override
    public void onEnterRoom(boolean isSuccess) {
        super.onEnterRoom(isSuccess);

        // The observer calls mECommerceComponent directly, so it relies on the base class having
        // created the component before any LockScreenEvent arrives.
        getEvent().observe(LockScreenEvent.class, lockScreenObserver);
    }

    private Observer lockScreenObserver = new Observer<LockScreenEvent>() {
        @Override
        public void onChanged(@Nullable LockScreenEvent event) {
            if (event == null) {
                return;
            }
            boolean isEnable = !event.isLock;
            mECommerceComponent.setECommerceEnable(isEnable);
        }
    };
}

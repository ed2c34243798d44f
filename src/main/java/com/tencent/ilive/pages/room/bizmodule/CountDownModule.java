/*
 * Mounts a countdown component in the countdown slot under the root view and starts it as soon as
 * the module is created. Nothing happens when the countdown finishes, and destruction is left
 * entirely to the base module.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.content.Context;

import com.tencent.ilive.anchor.R;
import com.tencent.ilive.uicomponent.countdowncomponent_interface.CountDownCallback;
import com.tencent.ilive.uicomponent.countdowncomponent_interface.CountDownComponent;

public class CountDownModule extends RoomBizModule {
    private final static String TAG = "CountDownModule";

    private CountDownComponent mComponent;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        // Requires the root view to be set before onCreate, since the component's root is looked
        // up from it.
        mComponent = (CountDownComponent) getComponentFactory().getComponent(CountDownComponent.class)
                .setRootView(getRootView().findViewById(R.id.countdown_slot))
                .build();

        // The finish callback is intentionally empty; the component runs the countdown on its own.
        mComponent.startCountDown(new CountDownCallback() {
            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}

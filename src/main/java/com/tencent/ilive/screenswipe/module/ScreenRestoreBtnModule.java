/*
 * Hosts the button that brings the room back from clear-screen mode. On inflate it builds the
 * button component in its slot view, attaches a click handler and hides the button. It then shows
 * or hides the button according to each ScreenSwipeClickEvent. A tap posts a swiped=false event,
 * which hides the button here and triggers a restore in the screen swipe module, then sends a
 * click report.
 */
package com.tencent.ilive.screenswipe.module;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.ilive.audience.R;
import com.tencent.ilive.audiencepages.room.events.ScreenSwipeClickEvent;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.screenswipedrestorebtncomponent_interface.ScreenSwipedRestoreBtnComponent;

/**
 * 切换屏组件module
 */
public class ScreenRestoreBtnModule extends RoomBizModule {

    public ScreenSwipedRestoreBtnComponent mScreenSwipedRestoreBtnComponent;

    /**
     * The component implementation casts this slot view to a ViewStub, so the layout must declare
     * it as one.
     */
    public View getStubRootView() {
        View portraitStubView = getRootView().findViewById(R.id.restore_btn_swiped_slot);
        return portraitStubView;
    }

    @Override
    public void onInflateComponent() {
        super.onInflateComponent();
        //切换屏组件
        mScreenSwipedRestoreBtnComponent = (ScreenSwipedRestoreBtnComponent) getComponentFactory().getComponent(ScreenSwipedRestoreBtnComponent.class)
                .setRootView(getStubRootView())
                .build();

        // The listener is stored by the component, so it is attached even if the image is inflated
        // later by show.
        mScreenSwipedRestoreBtnComponent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenSwipeClickEvent event = new ScreenSwipeClickEvent();
                // One event type drives both directions. False here hides this button and makes
                // the swipe module run its restore animation.
                event.swiped = false;
                getEvent().post(event);

                reportCleanRecoverEvent();
            }
        });
        // Stays hidden until a swiped=true event arrives. If the image was never inflated, hide
        // does nothing.
        mScreenSwipedRestoreBtnComponent.hide();
        getEvent().observe(ScreenSwipeClickEvent.class, new Observer<ScreenSwipeClickEvent>() {
            @Override
            public void onChanged(@Nullable ScreenSwipeClickEvent screenSwipeClickEvent) {
                if (screenSwipeClickEvent.swiped) {
                    mScreenSwipedRestoreBtnComponent.show();
                } else {
                    mScreenSwipedRestoreBtnComponent.hide();
                }
            }
        });
    }

    /**
     * Sends one click report for the restore button, with the current epoch milliseconds under the
     * key "timelong".
     */
    private void reportCleanRecoverEvent() {
        getRoomEngine().getService(DataReportInterface.class)
                .newTask()
                .setPage("room_page")
                .setPageDesc("直播间")
                .setModule("recover")
                .setModuleDesc("清屏返回按钮")
                .setActType("click")
                .setActTypeDesc("清屏返回按钮点击")
                .addKeyValue("timelong", System.currentTimeMillis())
                .send();

    }
}

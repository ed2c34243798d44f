/*
 * Turns on tap-to-focus for the room's focus view only after the first video frame arrives, lets
 * FocusEnableEvent switch it on or off, and forwards each focus request rectangle as a FocusEvent.
 * focusOn keeps the last requested state, so a first frame arriving after a disable event leaves
 * focus off.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.ilive.anchor.R;
import com.tencent.ilive.focuscomponent_interface.FocusComponent;
import com.tencent.ilive.pages.room.events.FirstFrameEvent;
import com.tencent.ilive.pages.room.events.FocusEnableEvent;
import com.tencent.ilive.pages.room.events.FocusEvent;

public class FocusModule extends RoomBizModule {
    private FocusComponent mComponent;
    public boolean focusOn = true;
    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        mComponent = (FocusComponent) getComponentFactory().getComponent(FocusComponent.class).setRootView(getRootView()
                .findViewById(R.id.focus_view)).build();
        // Starts disabled; focus is enabled later by the FirstFrameEvent observer below.
        mComponent.setEnableFocus(false);//设置初始化事件为false，避免播放时出框
        getEvent().observe(FirstFrameEvent.class, new Observer<FirstFrameEvent>() {
            @Override
            public void onChanged(@Nullable FirstFrameEvent pullStreamEvent) {
                if ((mComponent != null) && focusOn) {
                    mComponent.setEnableFocus(true);
                }
            }
        });
        getEvent().observe(FocusEnableEvent.class, new Observer<FocusEnableEvent>() {
            @Override
            public void onChanged(@Nullable FocusEnableEvent focusEnableEvent) {
                if (mComponent != null) {
                    // Stored so that a FirstFrameEvent arriving later respects this choice.
                    focusOn = focusEnableEvent.enable;
                    mComponent.setEnableFocus(focusEnableEvent.enable);
                }
            }
        });

    }

    @Override
    public void onEnterRoom(boolean reEnterRoom) {
        super.onEnterRoom(reEnterRoom);
        // mComponent is built in onCreate, so onCreate must run before onEnterRoom; the listener
        // is installed again on each entry.
        mComponent.setOnRequestFocusListener(new FocusComponent.OnRequestFocusListener() {
            @Override
            public void onRequestFocus(Rect focusRect) {
                getEvent().post(new FocusEvent(focusRect));
            }
        });
    }
}

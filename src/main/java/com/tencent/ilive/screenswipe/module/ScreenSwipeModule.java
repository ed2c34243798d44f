/*
 * Runs clear-screen mode for the audience room. On create it finds the portrait and landscape
 * business layouts and drives a SwipeControlLayout that animates only the portrait one. It reacts
 * to ScreenSwipeClickEvent: true stores the flag in room state, starts the swipe and posts
 * LuxuryGiftCancelEvent; false starts the restore. The controller's state changes are mirrored
 * onto both layouts, so the landscape layout follows the portrait animation. When the page stops
 * being visible while swiped, the module posts a restore event.
 */
package com.tencent.ilive.screenswipe.module;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.ilive.audience.R;
import com.tencent.ilive.audiencepages.room.events.ScreenSwipeClickEvent;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.events.LuxuryGiftCancelEvent;
import com.tencent.ilive.screenswipe.control.SwipeControlLayout;
import com.tencent.ilive.screenswipe.control.SwipeScreenControl;

/**
 * 清屏切换module，切换时隐藏或恢复业务模块的view
 */
public class ScreenSwipeModule extends RoomBizModule {
    public ViewGroup portraitBizLayout;
    public ViewGroup landBizLayout;
    public SwipeScreenControl mSwipeScreenControl;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        portraitBizLayout = (ViewGroup) rootView.findViewById(R.id.aud_biz_normal_portrait_layout);
        landBizLayout = (ViewGroup) rootView.findViewById(R.id.aud_biz_normal_land_layout);
        ViewGroup mSwipedView;
        mSwipeScreenControl = new SwipeControlLayout();
        mSwipedView = (ViewGroup) rootView.findViewById(R.id.portrait_view_swipe);
        // The controller must get its views before any event arrives, since both animation methods
        // use the business view.
        mSwipeScreenControl.setContentView(portraitBizLayout, mSwipedView);
        getEvent().observe(ScreenSwipeClickEvent.class, new Observer<ScreenSwipeClickEvent>() {
            @Override
            public void onChanged(@Nullable ScreenSwipeClickEvent screenSwipeClickEvent) {
                // The room-state flag is written for every event, even when the controller's state
                // guard then ignores the call.
                boolean mNeedSwipeScreen = getRoomBizContext().getRoomState().isSwipedScreen = screenSwipeClickEvent.swiped;
                if (mNeedSwipeScreen) {
                    mSwipeScreenControl.swipeScreen();
                    // Posted only on the swipe path, not on restore.
                    getEvent().post(new LuxuryGiftCancelEvent());
                } else {
                    mSwipeScreenControl.restoreBizScreen();
                }
            }
        });

        mSwipeScreenControl.setStateChangeListener(new SwipeControlLayout.StateChangeListener() {
            @Override
            public void onStateChanged(SwipeScreenControl.State state) {
                handleStateChange(state);
            }
        });

    }

    /**
     * START_SWIPE and START_RESTORE make both layouts visible, and END_SWIPE hides both;
     * END_RESTORE and IDLE change nothing. In a full swipe, START_SWIPE keeps both layouts shown
     * during the slide, then END_SWIPE hides both. On restore, START_RESTORE brings them back
     * before the slide-in starts.
     */
    public void handleStateChange(SwipeScreenControl.State state) {
        switch (state) {
            case START_RESTORE: {
                showBiz();
                break;
            }
            case START_SWIPE: {
                showBiz();
                break;
            }
            case END_SWIPE: {
                hideBiz();
                break;
            }
        }
    }

    public void showBiz() {
        portraitBizLayout.setVisibility(View.VISIBLE);
        landBizLayout.setVisibility(View.VISIBLE);
    }


    public void hideBiz() {
        portraitBizLayout.setVisibility(View.GONE);
        landBizLayout.setVisibility(View.GONE);
    }

    @Override
    public void onVisibleToUser(boolean visible) {
        super.onVisibleToUser(visible);
        // Posting swiped=false runs this module's restore path, which also clears the room-state
        // flag, and hides the restore button in ScreenRestoreBtnModule.
        if (!visible) {
            //不可见时，恢复到普通状态
            if (getRoomBizContext().getRoomState().isSwipedScreen) {
                ScreenSwipeClickEvent event = new ScreenSwipeClickEvent();
                event.swiped = false;
                getEvent().post(event);
            }
        }
    }

}

/*
 * Shows the room's public ID label in landscape only while the screen is in the swiped state. On
 * creation it fills the text from the anchor's explicitId and sets visibility from the current
 * room state. After that it follows ScreenSwipeClickEvent to show or hide the label.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.ilive.audience.R;
import com.tencent.ilive.audiencepages.room.events.ScreenSwipeClickEvent;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;

public class LandExplicitIdModule extends RoomBizModule {

    public TextView explicitIdView;
    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        explicitIdView = (TextView) getRootView().findViewById(R.id.land_room_id_swiped_tv);

        //设置直播ID
        if (roomBizContext != null && roomBizContext.mLiveInfo != null && roomBizContext.mLiveInfo.anchorInfo != null) {
            // For example, an explicitId of 12345 gives the text "直播ID:12345". If any link of the
            // context, live-info or anchor chain is null, the text is left unchanged.
            String idStr = "直播ID:" + roomBizContext.mLiveInfo.anchorInfo.explicitId;
            explicitIdView.setText(idStr);
        }

        // Initial visibility comes from room state, so a module created after a swipe starts in
        // the matching state.
        if (getRoomBizContext().getRoomState().isSwipedScreen) {
            showComponent();
        } else {
            hideComponent();
        }
        getEvent().observe(ScreenSwipeClickEvent.class, new Observer<ScreenSwipeClickEvent>() {
            @Override
            public void onChanged(@Nullable ScreenSwipeClickEvent event) {
                // event is read without a null check. swiped true shows the label, and false sets
                // it GONE, which also removes its layout space.
                if (event.swiped) {
                    showComponent();
                } else {
                    hideComponent();
                }
            }
        });
    }

    public void hideComponent() {
        explicitIdView.setVisibility(View.GONE);
    }

    public void showComponent() {
        explicitIdView.setVisibility(View.VISIBLE);
    }
}

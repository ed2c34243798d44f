/*
 * Shows the anchor's explicit live ID in a text view that stays hidden until a swipe reveals it.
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

public class ExplicitIdModule extends RoomBizModule {
    public TextView explicitIdView;


    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        explicitIdView = (TextView)getRootView().findViewById(R.id.room_id_tv);
        // Hidden from creation. A ScreenSwipeClickEvent with swiped true makes it visible, and one
        // with swiped false hides it again.
        explicitIdView.setVisibility(View.GONE);
        getEvent().observe(ScreenSwipeClickEvent.class, new Observer<ScreenSwipeClickEvent>() {
            @Override
            public void onChanged(@Nullable ScreenSwipeClickEvent event) {
                if (event.swiped) {
                    explicitIdView.setVisibility(View.VISIBLE);
                } else {
                    explicitIdView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onEnterRoom(boolean success) {
        super.onEnterRoom(success);
        // Text is set only when room context, live info and anchor info are all present; otherwise
        // the view keeps its previous text.
        if(roomBizContext != null && roomBizContext.mLiveInfo != null &&
                roomBizContext.mLiveInfo.anchorInfo != null) {
            String roomId = "直播ID:" + roomBizContext.mLiveInfo.anchorInfo.explicitId;
            explicitIdView.setText(roomId);
        }
    }
}

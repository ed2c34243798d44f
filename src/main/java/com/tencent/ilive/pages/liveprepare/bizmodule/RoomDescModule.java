/*
 * Keeps the room title on the live-prepare page in step with the prepare flow. onCreate builds the
 * description component and copies each edit into the biz context's roomName. Later, the
 * anchor-predict event and onLivePrepare push a title into the component. Each push pairs the
 * title with the apply-room info's default name when that info exists. Both pushes read the
 * startLiveService field that this module uses without declaring it.
 */
package com.tencent.ilive.pages.liveprepare.bizmodule;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.ilive.anchor.R;
import com.tencent.ilive.pages.liveprepare.LivePrepareBizContext;
import com.tencent.ilive.pages.liveprepare.events.AnchorPredictEvent;
import com.tencent.ilive.roomdesccomponent_interface.OnRoomDescChangeListener;
import com.tencent.ilive.roomdesccomponent_interface.RoomDescComponent;
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveServiceInterface;
import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyRoomInfo;

/**
 * 房间描述
 */
public class RoomDescModule extends LivePrepareBaseModule {
    private final String TAG = "RoomDescModule";
    private RoomDescComponent mRoomDescComponent;

    @Override
    public void onCreate(Context cxt) {
        super.onCreate(cxt);
        mRoomDescComponent = (RoomDescComponent) getComponentFactory().getComponent(RoomDescComponent.class)
                .setRootView(getRootView().findViewById(R.id.room_desc_slot)).build();
        // Each change overwrites roomName on the shared LivePrepareBizContext, so the context
        // holds the last text the component reported.
        mRoomDescComponent.setOnRoomDescChangedListener(new OnRoomDescChangeListener() {
            @Override
            public void OnRoomDescChanged(String desc) {
                ((LivePrepareBizContext) getBizLogicContext()).roomName = desc;
            }
        });
    }

    @Override
    public void onInitComponentEvent() {
        super.onInitComponentEvent();
        getEvent().observe(AnchorPredictEvent.class, new Observer<AnchorPredictEvent>() {
            @Override
            public void onChanged(@Nullable AnchorPredictEvent event) {
                // Ignores events that arrive before the component is built or that carry no notice
                // item.
                if (mRoomDescComponent == null || event == null || event.getNoticeItem() == null) {
                    return;
                }

                // When apply info exists, the predicted title is shown with its default room name;
                // otherwise only the title is set, through the one-argument overload.
                LiveApplyRoomInfo liveApplyRoomInfo = startLiveService.getLiveApplyRoomInfo();
                if (liveApplyRoomInfo != null) {
                    mRoomDescComponent.setRoomDesc(event.getNoticeItem().roomTitle, liveApplyRoomInfo.defaultRoomName);
                } else {
                    mRoomDescComponent.setRoomDesc(event.getNoticeItem().roomTitle);
                }
            }
        });
    }

    @Override
    public void onLivePrepare() {
        super.onLivePrepare();

        setDesc();
    }

    private void setDesc() {
        // Reads the startLiveService field into a local before null-checking it; nothing is set
        // when the service or its apply info is missing.
        StartLiveServiceInterface startLiveService = this.startLiveService;
        if (startLiveService != null && startLiveService.getLiveApplyRoomInfo() != null) {
            mRoomDescComponent.setRoomDesc(startLiveService.getLiveApplyRoomInfo().roomName, startLiveService.getLiveApplyRoomInfo().defaultRoomName);
        }
    }
}

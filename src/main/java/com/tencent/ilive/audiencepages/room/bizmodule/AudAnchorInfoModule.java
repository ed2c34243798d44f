package com.tencent.ilive.audiencepages.room.bizmodule;

import android.view.View;

import com.tencent.ilive.audience.R;
import com.tencent.ilive.commonpages.room.basemodule.AnchorInfoBaseModule;
import com.tencent.ilive.uicomponent.anchorinfocomponentinterface.AnchorInfoComponent;
import com.tencent.ilivesdk.roomservice_interface.model.LiveAnchorInfo;

/**
 * The audience room's anchor header: the anchor info component in the slot getStubRootView names, filled with the
 * anchor's head picture and name once the room is entered.
 */
public class AudAnchorInfoModule extends AnchorInfoBaseModule {

    public View getStubRootView() {
        return getRootView().findViewById(R.id.anchor_info_slot);
    }

    @Override
    public void onInflateComponent() {
        super.onInflateComponent();
        anchorInfoComponent = getComponentFactory().getComponent(AnchorInfoComponent.class)
                .setRootView(getStubRootView())
                .build();
    }

    @Override
    public void onEnterRoom(boolean isSuccess) {
        super.onEnterRoom(isSuccess);
        LiveAnchorInfo anchorInfo = getRoomBizContext().getAnchorInfo();
        if (anchorInfo == null) {
            return;
        }
        anchorInfoComponent.fillAnchorHeadImg(anchorInfo.getHeadUrl());
        anchorInfoComponent.fillAnchorName(anchorInfo.getNickName());
    }
}

package com.tencent.ilive.pages.room;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.ilive.config.AnchorRoomConfig;
import com.tencent.ilivesdk.roomservice_interface.model.EnterRoomInfo;
import com.tencent.livesdk.roomengine.RoomEngine;

/**
 * The anchor's room page (PageType.LIVE_ROOM_ANCHOR and LIVE_ROOM_LANDSCAPE), as the prepare page's start opens it
 * (StartLiveModule.goToCameraLiveRoom: "roomid", "source", "program_id", "start_live_type",
 * "screen_orientation_landscape"): an anchor room engine for the room, the modules and components of
 * AnchorRoomConfig in the page's orientation. The room control module (AnchorRoomCtrlModule) enters the room with
 * the page's enter request; leaving the page releases the engine.
 */
public class AnchorRoomFragment extends RoomTemplateFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        EnterRoomInfo enterRoomInfo = createEnterRoomInfo(args);
        enterRoomInfo.programId = args.getString("program_id");
        enterRoomInfo.startLiveReportType = args.getInt("start_live_type");

        setRoomEngine(new RoomEngine(requireContext(), enterRoomInfo.roomId, true));

        AnchorRoomConfig config = new AnchorRoomConfig();
        getComponentFactory().addConfig(config.createComponentConfig(args.getBoolean("screen_orientation_landscape", false)), null);
        getBizModulesFactory().getConfig().merge(config.createBizModulesConfig());
        super.onCreate(savedInstanceState);
    }
}

package com.tencent.ilive.pages.room;

import android.os.Bundle;

import com.tencent.ilive.base.bizmodule.BizModuleContext;
import com.tencent.ilive.base.bizmodule.BootBizModules;
import com.tencent.ilive.base.page.fragment.LiveTemplateFragment;
import com.tencent.ilivesdk.roomservice_interface.model.EnterRoomInfo;

/**
 * What the anchor's and the audience's room pages share: one RoomBizContext for the room's modules, holding the
 * enter request read from the page's arguments ("roomid", "source", the arguments themselves as extData), the boot
 * modules the page type's builder makes, and leaving the page exits the room and releases its engine.
 */
public abstract class RoomTemplateFragment extends LiveTemplateFragment {

    protected final RoomBizContext roomBizContext = new RoomBizContext();

    /** The page's enter request, kept in the room's context. */
    protected EnterRoomInfo createEnterRoomInfo(Bundle args) {
        EnterRoomInfo enterRoomInfo = new EnterRoomInfo();
        enterRoomInfo.roomId = args.getLong("roomid");
        enterRoomInfo.source = args.getString("source");
        enterRoomInfo.extData = args;
        roomBizContext.mEnterRoomInfo = enterRoomInfo;
        return enterRoomInfo;
    }

    @Override
    public BizModuleContext createBizModuleContext() {
        return roomBizContext;
    }

    @Override
    public BootBizModules createBootBizModules() {
        return getBizModulesFactory().createBootBizModules(pageType, getArguments());
    }

    @Override
    public void createBootBizModulesExtData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (roomEngine != null) {
            if (roomEngine.isInRoom()) {
                roomEngine.exitRoom(null);
            }
            roomEngine.unInit();
        }
    }
}

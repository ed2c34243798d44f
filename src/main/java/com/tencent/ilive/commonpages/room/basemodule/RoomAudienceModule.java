/*
 * Wires the audience component to the room. onInflateComponent builds it on the audience slot and
 * hands it this module as its IModule, an HTTP source, the panel slot and click handling;
 * onEnterRoom then starts it with the logged-in user's uid and the room id. If the slot is missing
 * nothing is built, and onEnterRoom returns without doing anything.
 */
package com.tencent.ilive.commonpages.room.basemodule;

import android.view.View;

import com.tencent.falco.base.libapi.http.HttpInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.ilive.live_base.R;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.datamodel.UidInfo;
import com.tencent.ilive.pages.room.events.ClickUserHeadEvent;
import com.tencent.ilive.uicomponent.UIBaseAdapter;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardClickFrom;
import com.tencent.ilive.uicomponent.roomswitchui_interface.AudienceClickListener;
import com.tencent.ilive.uicomponent.roomswitchui_interface.IModule;
import com.tencent.ilive.uicomponent.roomswitchui_interface.RoomAudienceUIInterface;
import com.tencent.ilive.uicomponent.roomswitchui_interface.UserUI;

/**
 * The room's audience list: the top users and the count on the audience_list_slot, the full list in a panel on the
 * audience_list_pan_slot. Once the room is entered the list loads and follows users entering and leaving (the
 * anchor's own entries left out); a tapped user opens that user's mini card (ClickUserHeadEvent), a tap on the count
 * opens the full list.
 */
public class RoomAudienceModule extends RoomBizModule implements IModule {

    /**
     * Stays null when the layout has no audience slot.
     */
    public RoomAudienceUIInterface component;

    public View getAudienceSlot() {
        // Null when the layout has no such view; subclasses may name another slot.
        return getRootView().findViewById(R.id.audience_list_slot);
    }

    public View getListPanSlot() {
        return getRootView().findViewById(R.id.audience_list_pan_slot);
    }

    @Override
    public void onInflateComponent() {
        super.onInflateComponent();
        View slot = getAudienceSlot();
        if (slot == null) {
            return;
        }
        component = (RoomAudienceUIInterface) getComponentFactory().getComponent(RoomAudienceUIInterface.class)
                .setRootView(slot)
                .build();
        // Passing this module lets the component ask userEnterOrExitValid about each user entering
        // or leaving.
        component.initIModule(this);
        component.setUIBaseAdapter(new UIBaseAdapter() {
            @Override
            public HttpInterface getHttp() {
                // Looked up from the room engine on every call rather than cached.
                return getRoomEngine().getService(HttpInterface.class);
            }
        });
        component.initListPanView(getListPanSlot());
        component.setAudienceClickListener(new AudienceClickListener() {
            @Override
            public void onUserClick(UserUI user, View view, boolean fromActionButton, boolean inPanel) {
                UidInfo uidInfo = new UidInfo();
                uidInfo.uid = user.uin;
                uidInfo.businessUid = user.businessUid;
                uidInfo.clientType = user.clientType;
                uidInfo.initialClientType = user.initialClientType;
                // A tap inside the full-list panel is reported as ROOM_AUDIENCE_BOTTOM, one on the
                // top users as ROOM_AUDIENCE_TOP.
                getEvent().post(new ClickUserHeadEvent(uidInfo,
                        inPanel ? MiniCardClickFrom.ROOM_AUDIENCE_BOTTOM : MiniCardClickFrom.ROOM_AUDIENCE_TOP));
            }

            @Override
            public void onClick(int position, View view) {
                // Here this is the listener itself, so taps on users inside the opened panel come
                // back to this same handler.
                component.showUserListPan(this);
            }
        });
    }

    @Override
    public void onEnterRoom(boolean success) {
        super.onEnterRoom(success);
        // The room id comes from the room info, so without it the list is not started.
        if (component == null || roomBizContext == null || roomBizContext.getRoomInfo() == null) {
            return;
        }
        // The logged-in user's uid, passed so the component knows who is watching.
        long selfUid = getRoomEngine().getService(LoginServiceInterface.class).getLoginInfo().uid;
        component.onEnterRoom(selfUid, roomBizContext.getRoomInfo().roomId);
    }

    @Override
    public boolean userEnterOrExitValid(UserUI user) {
        // True when no anchor is known; with anchor uid 1001, a user whose uin is 1001 gives false
        // and that enter or exit is ignored.
        return roomBizContext == null || roomBizContext.getAnchorInfo() == null
                || user.uin != roomBizContext.getAnchorInfo().uid;
    }
}

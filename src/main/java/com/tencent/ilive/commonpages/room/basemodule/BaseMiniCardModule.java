/*
 * Turns room events into mini-card actions and card actions back into room events. onCreate
 * fetches the data report service and registers the open and close observers, while
 * onInflateComponent builds the card component those observers act on and attaches its click and
 * follow callbacks. The observers therefore depend on inflation having built miniCardComponent
 * before the first event arrives.
 */
package com.tencent.ilive.commonpages.room.basemodule;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.events.ClickUserHeadEvent;
import com.tencent.ilive.pages.room.events.CloseMiniCardEvent;
import com.tencent.ilive.pages.room.events.SupervisionMenuEvent;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardComponent;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardOpenReq;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardUidInfo;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.MiniCardCallback;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.MiniCardClickData;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.MiniCardFollowCallback;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.MiniCardUiType;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.UiUpdater;

/**
 * The room's mini card: a tapped user head (ClickUserHeadEvent) opens that user's card, a CloseMiniCardEvent closes
 * it, the card's manage button opens the supervision menu for the user (SupervisionMenuEvent) and a follow made from
 * the card is reported through onReportMinicardFollow.
 */
public class BaseMiniCardModule extends RoomBizModule {

    protected MiniCardComponent miniCardComponent;
    protected DataReportInterface mDataReporter;

    @Override
    public void onCreate(Context context) {
        // Fetched before super.onCreate, so the field is already set while the base class's create
        // runs.
        mDataReporter = getRoomEngine().getService(DataReportInterface.class);
        super.onCreate(context);
        getEvent().observe(ClickUserHeadEvent.class, new Observer<ClickUserHeadEvent>() {
            @Override
            public void onChanged(@Nullable ClickUserHeadEvent event) {
                // A tap with no user behind it opens nothing.
                if (event == null || event.uidInfo == null) {
                    return;
                }
                MiniCardOpenReq req = new MiniCardOpenReq();
                // The request gets its own MiniCardUidInfo built from uid and businessUid, with
                // clientType copied on top; the event's other uid fields are not carried over.
                req.uidInfo = new MiniCardUidInfo(event.uidInfo.uid, event.uidInfo.businessUid);
                req.uidInfo.clientType = event.uidInfo.clientType;
                req.clickFrom = event.clickFrom;
                // Relies on onInflateComponent having built the component.
                miniCardComponent.openMiniCard(req);
            }
        });
        getEvent().observe(CloseMiniCardEvent.class, new Observer<CloseMiniCardEvent>() {
            @Override
            public void onChanged(@Nullable CloseMiniCardEvent event) {
                // Dismisses whatever card is open, whatever the event holds, null included.
                miniCardComponent.dismissMiniCard();
            }
        });
    }

    @Override
    public void onInflateComponent() {
        super.onInflateComponent();
        // The card is built on the page's whole root view rather than a slot.
        miniCardComponent = (MiniCardComponent) getComponentFactory().getComponent(MiniCardComponent.class)
                .setRootView(getRootView())
                .build();
        miniCardComponent.setMiniCardCallback(new MiniCardCallback() {
            @Override
            public void onClick(MiniCardUiType type, MiniCardClickData clickData, UiUpdater updater) {
                // Only the manage button with a known clicked user leads anywhere; every other
                // card button is ignored here.
                if (type == MiniCardUiType.MANAGE && clickData != null && clickData.clickedUid != null) {
                    SupervisionMenuEvent event = new SupervisionMenuEvent();
                    event.uid = clickData.clickedUid.uid;
                    // Carries whether the clicked user is a room admin, so the menu can offer the
                    // right actions.
                    event.isAdmin = clickData.clickedUid.mIsRoomAdmin;
                    getEvent().post(event);
                }
            }

            @Override
            public void onCreate(UiUpdater updater) {
            }
        });
        miniCardComponent.setFollowCallback(new MiniCardFollowCallback() {
            @Override
            public void onSuccess(long uid, boolean isFollow) {
                // Only the uid is known on success, so the info passed on has a null businessUid.
                onReportMinicardFollow(isFollow, new MiniCardUidInfo(uid, null));
            }

            @Override
            public void onFail() {
            }
        });
    }

    /** A follow (or unfollow) made from the card succeeded; the room's own report. */
    public void onReportMinicardFollow(boolean isFollow, MiniCardUidInfo info) {
    }
}

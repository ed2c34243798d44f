/*
 * Assembles the audience room page: onCreateNormalLayout inflates one layout that holds both the
 * portrait and landscape parts, onCreateNormalBizModules adds most of the room's modules to it,
 * and onCreateTopBizModules adds the gift panels and the top layer's modules last. Both phases
 * call addNormalLayoutBizModules, so every module goes into the same normal layout. The gift panel
 * fields tie the two phases together: the first phase creates the panels and the second adds them,
 * so the normal phase must run first.
 */
package com.tencent.ilive.audiencepages.room.roomconfig;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tencent.ilive.audience.R;
import com.tencent.ilive.audiencepages.room.bizmodule.AudAVPlayerModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudAnchorInfoModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudLandBarrageModule;
import com.tencent.ilive.audiencepages.room.bizmodule.LandAudAnchorInfoModule;
import com.tencent.ilive.audiencepages.room.bizmodule.LandAudECommerceModule;
import com.tencent.ilive.audiencepages.room.bizmodule.LandAudInputModule;
import com.tencent.ilive.audiencepages.room.bizmodule.LandAudPopularityModule;
import com.tencent.ilive.audiencepages.room.bizmodule.LandComboGiftModule;
import com.tencent.ilive.audiencepages.room.bizmodule.LandSwitchScreenModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudChatRoomModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudChatRoomOptionModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudECommerceModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudFloatHeartModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudFullFloatWindowModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudInputModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudLiveOverModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudLuxuryGiftModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudMiniCardModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudNetworkModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudOptMoreModule;
import com.tencent.ilive.audiencepages.room.bizmodule.SwitchScreenModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudPersonalMsgModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudRoomAdminModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudShareModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudSupervisionHistoryModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudSupervisionMenuModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudSupervisionModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudUiLoadModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudVideoStickNoticeModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AuthModule;
import com.tencent.ilive.audiencepages.room.bizmodule.RoomStateModule;
import com.tencent.ilive.audiencepages.room.bizmodule.ExplicitIdModule;
import com.tencent.ilive.audiencepages.room.bizmodule.GiftPanelModule;
import com.tencent.ilive.audiencepages.room.bizmodule.LandAudGiftPanelModule;
import com.tencent.ilive.audiencepages.room.bizmodule.LandAudShareModule;
import com.tencent.ilive.audiencepages.room.bizmodule.LandBackModule;
import com.tencent.ilive.audiencepages.room.bizmodule.LandExplicitIdModule;
import com.tencent.ilive.audiencepages.room.bizmodule.LockScreenModule;
import com.tencent.ilive.commonpages.room.basemodule.BaseChatModule;
import com.tencent.ilive.pages.room.RoomBootBizModules;
import com.tencent.ilive.screenswipe.module.AudSoftAdjustModule;
import com.tencent.ilive.screenswipe.module.LandScapeSwipeModule;
import com.tencent.ilive.screenswipe.module.ScreenSwipeModule;

/**
 * The audience room's modules, portrait and landscape in one layout (LandscapeModule shows the landscape bar).
 * The gift panel modules sit in fields: a host's subclass may replace them in onCreateNormalBizModules, and
 * they are added once the normal modules are set.
 */
public class AudienceEntBootModules extends RoomBootBizModules {

    /**
     * Created at the end of onCreateNormalBizModules and added only in onCreateTopBizModules. A
     * subclass that calls super and then assigns its own panel here gets its own panel added
     * instead.
     */
    protected GiftPanelModule giftPanelModule;
    /**
     * The landscape counterpart of giftPanelModule, created and added in the same way.
     */
    protected LandAudGiftPanelModule landAudGiftPanelModule;

    @Override
    public ViewGroup onCreateNormalLayout() {
        // Inflated with no parent, so the root's XML layout params are not applied here and the
        // view is not yet attached; the cast needs the layout's root element to be a ViewGroup.
        return (ViewGroup) LayoutInflater.from(context).inflate(R.layout.audience_room_layout, null);
    }

    @Override
    public void onCreateNormalBizModules() {
        // Every call here creates a fresh module, so each boot modules object has its own set; the
        // player module opens the list.
        addNormalLayoutBizModules(new AudAVPlayerModule());
        addNormalLayoutBizModules(new AudUiLoadModule());
        addNormalLayoutBizModules(new BaseChatModule());
        addNormalLayoutBizModules(new ExplicitIdModule());
        addNormalLayoutBizModules(new AudShareModule());
        addNormalLayoutBizModules(new AudVideoStickNoticeModule());
        addNormalLayoutBizModules(new AudRoomAdminModule());
        addNormalLayoutBizModules(new AudSupervisionModule());
        addNormalLayoutBizModules(new AudSupervisionMenuModule());
        addNormalLayoutBizModules(new AudSupervisionHistoryModule());
        addNormalLayoutBizModules(new AudPersonalMsgModule());
        addNormalLayoutBizModules(new AuthModule());
        addNormalLayoutBizModules(new RoomStateModule());
        addNormalLayoutBizModules(new LockScreenModule());
        // the landscape bar, telling its widgets (LandScapeEvent) when it shows or hides
        addNormalLayoutBizModules(new LandScapeSwipeModule());
        // Landscape twins of the portrait ExplicitIdModule and AudShareModule added above. Because
        // one layout holds both parts, this method adds both members of each pair, with no check
        // of orientation.
        addNormalLayoutBizModules(new LandBackModule());
        addNormalLayoutBizModules(new LandExplicitIdModule());
        addNormalLayoutBizModules(new LandAudShareModule());
        // audience-b: the anchor header and the landscape part's modules
        addNormalLayoutBizModules(new AudAnchorInfoModule());
        // Follows AudAnchorInfoModule, whose header stays empty until onEnterRoom finds anchor
        // info; a null anchor info leaves it unfilled.
        addNormalLayoutBizModules(new LandAudAnchorInfoModule());
        addNormalLayoutBizModules(new LandAudPopularityModule());
        addNormalLayoutBizModules(new LandComboGiftModule());
        addNormalLayoutBizModules(new LandSwitchScreenModule());
        addNormalLayoutBizModules(new AudLandBarrageModule());
        addNormalLayoutBizModules(new LandAudInputModule());
        addNormalLayoutBizModules(new LandAudECommerceModule());
        // the clear-screen swipe of both parts, and the portrait part's lift over the keyboard
        addNormalLayoutBizModules(new ScreenSwipeModule());
        addNormalLayoutBizModules(new AudSoftAdjustModule());
        // audience-a: the portrait modules
        addNormalLayoutBizModules(new AudInputModule());
        addNormalLayoutBizModules(new AudOptMoreModule());
        addNormalLayoutBizModules(new AudECommerceModule());
        addNormalLayoutBizModules(new AudFloatHeartModule());
        addNormalLayoutBizModules(new AudMiniCardModule());
        addNormalLayoutBizModules(new AudNetworkModule());
        addNormalLayoutBizModules(new SwitchScreenModule());
        addNormalLayoutBizModules(new AudChatRoomModule());
        addNormalLayoutBizModules(new AudChatRoomOptionModule());
        // Its base FloatWindowModule answers isLinkMic with false, so a floating window sees no
        // link unless this subclass says otherwise.
        addNormalLayoutBizModules(new AudFullFloatWindowModule());
        // Created but not added: onCreateTopBizModules adds both panels, which leaves a subclass
        // room to swap either field after calling super here.
        giftPanelModule = new GiftPanelModule();
        landAudGiftPanelModule = new LandAudGiftPanelModule();
    }

    @Override
    public void onCreateTopBizModules() {
        // Relies on onCreateNormalBizModules having filled both fields; the panels go in ahead of
        // the luxury gift and live-over modules.
        addNormalLayoutBizModules(giftPanelModule);
        addNormalLayoutBizModules(landAudGiftPanelModule);
        // audience-a: the top layer's modules (their slots close the layout)
        addNormalLayoutBizModules(new AudLuxuryGiftModule());
        // Added last of all the room's modules.
        addNormalLayoutBizModules(new AudLiveOverModule());
    }
}

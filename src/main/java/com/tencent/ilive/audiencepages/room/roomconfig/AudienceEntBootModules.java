package com.tencent.ilive.audiencepages.room.roomconfig;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tencent.ilive.audience.R;
import com.tencent.ilive.audiencepages.room.bizmodule.AudAVPlayerModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudPersonalMsgModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudRoomAdminModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudShareModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudSupervisionHistoryModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudSupervisionMenuModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudSupervisionModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudUiLoadModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AudVideoStickNoticeModule;
import com.tencent.ilive.audiencepages.room.bizmodule.AuthModule;
import com.tencent.ilive.audiencepages.room.bizmodule.ExplicitIdModule;
import com.tencent.ilive.audiencepages.room.bizmodule.GiftPanelModule;
import com.tencent.ilive.audiencepages.room.bizmodule.LandAudGiftPanelModule;
import com.tencent.ilive.audiencepages.room.bizmodule.LandAudShareModule;
import com.tencent.ilive.audiencepages.room.bizmodule.LandBackModule;
import com.tencent.ilive.audiencepages.room.bizmodule.LandExplicitIdModule;
import com.tencent.ilive.audiencepages.room.bizmodule.LandscapeModule;
import com.tencent.ilive.audiencepages.room.bizmodule.LockScreenModule;
import com.tencent.ilive.commonpages.room.basemodule.BaseChatModule;
import com.tencent.ilive.pages.room.RoomBootBizModules;

/**
 * The audience room's modules, portrait and landscape in one layout (LandscapeModule shows the landscape bar).
 * The gift panel modules sit in fields: a host's subclass may replace them in onCreateNormalBizModules, and
 * they are added once the normal modules are set.
 */
public class AudienceEntBootModules extends RoomBootBizModules {

    protected GiftPanelModule giftPanelModule;
    protected LandAudGiftPanelModule landAudGiftPanelModule;

    @Override
    public ViewGroup onCreateNormalLayout() {
        return (ViewGroup) LayoutInflater.from(context).inflate(R.layout.audience_room_layout, null);
    }

    @Override
    public void onCreateNormalBizModules() {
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
        addNormalLayoutBizModules(new LockScreenModule());
        addNormalLayoutBizModules(new LandscapeModule());
        addNormalLayoutBizModules(new LandBackModule());
        addNormalLayoutBizModules(new LandExplicitIdModule());
        addNormalLayoutBizModules(new LandAudShareModule());
        giftPanelModule = new GiftPanelModule();
        landAudGiftPanelModule = new LandAudGiftPanelModule();
    }

    @Override
    public void onCreateTopBizModules() {
        addNormalLayoutBizModules(giftPanelModule);
        addNormalLayoutBizModules(landAudGiftPanelModule);
    }
}

/*
 * Sets up an anchor room that broadcasts a screen capture, reusing AnchorPortraitBootModules for
 * every hook it does not override. The constructor records whether the capture is landscape and
 * the room logo. The two overridden hooks then pass these values into TRTCScreenCapModule and
 * ScreenCapLiveOperateModule. The bottom layer pairs a video play module with the capture module.
 * The normal layer adds combo gifts, link-mic, soft-keyboard adjustment, video control and the
 * screen-cap operate module to the usual room control, chat and supervision modules.
 */
package com.tencent.ilive.pages.room.roomconfig;

import com.tencent.ilive.commonpages.room.basemodule.BaseSupervisionModule;
import com.tencent.ilive.commonpages.room.basemodule.ComboGiftModule;
import com.tencent.ilive.commonpages.room.basemodule.PopularityModule;
import com.tencent.ilive.commonpages.room.basemodule.RoomAudienceModule;
import com.tencent.ilive.commonpages.room.basemodule.RoomCloseBtnModule;
import com.tencent.ilive.commonpages.room.basemodule.SoftKeyBoardAdjustModule;
import com.tencent.ilive.pages.room.bizmodule.AccompanyModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorChangeVideoRateModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorFloatHeartModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorInfoModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorLinkMicAVModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorPendantModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorRoomCtrlModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorShareModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorSoftAdjustModule;
import com.tencent.ilive.pages.room.bizmodule.ChatModule;
import com.tencent.ilive.pages.room.bizmodule.CountDownModule;
import com.tencent.ilive.pages.room.bizmodule.DevPageModule;
import com.tencent.ilive.pages.room.bizmodule.InputModule;
import com.tencent.ilive.pages.room.bizmodule.MiniCardModule;
import com.tencent.ilive.pages.room.bizmodule.OperateMoreModule;
import com.tencent.ilive.pages.room.bizmodule.PhoneOrientationMoudle;
import com.tencent.ilive.pages.room.bizmodule.PunishNoticeModule;
import com.tencent.ilive.pages.room.bizmodule.RoomAdminModule;
import com.tencent.ilive.pages.room.bizmodule.RoomExplicitIdModule;
import com.tencent.ilive.pages.room.bizmodule.ScreenCapLiveOperateModule;
import com.tencent.ilive.pages.room.bizmodule.SupervisionHistoryModule;
import com.tencent.ilive.pages.room.bizmodule.SupervisionMenuModule;
import com.tencent.ilive.pages.room.bizmodule.TRTCScreenCapModule;
import com.tencent.ilive.pages.room.bizmodule.WholeUIModule;
import com.tencent.ilive.pages.room.bizmodule.accompanywatch.AnchorVideoControlModule;
import com.tencent.ilive.pages.room.bizmodule.accompanywatch.AnchorVideoPlayModule;

/**
 * Only the bottom and normal module hooks are overridden, so layouts, top modules and screen
 * orientation come from AnchorPortraitBootModules.
 */
public class AnchorScreenCapBootModules extends AnchorPortraitBootModules {
    /**
     * Read by both module hooks, which must run after the constructor assigns it; until then it
     * holds false.
     */
    private boolean mIsLandScape;
    /**
     * Passed unchanged to ScreenCapLiveOperateModule; null is not checked here.
     */
    private String mRoomLogo;

    public AnchorScreenCapBootModules(boolean isLandScape, String roomLogo) {
        mIsLandScape = isLandScape;
        mRoomLogo = roomLogo;
    }

    @Override
    public void onCreateBottomBizModules() {
        // The video play module is registered before the capture module.
        addBottomLayoutBizModules(new AnchorVideoPlayModule());
        // The constructor's orientation flag goes to the capture module.
        addBottomLayoutBizModules(new TRTCScreenCapModule(mIsLandScape));
    }

    @Override
    public void onCreateNormalBizModules() {
        // As in the landscape setup, the control module is kept in the inherited roomCtrlModule
        // field and is registered as that same instance.
        roomCtrlModule = new AnchorRoomCtrlModule();
        addNormalLayoutBizModules(roomCtrlModule);
        addNormalLayoutBizModules(new AnchorInfoModule());
        addNormalLayoutBizModules(new RoomAudienceModule());
        addNormalLayoutBizModules(new ChatModule());
        addNormalLayoutBizModules(new WholeUIModule());
        addNormalLayoutBizModules(new OperateMoreModule());
        addNormalLayoutBizModules(new InputModule());
        addNormalLayoutBizModules(new AnchorShareModule());
        addNormalLayoutBizModules(new ComboGiftModule());
        addNormalLayoutBizModules(new AnchorFloatHeartModule());
        addNormalLayoutBizModules(new MiniCardModule());
        addNormalLayoutBizModules(new CountDownModule());
        addNormalLayoutBizModules(new RoomAdminModule());
        addNormalLayoutBizModules(new SupervisionHistoryModule());
        addNormalLayoutBizModules(new AccompanyModule());
        addNormalLayoutBizModules(new DevPageModule());
        addNormalLayoutBizModules(new PunishNoticeModule());
        addNormalLayoutBizModules(new SupervisionMenuModule());
        addNormalLayoutBizModules(new PopularityModule());
        addNormalLayoutBizModules(new AnchorPendantModule());

        addNormalLayoutBizModules(new RoomCloseBtnModule());
        addNormalLayoutBizModules(new RoomExplicitIdModule());
        addNormalLayoutBizModules(new BaseSupervisionModule());
        addNormalLayoutBizModules(new AnchorLinkMicAVModule());
        addNormalLayoutBizModules(new AnchorChangeVideoRateModule());
        addNormalLayoutBizModules(new SoftKeyBoardAdjustModule());
        addNormalLayoutBizModules(new PhoneOrientationMoudle());
        addNormalLayoutBizModules(new AnchorSoftAdjustModule());
        addNormalLayoutBizModules(new AnchorVideoControlModule());
        // Registered last; it is the only normal module here built with arguments, the landscape
        // flag and the room logo.
        addNormalLayoutBizModules(new ScreenCapLiveOperateModule(mIsLandScape, mRoomLogo));
    }
}

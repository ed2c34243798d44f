/*
 * Sets up the modules and layouts for an anchor room shown in landscape. Each create hook does one
 * of two things: it registers business modules into one of three layers (bottom, normal, top)
 * through the inherited add methods, or it inflates the landscape layout for that layer. The
 * bottom layer gets the media and focus modules. The top layer gets gift playback and the
 * landscape live-over module. The normal layer gets room control, chat, input, supervision and
 * status modules. The inflating hooks read the inherited context field, so it must be set before
 * they run. getScreenOrientation fixes the page to landscape.
 */
package com.tencent.ilive.pages.room.roomconfig;

import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tencent.ilive.anchor.R;
import com.tencent.ilive.base.bizmodule.BizModuleBaseAdapter;
import com.tencent.ilive.commonpages.room.basemodule.BaseSupervisionModule;
import com.tencent.ilive.commonpages.room.basemodule.GiftPlayerModule;
import com.tencent.ilive.commonpages.room.basemodule.PopularityModule;
import com.tencent.ilive.commonpages.room.basemodule.RoomAudienceModule;
import com.tencent.ilive.commonpages.room.basemodule.RoomCloseBtnModule;
import com.tencent.ilive.pages.room.RoomBizContext;
import com.tencent.ilive.pages.room.RoomBootBizModules;
import com.tencent.ilive.pages.room.bizmodule.AccompanyModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorChangeVideoRateModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorFloatHeartModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorInfoModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorLiveMonitorModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorLiveOverLandscapeModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorLuxuryGiftModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorNetworkModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorPendantModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorRoomCtrlModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorShareModule;
import com.tencent.ilive.pages.room.bizmodule.ChatModule;
import com.tencent.ilive.pages.room.bizmodule.CountDownModule;
import com.tencent.ilive.pages.room.bizmodule.FaceFilterModule;
import com.tencent.ilive.pages.room.bizmodule.FocusModule;
import com.tencent.ilive.pages.room.bizmodule.InputModule;
import com.tencent.ilive.pages.room.bizmodule.MiniCardModule;
import com.tencent.ilive.pages.room.bizmodule.OperateMoreModule;
import com.tencent.ilive.pages.room.bizmodule.PhoneOrientationMoudle;
import com.tencent.ilive.pages.room.bizmodule.PunishNoticeModule;
import com.tencent.ilive.pages.room.bizmodule.RoomAdminModule;
import com.tencent.ilive.pages.room.bizmodule.RoomExplicitIdModule;
import com.tencent.ilive.pages.room.bizmodule.SupervisionHistoryModule;
import com.tencent.ilive.pages.room.bizmodule.SupervisionMenuModule;
import com.tencent.ilive.pages.room.bizmodule.TRTCMediaModule;
import com.tencent.ilive.pages.room.bizmodule.WholeUIModule;

/**
 * Extends RoomBootBizModules directly, not AnchorPortraitBootModules, and supplies its own layout
 * for each of the three layers.
 */
public class AnchorLandScapeBootModules extends RoomBootBizModules {

    @Override
    public void onCreateBottomBizModules() {
        // Bottom-layer modules are registered in this order, as with each add call in this class.
        addBottomLayoutBizModules(new TRTCMediaModule());
        addBottomLayoutBizModules(new FocusModule());
    }

    @Override
    public ViewGroup onCreateBottomLayout() {
        // Inflated with a null parent, so the root view comes back unattached, and the XML root's
        // layout_ attributes are not turned into LayoutParams at this point.
        return (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.landscape_entertainment_layout, null);
    }

    @Override
    public void onCreateNormalBizModules() {
        // The control module is stored in the inherited roomCtrlModule field before it is
        // registered, so the field holds the same instance that is registered.
        roomCtrlModule = new AnchorRoomCtrlModule();
        addNormalLayoutBizModules(roomCtrlModule);
        addNormalLayoutBizModules(new AnchorInfoModule());
        addNormalLayoutBizModules(new AccompanyModule());
        addNormalLayoutBizModules(new RoomAudienceModule());
        // Chat, input and interaction modules follow the room controls in the normal layer.
        addNormalLayoutBizModules(new ChatModule());
        addNormalLayoutBizModules(new WholeUIModule());
        addNormalLayoutBizModules(new OperateMoreModule());
        addNormalLayoutBizModules(new InputModule());
        addNormalLayoutBizModules(new AnchorShareModule());
        addNormalLayoutBizModules(new AnchorFloatHeartModule());
        addNormalLayoutBizModules(new FaceFilterModule());
        addNormalLayoutBizModules(new MiniCardModule());
        addNormalLayoutBizModules(new CountDownModule());
        addNormalLayoutBizModules(new RoomAdminModule());
        // The supervision-related modules (history, punish notice, menu, base supervision) are all
        // in the normal layer.
        addNormalLayoutBizModules(new SupervisionHistoryModule());
        addNormalLayoutBizModules(new PunishNoticeModule());
        addNormalLayoutBizModules(new SupervisionMenuModule());
        addNormalLayoutBizModules(new AnchorChangeVideoRateModule());
        addNormalLayoutBizModules(new PopularityModule());
        addNormalLayoutBizModules(new RoomCloseBtnModule());
        addNormalLayoutBizModules(new RoomExplicitIdModule());
        addNormalLayoutBizModules(new BaseSupervisionModule());
        addNormalLayoutBizModules(new PhoneOrientationMoudle());
        addNormalLayoutBizModules(new AnchorPendantModule());
        addNormalLayoutBizModules(new AnchorLiveMonitorModule());
        addNormalLayoutBizModules(new AnchorNetworkModule());
    }

    @Override
    public ViewGroup onCreateNormalLayout() {
        // Inflated with a null parent like the bottom layout, here from the landscape room root
        // layout.
        return (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.landscape_entertainment_room_layout_root, null);
    }

    @Override
    public void onCreateTopBizModules() {
        // The top layer holds the luxury gift, the gift player and the landscape live-over
        // modules.
        addTopLayoutBizModules(new AnchorLuxuryGiftModule());
        addTopLayoutBizModules(new GiftPlayerModule());
        addTopLayoutBizModules(new AnchorLiveOverLandscapeModule());
    }

    @Override
    public ViewGroup onCreateTopLayout() {
        return (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.landscape_entertainment_top_layout, null);
    }

    @Override
    public void setRoomBizContext(RoomBizContext roomBizContext) {
        // Forwards to the superclass and adds nothing to it.
        super.setRoomBizContext(roomBizContext);
    }

    @Override
    public BizModuleBaseAdapter getBizModuleAdapter() {
        // No adapter is supplied, so callers get null from this setup.
        return null;
    }

    @Override
    public int getScreenOrientation() {
        // A fixed landscape constant, not a sensor-driven one, so the page does not flip to
        // reverse landscape.
        return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

}

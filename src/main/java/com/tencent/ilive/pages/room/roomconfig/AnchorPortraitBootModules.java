/*
 * Assembles the anchor's portrait room page by inflating three layouts (bottom, normal and top)
 * and registering a fixed set of business modules into each through the base class's add methods.
 * Modules for the normal layout pass through a replaceModule hook that can swap or drop them,
 * while bottom and top modules are added directly. A landscape controller is created in onCreate
 * and is told about each screen switch after the base class handles it, so onCreate must run
 * before any switch.
 */
package com.tencent.ilive.pages.room.roomconfig;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.ilive.anchor.R;
import com.tencent.ilive.base.bizmodule.BizModule;
import com.tencent.ilive.base.bizmodule.BizModuleBaseAdapter;
import com.tencent.ilive.commonpages.room.basemodule.BaseSupervisionModule;
import com.tencent.ilive.commonpages.room.basemodule.DebugToolModule;
import com.tencent.ilive.commonpages.room.basemodule.GiftPlayerModule;
import com.tencent.ilive.commonpages.room.basemodule.PopularityModule;
import com.tencent.ilive.commonpages.room.basemodule.RoomAudienceModule;
import com.tencent.ilive.commonpages.room.basemodule.RoomCloseBtnModule;
import com.tencent.ilive.commonpages.room.basemodule.SoftKeyBoardAdjustModule;
import com.tencent.ilive.pages.room.RoomBootBizModules;
import com.tencent.ilive.pages.room.bizmodule.AccompanyModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorChangeVideoRateModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorChatRoomModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorComboGiftModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorFloatHeartModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorInfoModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorLinkMicAVModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorLiveMonitorModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorLiveOverModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorLiveStickerModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorLuxuryGiftModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorNetworkModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorPendantModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorRoomCtrlModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorShareModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorSoftAdjustModule;
import com.tencent.ilive.pages.room.bizmodule.ChatModule;
import com.tencent.ilive.pages.room.bizmodule.CountDownModule;
import com.tencent.ilive.pages.room.bizmodule.DevPageModule;
import com.tencent.ilive.pages.room.bizmodule.FaceFilterModule;
import com.tencent.ilive.pages.room.bizmodule.FocusModule;
import com.tencent.ilive.pages.room.bizmodule.InputModule;
import com.tencent.ilive.pages.room.bizmodule.LinkMicOperateModule;
import com.tencent.ilive.pages.room.bizmodule.MiniCardModule;
import com.tencent.ilive.pages.room.bizmodule.OperateMoreModule;
import com.tencent.ilive.pages.room.bizmodule.PhoneOrientationMoudle;
import com.tencent.ilive.pages.room.bizmodule.PunishNoticeModule;
import com.tencent.ilive.pages.room.bizmodule.RecordScreenModule;
import com.tencent.ilive.pages.room.bizmodule.RoomAdminModule;
import com.tencent.ilive.pages.room.bizmodule.RoomExplicitIdModule;
import com.tencent.ilive.pages.room.bizmodule.SupervisionHistoryModule;
import com.tencent.ilive.pages.room.bizmodule.SupervisionMenuModule;
import com.tencent.ilive.pages.room.bizmodule.TRTCMediaModule;
import com.tencent.ilive.pages.room.bizmodule.WholeUIModule;
import com.tencent.ilive.pages.room.bizmodule.accompanywatch.AccompanyWatchModule;
import com.tencent.ilive.pages.room.bizmodule.accompanywatch.AnchorVideoControlModule;
import com.tencent.ilive.pages.room.bizmodule.accompanywatch.AnchorVideoPlayModule;

public class AnchorPortraitBootModules extends RoomBootBizModules {

    /**
     * Created in onCreate and fed each screen switch; it stays null until onCreate runs, so a
     * screen switch before that would throw.
     */
    public AnchorLandControl mAnchorLandControl;

    @Override
    public void onCreate(Context context) {
        // Base setup runs before the controller is built, and the controller receives this
        // instance.
        super.onCreate(context);
        mAnchorLandControl = new AnchorLandControl(this);
    }

    /**
     * Every normal-layout module goes through replaceModule first; a null result skips
     * registration and returns false, otherwise whatever replaceModule returned is what gets
     * registered.
     */
    @Override
    public boolean addNormalLayoutBizModules(BizModule normalLayoutModule) {
        BizModule module = replaceModule(normalLayoutModule);
        if (module == null) {
            return false;
        }
        return super.addNormalLayoutBizModules(module);
    }

    /**
     * Hook for subclasses to substitute or drop a normal-layout module; here it returns the
     * argument unchanged, so every module is kept as listed.
     */
    public BizModule replaceModule(BizModule bizModule) {
        return bizModule;
    }

    /**
     * No adapter is supplied for these modules, so callers of this getter receive null.
     */
    @Override
    public BizModuleBaseAdapter getBizModuleAdapter() {
        return null;
    }

    /**
     * Reports portrait as this page's screen orientation.
     */
    @Override
    public int getScreenOrientation() {
        return Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Builds an inflater from the inherited context on each call; all three layout builders below
     * use it.
     */
    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    /**
     * Looked up inside rootView, so rootView must already be set, and the result is null if it
     * holds no view with this id.
     */
    public View getLandscapeView() {
        return rootView.findViewById(R.id.anchor_land_view);
    }

    /**
     * Inflated without a parent, so the returned tree is not attached to any view by this call.
     */
    @Override
    public ViewGroup onCreateBottomLayout() {
        return (ViewGroup) getLayoutInflater().inflate(R.layout.portrait_entertainment_av_layout, null);
    }

    /**
     * Bottom-layer modules are registered straight through the base method, bypassing
     * replaceModule.
     */
    @Override
    public void onCreateBottomBizModules() {
        addBottomLayoutBizModules(new AnchorVideoPlayModule());
        addBottomLayoutBizModules(new TRTCMediaModule());
        addBottomLayoutBizModules(new FocusModule());
    }

    @Override
    public ViewGroup onCreateNormalLayout() {
        return (ViewGroup) getLayoutInflater().inflate(R.layout.portrait_entertainment_room_layout_root, null);
    }

    /**
     * Registers normal-layer modules in the listed order, each through replaceModule; the
     * roomCtrlModule field keeps the instance created on the first line even if replaceModule
     * substitutes or drops it.
     */
    @Override
    public void onCreateNormalBizModules() {
        //正常态界面的模块，只要动态加载，全部添加这里
        addNormalLayoutBizModules(roomCtrlModule = new AnchorRoomCtrlModule());
        addNormalLayoutBizModules(new AnchorInfoModule());
        addNormalLayoutBizModules(new RoomAudienceModule());
        addNormalLayoutBizModules(new ChatModule());
        addNormalLayoutBizModules(new WholeUIModule());
        addNormalLayoutBizModules(new OperateMoreModule());
        addNormalLayoutBizModules(new RecordScreenModule());
        addNormalLayoutBizModules(new InputModule());
        addNormalLayoutBizModules(new AnchorShareModule());
        addNormalLayoutBizModules(new AnchorComboGiftModule());
        addNormalLayoutBizModules(new FaceFilterModule());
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
        addNormalLayoutBizModules(new LinkMicOperateModule());
        addNormalLayoutBizModules(new AnchorChangeVideoRateModule());
        addNormalLayoutBizModules(new SoftKeyBoardAdjustModule());
        addNormalLayoutBizModules(new PhoneOrientationMoudle());
        addNormalLayoutBizModules(new AnchorSoftAdjustModule());
        addNormalLayoutBizModules(new AccompanyWatchModule());
        addNormalLayoutBizModules(new AnchorVideoControlModule());
        addNormalLayoutBizModules(new AnchorLiveMonitorModule());
        addNormalLayoutBizModules(new AnchorChatRoomModule());
        addNormalLayoutBizModules(new AnchorNetworkModule());
        // The debug tool module is added only when isDebug() returns true; otherwise the network
        // module is the last one registered.
        if (isDebug()) {
            addNormalLayoutBizModules(new DebugToolModule());
        }
    }

    /**
     * Inflated with no parent, like the bottom and normal layouts.
     */
    @Override
    public ViewGroup onCreateTopLayout() {
        return (ViewGroup) getLayoutInflater().inflate(R.layout.portrait_entertainment_top_layout, null);
    }

    /**
     * Top-layer modules are added directly too, not through replaceModule.
     */
    @Override
    public void onCreateTopBizModules() {
        addTopLayoutBizModules(new AnchorLuxuryGiftModule());
        addTopLayoutBizModules(new GiftPlayerModule());
        addTopLayoutBizModules(new AnchorLiveOverModule());
        addTopLayoutBizModules(new AnchorLiveStickerModule());
    }


    /**
     * Counterpart of getLandscapeView, looked up in the same rootView and likewise null if the id
     * is absent.
     */
    public View getPortraitView() {
        return rootView.findViewById(R.id.anchor_portrait_view);
    }

    /**
     * Base handling runs first, then the landscape controller is notified; this relies on onCreate
     * having created that controller.
     */
    @Override
    public void onSwitchScreen(boolean isLandScape) {
        super.onSwitchScreen(isLandScape);
        mAnchorLandControl.onSwitchScreen(isLandScape);
    }
}

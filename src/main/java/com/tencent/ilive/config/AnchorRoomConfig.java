/*
 * Builds the anchor side's room setup: one method returns business-module builders keyed by page
 * type, the other returns component builders keyed by component interface. Both methods start from
 * defaults written out here and then merge what is registered in the static maps
 * UIConfig.bizModulesConfigMap and UIConfig.componentConfigMap. Because those maps are read when
 * the create call runs, a registration only takes effect if it is in the map before that call. The
 * component set depends on the orientation flag, but the business-module set does not. The
 * screen-capture room shares this config: its page key gets its own default builder, and its four
 * components are added in every orientation.
 */
package com.tencent.ilive.config;

import com.tencent.ilive.accompanycomponent_interface.AccompanyComponent;
import com.tencent.ilive.accompanywatchcomponentinterface.AccompanyWatchComponent;
import com.tencent.ilive.anchorfinishpagecomponentinterface.AnchorFinishPageComponent;
import com.tencent.ilive.anchorlivemonitorcomponentinterface.AnchorLiveMonitorComponent;
import com.tencent.ilive.barragecomponent_interface.BarrageComponent;
import com.tencent.ilive.base.bizmodule.BizModulesConfig;
import com.tencent.ilive.base.component.ComponentConfig;
import com.tencent.ilive.base.component.CustomComponentConfig;
import com.tencent.ilive.base.page.PageType;
import com.tencent.ilive.bizmodules.RoomBizModuleBuilder;
import com.tencent.ilive.bizmodules.ScreenCapRoomBizModuleBuilder;
import com.tencent.ilive.changevideoratecomponent_interface.ChangeVideoRateComponent;
import com.tencent.ilive.chataudienceseatcomponentinterface.ChatAudienceSeatComponent;
import com.tencent.ilive.chatroomoptioncomponentinterface.AnchorChatRoomOptionComponent;
import com.tencent.ilive.components.accompanycomponent.AccompanyCreateBuilder;
import com.tencent.ilive.components.accompanywatch.AccompanyWatchComponentBuilder;
import com.tencent.ilive.components.anchorinfocomponent.AnchorInfoCreateBuilder;
import com.tencent.ilive.components.anchorlivemonitorcomponent.AnchorLiveMonitorCreateBuilder;
import com.tencent.ilive.components.changevideorate.ChangeVideoRateBuilder;
import com.tencent.ilive.components.chatcomponent.ChatCreateBuilder;
import com.tencent.ilive.components.chatroom.AnchorChatRoomSeatComponentBuilder;
import com.tencent.ilive.components.chatroomcomponent.ChatRoomOptionComponentBuilder;
import com.tencent.ilive.components.combogiftcomponent.ComboGiftBuilder;
import com.tencent.ilive.components.countdowncomponent.CountDownBuilder;
import com.tencent.ilive.components.ecommercecomonent.ECommerceBuilder;
import com.tencent.ilive.components.effectcomponent.EffectComponentBuilder;
import com.tencent.ilive.components.effectcomponent.MagicComponentBuilder;
import com.tencent.ilive.components.finishpage.FinishPageComponentBuilder;
import com.tencent.ilive.components.finishpage.FinishPageLandscapeComponentBuilder;
import com.tencent.ilive.components.floatheartcomponent.FloatHeartCreateBuilder;
import com.tencent.ilive.components.focuscomponent.FocusCreateBuilder;
import com.tencent.ilive.components.inputcomponent.InputCreateBuilder;
import com.tencent.ilive.components.landback.LandBackCreateBuilder;
import com.tencent.ilive.components.landbarrage.LandBarrageCreateBuilder;
import com.tencent.ilive.components.linkmiccomponent.LinkMicComponentBuilder;
import com.tencent.ilive.components.linkmicioperatecomponent.LinkMicOperateBuilder;
import com.tencent.ilive.components.liveovercomponent.LiveOverComponentBuilder;
import com.tencent.ilive.components.luxurygiftcomponent.LuxuryGiftCreateBuilder;
import com.tencent.ilive.components.minicardcomponent.MiniCardCreateBuilder;
import com.tencent.ilive.components.networkcomponent.NetworkBuilder;
import com.tencent.ilive.components.operatemorecomponent.OperateMoreBuilder;
import com.tencent.ilive.components.pendantcomponent.PendantControllerComponentBuilder;
import com.tencent.ilive.components.pendantcomponent.PendantCreateBuilder;
import com.tencent.ilive.components.popularitycomponent.PopularityBuilder;
import com.tencent.ilive.components.recordscreen.RecordScreenBuilder;
import com.tencent.ilive.components.roomadmincomponent.RoomAdminBuilder;
import com.tencent.ilive.components.roomaudiencecomponent.RoomAudienceCreateBuilder;
import com.tencent.ilive.components.roomclose.RoomCloseBuilder;
import com.tencent.ilive.components.roomlikecomponent.RoomlikeBuilder;
import com.tencent.ilive.components.screencapbackgroundcomponent.ScreenCapBackgroundCreateBuilder;
import com.tencent.ilive.components.screencapmutecomponent.ScreenCapMuteCreateBuilder;
import com.tencent.ilive.components.screencapnotificationcomponent.ScreenCapNotificationCreateBuilder;
import com.tencent.ilive.components.screencapprivacymodecomponent.ScreenCapPrivacyModeCreateBuilder;
import com.tencent.ilive.components.sharecomponent.ShareBuilder;
import com.tencent.ilive.components.stickercomponent.AnchorLiveStickerPanelBuilder;
import com.tencent.ilive.components.supervisionhistorycomponent.SupervisionHistoryBuilder;
import com.tencent.ilive.components.supervisionmenucomponent.SupervisionMenuBuilder;
import com.tencent.ilive.components.videocontrol.VideoControlComponentBuilder;
import com.tencent.ilive.effectcomponent_interface.EffectComponentInterface;
import com.tencent.ilive.effectcomponent_interface.MagicComponentInterface;
import com.tencent.ilive.focuscomponent_interface.FocusComponent;
import com.tencent.ilive.landbackcomponent_interface.LandBackComponent;
import com.tencent.ilive.linkmiccomponent_interface.LinkMicComponent;
import com.tencent.ilive.linkmicoperatecomponent_interface.LinkMicOperateComponent;
import com.tencent.ilive.liveovercomponent_interface.LiveOverComponent;
import com.tencent.ilive.livestickercomponentinterface.LiveStickerPanelComponent;
import com.tencent.ilive.networkcomponent_interface.NetworkComponent;
import com.tencent.ilive.operatemorecomponent.OperateMoreComponent;
import com.tencent.ilive.pendantcomponent_interface.PendantComponent;
import com.tencent.ilive.pendantcontrollercomponentinterface.PendantControllerComponent;
import com.tencent.ilive.popularitycomponent_interface.PopularityComponent;
import com.tencent.ilive.recordcomponent_interface.RecordScreenComponent;
import com.tencent.ilive.roomadminlistcomponent_interface.RoomAdminListComponent;
import com.tencent.ilive.roomclosecomponent_interface.RoomCloseComponent;
import com.tencent.ilive.roomlikecomponent_interface.RoomlikeComponent;
import com.tencent.ilive.sharecomponent_interface.ShareComponent;
import com.tencent.ilive.supervisionhistorycomponent_interface.SupervisionHistoryComponent;
import com.tencent.ilive.supervisionmenucomponent_interface.SupervisionMenuComponent;
import com.tencent.ilive.uicomponent.anchorinfocomponentinterface.AnchorInfoComponent;
import com.tencent.ilive.uicomponent.chatcomponentinterface.ChatComponent;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.ComboGiftComponent;
import com.tencent.ilive.uicomponent.countdowncomponent_interface.CountDownComponent;
import com.tencent.ilive.uicomponent.ecommercecomponent_interface.ECommerceComponent;
import com.tencent.ilive.uicomponent.floatheartcomponent_interface.FloatHeartComponent;
import com.tencent.ilive.uicomponent.inputcomponent_interface.InputComponent;
import com.tencent.ilive.uicomponent.luxurygiftcomponent_interface.LuxuryGiftComponent;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardComponent;
import com.tencent.ilive.uicomponent.roomswitchui_interface.RoomAudienceUIInterface;
import com.tencent.ilive.videocontrolpanelcomponentinterface.VideoControlPanelComponent;
import com.tencent.tmgp.screencapbackgroundcomponent_interface.ScreenCapBackgroundComponent;
import com.tencent.tmgp.screencapmutecomponent_interface.ScreenCapMuteComponent;
import com.tencent.tmgp.screencapnotificationcomponent_interface.ScreenCapNotificationComponent;
import com.tencent.tmgp.screencapprivacymodecomponent_interface.ScreenCapPrivacyModeComponent;

/**
 * Holds no fields, so every call to either method builds a new config filled with new builder
 * instances. The only state two calls can share is whatever the two UIConfig maps return.
 */
public class AnchorRoomConfig implements PageConfigInterface {
    /**
     * One config holds business modules for the anchor, the landscape and the screen-capture page
     * keys, whatever the orientation. Each key first gets the default RoomBizModuleBuilder, then any
     * configuration registered in UIConfig.bizModulesConfigMap for that key. If nothing is
     * registered for a key, only the default is kept for it.
     */
    public BizModulesConfig createBizModulesConfig() {
        // One container for all three page keys below, so the returned object carries entries for
        // the anchor, landscape and screen-capture keys together.
        BizModulesConfig bizModulesConfig = new BizModulesConfig();
        // The default goes in before the merge, so a registered configuration is merged onto a
        // container that already holds this key's default builder. How a clash on the same key is
        // resolved is decided inside BizModulesConfig.merge.
        bizModulesConfig.add(PageType.LIVE_ROOM_ANCHOR.value, new RoomBizModuleBuilder());
        // The map is keyed by the PageType's value, so only a configuration registered under
        // exactly LIVE_ROOM_ANCHOR's value is picked up here. A null result means nothing was
        // registered, and the default stands alone.
        BizModulesConfig configuration = UIConfig.bizModulesConfigMap.get(PageType.LIVE_ROOM_ANCHOR.value);
        if (configuration != null) {
            bizModulesConfig.merge(configuration);
        }
        // The landscape key is filled in the same call whatever the current orientation, because
        // this method takes no orientation flag. It uses the same RoomBizModuleBuilder class as
        // the anchor key, but a separate instance.
        bizModulesConfig.add(PageType.LIVE_ROOM_LANDSCAPE.value, new RoomBizModuleBuilder());
        // Looked up under the landscape key's own value, so a registration made for
        // LIVE_ROOM_ANCHOR does not carry over to landscape; each key needs its own entry in the
        // map.
        BizModulesConfig landscapeConfiguration = UIConfig.bizModulesConfigMap.get(PageType.LIVE_ROOM_LANDSCAPE.value);
        if (landscapeConfiguration != null) {
            bizModulesConfig.merge(landscapeConfiguration);
        }
        // The screen-capture room's key the same way, with its own default builder.
        bizModulesConfig.add(PageType.LIVE_ROOM_SCREEN_ANCHOR.value, new ScreenCapRoomBizModuleBuilder());
        bizModulesConfig.merge(UIConfig.bizModulesConfigMap.get(PageType.LIVE_ROOM_SCREEN_ANCHOR.value));
        // The result holds three defaults, two RoomBizModuleBuilder instances and one
        // ScreenCapRoomBizModuleBuilder, one per page key, plus whatever the three merges brought
        // in.
        return bizModulesConfig;
    }

    /**
     * Returns the component builders for the anchor page: isLandscape chooses one of two
     * hard-coded lists, the four screen-capture builders are appended to whichever list ran, and a
     * custom configuration is merged last. Example: portrait makes 39 add calls in its branch plus
     * 4, giving 43 defaults before the merge; landscape makes 30 plus 4, giving 34.
     */
    public ComponentConfig createComponentConfig(boolean isLandscape) {
        ComponentConfig config = new ComponentConfig();
        // Portrait carries everything landscape has plus more. The extras are the sticker panel,
        // link-mic and link-mic operate, accompany-watch, video control panel, land-back, barrage,
        // chat-room option and chat audience seat components. Adding a
        // component to one branch does not add it to the other.
        if (!isLandscape) {
            // Portrait only. The landscape branch has no sticker panel entry, so a landscape
            // anchor page gets no LiveStickerPanelComponent from the defaults.
            config.add(LiveStickerPanelComponent.class, new AnchorLiveStickerPanelBuilder());
            config.add(AnchorLiveMonitorComponent.class, new AnchorLiveMonitorCreateBuilder());
            config.add(AnchorInfoComponent.class, new AnchorInfoCreateBuilder());
            config.add(MiniCardComponent.class, new MiniCardCreateBuilder());
            config.add(ChatComponent.class, new ChatCreateBuilder());
            config.add(RoomAudienceUIInterface.class, new RoomAudienceCreateBuilder());
            config.add(OperateMoreComponent.class, new OperateMoreBuilder());
            config.add(InputComponent.class, new InputCreateBuilder());
            config.add(ShareComponent.class, new ShareBuilder());
            config.add(ComboGiftComponent.class, new ComboGiftBuilder());
            config.add(ECommerceComponent.class, new ECommerceBuilder());
            config.add(FloatHeartComponent.class, new FloatHeartCreateBuilder());
            config.add(LuxuryGiftComponent.class, new LuxuryGiftCreateBuilder());
            config.add(CountDownComponent.class, new CountDownBuilder());
            config.add(RoomAdminListComponent.class, new RoomAdminBuilder());
            config.add(SupervisionHistoryComponent.class, new SupervisionHistoryBuilder());
            config.add(AccompanyComponent.class, new AccompanyCreateBuilder());
            config.add(SupervisionMenuComponent.class, new SupervisionMenuBuilder());
            config.add(FocusComponent.class, new FocusCreateBuilder());
            config.add(NetworkComponent.class, new NetworkBuilder());
            config.add(PopularityComponent.class, new PopularityBuilder());
            config.add(RoomlikeComponent.class, new RoomlikeBuilder());
            config.add(RecordScreenComponent.class, new RecordScreenBuilder());
            config.add(PendantComponent.class, new PendantCreateBuilder());
            config.add(LiveOverComponent.class, new LiveOverComponentBuilder());
            config.add(LinkMicComponent.class, new LinkMicComponentBuilder());
            config.add(LinkMicOperateComponent.class, new LinkMicOperateBuilder());
            config.add(ChangeVideoRateComponent.class, new ChangeVideoRateBuilder());
            config.add(RoomCloseComponent.class, new RoomCloseBuilder());
            // Same key as the landscape branch's last entry, but a different builder: portrait
            // uses FinishPageComponentBuilder and landscape uses
            // FinishPageLandscapeComponentBuilder. Although the branches share this key,
            // finish-page changes may need to be made in both builders.
            config.add(AnchorFinishPageComponent.class, new FinishPageComponentBuilder());
            config.add(AccompanyWatchComponent.class, new AccompanyWatchComponentBuilder());
            config.add(VideoControlPanelComponent.class, new VideoControlComponentBuilder());
            config.add(LandBackComponent.class, new LandBackCreateBuilder());
            // The barrage key is filled by LandBarrageCreateBuilder even in this portrait branch.
            // The landscape branch adds no BarrageComponent at all, so this default exists only
            // when isLandscape is false.
            config.add(BarrageComponent.class, new LandBarrageCreateBuilder());
            // The effect and magic builders are added in both branches, at different positions in
            // each list, so keep both branches in step when changing either.
            config.add(EffectComponentInterface.class, new EffectComponentBuilder());
            config.add(MagicComponentInterface.class, new MagicComponentBuilder());
            config.add(AnchorChatRoomOptionComponent.class, new ChatRoomOptionComponentBuilder());
            config.add(PendantControllerComponent.class, new PendantControllerComponentBuilder());
            // This is the anchor-side seat builder. The audience config registers the same
            // ChatAudienceSeatComponent key with ChatRoomAudienceSeatComponentBuilder, so the key
            // alone does not say which side's builder is used.
            config.add(ChatAudienceSeatComponent.class, new AnchorChatRoomSeatComponentBuilder());
        } else {
            // Landscape list of 30 entries whose keys are a subset of the portrait branch's keys.
            // The shared keys appear in a different order, and the finish page key gets a
            // landscape-specific builder.
            config.add(AnchorLiveMonitorComponent.class, new AnchorLiveMonitorCreateBuilder());
            config.add(AnchorInfoComponent.class, new AnchorInfoCreateBuilder());
            config.add(MiniCardComponent.class, new MiniCardCreateBuilder());
            config.add(ChatComponent.class, new ChatCreateBuilder());
            config.add(RoomAudienceUIInterface.class, new RoomAudienceCreateBuilder());
            config.add(OperateMoreComponent.class, new OperateMoreBuilder());
            config.add(InputComponent.class, new InputCreateBuilder());
            config.add(ShareComponent.class, new ShareBuilder());
            config.add(ComboGiftComponent.class, new ComboGiftBuilder());
            config.add(ECommerceComponent.class, new ECommerceBuilder());
            config.add(FloatHeartComponent.class, new FloatHeartCreateBuilder());
            config.add(LuxuryGiftComponent.class, new LuxuryGiftCreateBuilder());
            config.add(CountDownComponent.class, new CountDownBuilder());
            config.add(RoomAdminListComponent.class, new RoomAdminBuilder());
            config.add(SupervisionHistoryComponent.class, new SupervisionHistoryBuilder());
            config.add(AccompanyComponent.class, new AccompanyCreateBuilder());
            config.add(SupervisionMenuComponent.class, new SupervisionMenuBuilder());
            config.add(FocusComponent.class, new FocusCreateBuilder());
            config.add(NetworkComponent.class, new NetworkBuilder());
            config.add(PopularityComponent.class, new PopularityBuilder());
            config.add(LiveOverComponent.class, new LiveOverComponentBuilder());
            config.add(RoomlikeComponent.class, new RoomlikeBuilder());
            config.add(RecordScreenComponent.class, new RecordScreenBuilder());
            config.add(RoomCloseComponent.class, new RoomCloseBuilder());
            config.add(PendantComponent.class, new PendantCreateBuilder());
            config.add(PendantControllerComponent.class, new PendantControllerComponentBuilder());
            config.add(ChangeVideoRateComponent.class, new ChangeVideoRateBuilder());
            config.add(EffectComponentInterface.class, new EffectComponentBuilder());
            config.add(MagicComponentInterface.class, new MagicComponentBuilder());
            // Last entry of the landscape list. A component meant for both orientations belongs
            // either in both branches or after the if/else, where the screen-capture builders are
            // added.
            config.add(AnchorFinishPageComponent.class, new FinishPageLandscapeComponentBuilder());
        }

        // The screen-capture room's components (ScreenCapLiveOperateModule), in either orientation.
        config.add(ScreenCapMuteComponent.class, new ScreenCapMuteCreateBuilder());
        config.add(ScreenCapNotificationComponent.class, new ScreenCapNotificationCreateBuilder());
        config.add(ScreenCapPrivacyModeComponent.class, new ScreenCapPrivacyModeCreateBuilder());
        config.add(ScreenCapBackgroundComponent.class, new ScreenCapBackgroundCreateBuilder());

        // Only the LIVE_ROOM_ANCHOR key is consulted here, in both orientations. Unlike
        // createBizModulesConfig, this method reads nothing registered in componentConfigMap under
        // LIVE_ROOM_LANDSCAPE or LIVE_ROOM_SCREEN_ANCHOR.
        CustomComponentConfig customComponent = UIConfig.componentConfigMap.get(PageType.LIVE_ROOM_ANCHOR.value);
        if (customComponent != null) {
            // Merged after all defaults, so the custom set meets a fully populated config. The map
            // holds a CustomComponentConfig wrapper, and only its inner ComponentConfig is merged.
            // A null entry skips the merge, and the defaults are returned as built.
            config.merge(customComponent.getComponentConfig());
        }
        return config;
    }
}

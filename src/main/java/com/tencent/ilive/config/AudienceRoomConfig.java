/*
 * Builds the audience room's setup: business modules under the audience page key and one list of
 * component builders. Each method fills its defaults first and then merges what is registered for
 * LIVE_ROOM_AUDIENCE in the static UIConfig maps. Those maps must be populated before the create
 * call for a registration to have any effect. The component list does not read isLandscape, so
 * every orientation gets the same builders.
 */
package com.tencent.ilive.config;

import com.tencent.ilive.anchorstatecomponent_interface.AnchorStateComponent;
import com.tencent.ilive.barragecomponent_interface.BarrageComponent;
import com.tencent.ilive.base.bizmodule.BizModulesConfig;
import com.tencent.ilive.base.component.ComponentConfig;
import com.tencent.ilive.base.component.CustomComponentConfig;
import com.tencent.ilive.base.page.PageType;
import com.tencent.ilive.bizmodules.AudienceBizModuleBuilder;
import com.tencent.ilive.changevideoratecomponent_interface.ChangeVideoRateComponent;
import com.tencent.ilive.chataudienceseatcomponentinterface.ChatAudienceSeatComponent;
import com.tencent.ilive.chatroomaudoptioncomponentinterface.ChatRoomAudOptionComponent;
import com.tencent.ilive.chatroommaskcomponentinterface.ChatRoomMaskComponent;
import com.tencent.ilive.components.anchorinfocomponent.AnchorInfoCreateBuilder;
import com.tencent.ilive.components.anchorstatecomponent.AnchorStateCreateBuilder;
import com.tencent.ilive.components.barragecomponent.BarrageCreateBuilder;
import com.tencent.ilive.components.changevideorate.ChangeVideoRateBuilder;
import com.tencent.ilive.components.chatcomponent.ChatCreateBuilder;
import com.tencent.ilive.components.chatroomcomponent.ChatRoomAudOptionComponentBuilder;
import com.tencent.ilive.components.chatroomcomponent.ChatRoomAudienceSeatComponentBuilder;
import com.tencent.ilive.components.chatroomcomponent.ChatRoomMaskComponentBuilder;
import com.tencent.ilive.components.combogiftcomponent.ComboGiftBuilder;
import com.tencent.ilive.components.ecommercecomonent.ECommerceBuilder;
import com.tencent.ilive.components.floatheartcomponent.FloatHeartCreateBuilder;
import com.tencent.ilive.components.floatwindowcomponent.FloatWindowBuilder;
import com.tencent.ilive.components.giftpanelcomponent.GiftPanelCreateBuilder;
import com.tencent.ilive.components.inputcomponent.InputCreateBuilder;
import com.tencent.ilive.components.landbackcomponent.LandBackCreateBuilder;
import com.tencent.ilive.components.linkmicaudiencecomponent.LinkMicAudienceBuilder;
import com.tencent.ilive.components.linkmicmaskcomponent.LinkMicMaskBuilder;
import com.tencent.ilive.components.liveovercomponent.LiveOverComponentBuilder;
import com.tencent.ilive.components.lockscreencomponent.LockScreenCreateBuilder;
import com.tencent.ilive.components.luxurygiftcomponent.LuxuryGiftCreateBuilder;
import com.tencent.ilive.components.minicardcomponent.MiniCardCreateBuilder;
import com.tencent.ilive.components.pendantcomponent.PendantControllerComponentBuilder;
import com.tencent.ilive.components.pendantcomponent.PendantCreateBuilder;
import com.tencent.ilive.components.popularitycomponent.PopularityBuilder;
import com.tencent.ilive.components.popupcomponent.PopupComponentBuilder;
import com.tencent.ilive.components.roomadmincomponent.RoomAdminBuilder;
import com.tencent.ilive.components.roomaudiencecomponent.RoomAudienceCreateBuilder;
import com.tencent.ilive.components.roomclose.RoomCloseBuilder;
import com.tencent.ilive.components.roomlikecomponent.RoomLikeButtonBuilder;
import com.tencent.ilive.components.screenswipedrestorebtncomponent.ScreenSwipedRestoreBtnComponentCreateBuilder;
import com.tencent.ilive.components.screenswitchcomponent.ScreenSwitchCreateBuilder;
import com.tencent.ilive.components.sharecomponent.ShareBuilder;
import com.tencent.ilive.components.supervisionhistorycomponent.SupervisionHistoryBuilder;
import com.tencent.ilive.components.supervisionmenucomponent.SupervisionMenuBuilder;
import com.tencent.ilive.components.videosticknotice.VideoStickNoticeCreateBuilder;
import com.tencent.ilive.giftpanelcomponent_interface.GiftPanelComponent;
import com.tencent.ilive.landbackcomponent_interface.LandBackComponent;
import com.tencent.ilive.linkmicaudiencecomponent_interface.LinkMicAudienceComponent;
import com.tencent.ilive.linkmicmaskcomponent_interface.LinkMicMaskComponent;
import com.tencent.ilive.liveovercomponent_interface.LiveOverComponent;
import com.tencent.ilive.lockscreencomponent_interface.LockScreenComponent;
import com.tencent.ilive.pendantcomponent_interface.PendantComponent;
import com.tencent.ilive.pendantcontrollercomponentinterface.PendantControllerComponent;
import com.tencent.ilive.popularitycomponent_interface.PopularityComponent;
import com.tencent.ilive.popupcomponent_interface.PopupComponent;
import com.tencent.ilive.roomadminlistcomponent_interface.RoomAdminListComponent;
import com.tencent.ilive.roomclosecomponent_interface.RoomCloseComponent;
import com.tencent.ilive.roomlikebuttoncomponentinterface.RoomLikeButtonComponent;
import com.tencent.ilive.screenswipedrestorebtncomponent_interface.ScreenSwipedRestoreBtnComponent;
import com.tencent.ilive.screenswitchcomponent_interface.ScreenSwitchComponent;
import com.tencent.ilive.sharecomponent_interface.ShareComponent;
import com.tencent.ilive.supervisionhistorycomponent_interface.SupervisionHistoryComponent;
import com.tencent.ilive.supervisionmenucomponent_interface.SupervisionMenuComponent;
import com.tencent.ilive.uicomponent.anchorinfocomponentinterface.AnchorInfoComponent;
import com.tencent.ilive.uicomponent.chatcomponentinterface.ChatComponent;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.ComboGiftComponent;
import com.tencent.ilive.uicomponent.ecommercecomponent_interface.ECommerceComponent;
import com.tencent.ilive.uicomponent.floatheartcomponent_interface.FloatHeartComponent;
import com.tencent.ilive.uicomponent.floatwindowcomponent_interface.FloatWindowComponent;
import com.tencent.ilive.uicomponent.inputcomponent_interface.InputComponent;
import com.tencent.ilive.uicomponent.luxurygiftcomponent_interface.LuxuryGiftComponent;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardComponent;
import com.tencent.ilive.uicomponent.roomswitchui_interface.RoomAudienceUIInterface;
import com.tencent.ilive.videosticknoticecomponentinterface.VideoStickNoticeComponent;

/**
 * No fields, so each call returns a new config with new builder instances. Unlike
 * AnchorRoomConfig, only one page key is used, for both business modules and custom components.
 */
public class AudienceRoomConfig implements PageConfigInterface {
    public BizModulesConfig createBizModulesConfig() {
        BizModulesConfig config = new BizModulesConfig();
        // The default goes first, so a registered configuration is merged onto a container that
        // already holds AudienceBizModuleBuilder for this key.
        config.add(PageType.LIVE_ROOM_AUDIENCE.value, new AudienceBizModuleBuilder());
        // Lookup by LIVE_ROOM_AUDIENCE's value, so a configuration registered under an anchor or
        // landscape key is not read here. A null result leaves the default alone.
        BizModulesConfig configuration = UIConfig.bizModulesConfigMap.get(PageType.LIVE_ROOM_AUDIENCE.value);
        if (configuration != null) {
            config.merge(configuration);
        }
        // Only the audience key's default is added here; unlike the anchor config, no landscape or
        // screen-capture default is put in.
        return config;
    }

    /**
     * Adding a component takes one add call here. Unlike AnchorRoomConfig, there is no orientation
     * branch to keep in step, and the audience page's custom set is merged after the last default.
     */
    public ComponentConfig createComponentConfig(boolean isLandscape) {
        ComponentConfig config = new ComponentConfig();
        config.add(AnchorInfoComponent.class, new AnchorInfoCreateBuilder());
        config.add(MiniCardComponent.class, new MiniCardCreateBuilder());
        config.add(ChatComponent.class, new ChatCreateBuilder());
        // The gift panel key appears only in this audience config; neither anchor list has a
        // GiftPanelComponent entry.
        config.add(GiftPanelComponent.class, new GiftPanelCreateBuilder());
        config.add(RoomAudienceUIInterface.class, new RoomAudienceCreateBuilder());
        config.add(InputComponent.class, new InputCreateBuilder());
        config.add(ShareComponent.class, new ShareBuilder());
        config.add(ComboGiftComponent.class, new ComboGiftBuilder());
        config.add(ECommerceComponent.class, new ECommerceBuilder());
        config.add(FloatHeartComponent.class, new FloatHeartCreateBuilder());
        config.add(LuxuryGiftComponent.class, new LuxuryGiftCreateBuilder());
        config.add(RoomAdminListComponent.class, new RoomAdminBuilder());
        config.add(SupervisionHistoryComponent.class, new SupervisionHistoryBuilder());
        config.add(SupervisionMenuComponent.class, new SupervisionMenuBuilder());
        config.add(PopularityComponent.class, new PopularityBuilder());
        config.add(PopupComponent.class, new PopupComponentBuilder());
        // The anchor-state builder is registered only in this audience list, not in either anchor
        // list.
        config.add(AnchorStateComponent.class, new AnchorStateCreateBuilder());
        config.add(ScreenSwitchComponent.class, new ScreenSwitchCreateBuilder());
        // This LandBackCreateBuilder comes from the components.landbackcomponent package. It is a
        // different class from the anchor config's components.landback builder of the same simple
        // name, so check the import before changing either.
        config.add(LandBackComponent.class, new LandBackCreateBuilder());
        config.add(LockScreenComponent.class, new LockScreenCreateBuilder());
        // BarrageComponent is built by BarrageCreateBuilder here, whereas the anchor portrait list
        // fills the same key with LandBarrageCreateBuilder.
        config.add(BarrageComponent.class, new BarrageCreateBuilder());
        config.add(PendantComponent.class, new PendantCreateBuilder());
        config.add(LiveOverComponent.class, new LiveOverComponentBuilder());
        // Audience-side link-mic builders. The anchor config registers LinkMicComponent and
        // LinkMicOperateComponent instead, so the two sides use different interfaces for link-mic.
        config.add(LinkMicAudienceComponent.class, new LinkMicAudienceBuilder());
        config.add(LinkMicMaskComponent.class, new LinkMicMaskBuilder());
        config.add(ChangeVideoRateComponent.class, new ChangeVideoRateBuilder());
        config.add(FloatWindowComponent.class, new FloatWindowBuilder());
        config.add(ScreenSwipedRestoreBtnComponent.class, new ScreenSwipedRestoreBtnComponentCreateBuilder());
        config.add(RoomCloseComponent.class, new RoomCloseBuilder());
        // A like-button interface separate from the anchor's RoomlikeComponent; the two pages
        // register different keys for their like features.
        config.add(RoomLikeButtonComponent.class, new RoomLikeButtonBuilder());
        config.add(RoomCloseComponent.class, new RoomCloseBuilder());
        config.add(VideoStickNoticeComponent.class, new VideoStickNoticeCreateBuilder());
        // The three audience-side chat-room builders. The seat key ChatAudienceSeatComponent is
        // shared with the anchor portrait list, but there it is built by
        // AnchorChatRoomSeatComponentBuilder.
        config.add(ChatRoomAudOptionComponent.class, new ChatRoomAudOptionComponentBuilder());
        config.add(ChatAudienceSeatComponent.class, new ChatRoomAudienceSeatComponentBuilder());
        config.add(ChatRoomMaskComponent.class, new ChatRoomMaskComponentBuilder());
        config.add(PendantControllerComponent.class, new PendantControllerComponentBuilder());

        // Custom components come only from the LIVE_ROOM_AUDIENCE entry of componentConfigMap, in
        // any orientation.
        CustomComponentConfig customComponent = UIConfig.componentConfigMap.get(PageType.LIVE_ROOM_AUDIENCE.value);
        if (customComponent != null) {
            // Merged after every default, so the custom set meets the full list. A null entry
            // skips the merge, and the defaults are returned as built.
            config.merge(customComponent.getComponentConfig());
        }
        return config;
    }
}

/*
 * Builds the live-prepare page's two configurations: its biz modules and its UI components. Each
 * one starts from a built-in table and then merges in the host's entry for LIVE_PREPARE_TEMPLATE
 * from UIConfig's maps, when the host has provided one. Biz modules are keyed by page type.
 * Components are keyed by their interface class and paired with the builder that creates them.
 * Full mode registers twenty-four components. Simple mode registers eighteen of those: it drops
 * switch gift, the top type tab, orientation choose, screen-capture notice and the two
 * live-predict components.
 */
package com.tencent.ilive.pages.liveprepare;

import com.tencent.ilive.anchorlivepredictbannercomponentinterface.AnchorLivePredictBannerComponent;
import com.tencent.ilive.anchorlivepredictbtncomponentinterface.AnchorLivePredictBtnComponent;
import com.tencent.ilive.backbuttoncomponent_interface.BackButtonComponent;
import com.tencent.ilive.base.bizmodule.BizModulesConfig;
import com.tencent.ilive.base.component.ComponentConfig;
import com.tencent.ilive.base.component.CustomComponentConfig;
import com.tencent.ilive.base.page.PageType;
import com.tencent.ilive.beautybuttoncomponent_interface.BeautyButtonComponent;
import com.tencent.ilive.camerabuttoncomponent_interface.CameraButtonComponent;
import com.tencent.ilive.commoditycomponent_interface.CommodityComponent;
import com.tencent.ilive.components.backbutton.BackButtonCreateBuilder;
import com.tencent.ilive.components.beautybutton.BeautyButtonCreateBuilder;
import com.tencent.ilive.components.camerabutton.CameraButtonCreateBuilder;
import com.tencent.ilive.components.commoditycomponent.CommodityCreateBuilder;
import com.tencent.ilive.components.covercomponent.CoverCreateBuilder;
import com.tencent.ilive.components.effectcomponent.EffectComponentBuilder;
import com.tencent.ilive.components.effectcomponent.MagicComponentBuilder;
import com.tencent.ilive.components.filterbutton.FilterButtonCreateBuilder;
import com.tencent.ilive.components.livepredictbannercomponent.AnchorLivePredictBannerComponentBuilder;
import com.tencent.ilive.components.livepredictbtncomponent.AnchorLivePredictBtnComponentBuilder;
import com.tencent.ilive.components.livepreparetoptabcomponent.LivePrepareTopTabBuilder;
import com.tencent.ilive.components.liveprotocolcomponent.LiveProtocolCreateBuilder;
import com.tencent.ilive.components.locationcomponent.LocationComponentBuilder;
import com.tencent.ilive.components.magicbutton.MagicButtonCreateBuilder;
import com.tencent.ilive.components.mirrorbutton.MirrorButtonCreateBuilder;
import com.tencent.ilive.components.orientationbutton.OrientationButtonCreateBuilder;
import com.tencent.ilive.components.orientationchoosecomponent.OrientationChooseCreateBuilder;
import com.tencent.ilive.components.prepareloading.PrepareLoadingCreateBuilder;
import com.tencent.ilive.components.prepareupperleftcomponent.PrepareUpperLeftCreateBuilder;
import com.tencent.ilive.components.roomdesccpmponent.RoomDescCreateBuilder;
import com.tencent.ilive.components.screencapnoticecomponent.ScreenCapNoticeCreateBuilder;
import com.tencent.ilive.components.startlivecomponent.StartLiveButtonCreateBuilder;
import com.tencent.ilive.components.subjectComponent.SubjectCreateBuilder;
import com.tencent.ilive.components.switchgiftcomponent.SwitchGiftCreateBuilder;
import com.tencent.ilive.config.PageConfigInterface;
import com.tencent.ilive.config.UIConfig;
import com.tencent.ilive.covercomponent_interface.CoverComponent;
import com.tencent.ilive.effectcomponent_interface.EffectComponentInterface;
import com.tencent.ilive.effectcomponent_interface.MagicComponentInterface;
import com.tencent.ilive.filterbuttoncomponent_interface.FilterButtonComponent;
import com.tencent.ilive.liveprotocolcomponent_interface.LiveProtocolComponent;
import com.tencent.ilive.locationcomponent_interface.LocationComponent;
import com.tencent.ilive.magicbuttoncomponentinterface.MagicButtonComponent;
import com.tencent.ilive.mirrorbuttoncomponent_interface.MirrorButtonComponent;
import com.tencent.ilive.orientationbuttoncomponent_interface.OrientationButtonComponent;
import com.tencent.ilive.prepareloadingcomponent_interface.PrepareLoadingComponent;
import com.tencent.ilive.prepareupperleftcomponent_interface.PrepareUpperLeftComponent;
import com.tencent.ilive.roomdesccomponent_interface.RoomDescComponent;
import com.tencent.ilive.startlivebuttoncomponent_interface.StartLiveButtonComponent;
import com.tencent.ilive.subjectcomponent_interface.SubjectComponent;
import com.tencent.ilive.switchgiftcomponent_interface.SwitchGiftComponent;
import com.tencent.tmgp.livepreparetoptabcomponent_interface.LivePrepareTypeTabComponent;
import com.tencent.tmgp.orientationchoosecomponent_interface.OrientationChooseComponent;
import com.tencent.tmgp.screencapnoticecomponent_interface.ScreenCapNoticeComponent;

public class LivePrepareConfig implements PageConfigInterface {
    @Override
    public BizModulesConfig createBizModulesConfig() {
        BizModulesConfig config = new BizModulesConfig();
        // The built-in module builder is registered under the page type value, which is the same
        // key used to look up the host config below.
        config.add(PageType.LIVE_PREPARE_TEMPLATE.value, new LivePrepareModuleBuilder());
        // A null result means the host registered nothing for this page, and the built-in modules
        // are used unchanged.
        BizModulesConfig hostConfig = UIConfig.bizModulesConfigMap.get(PageType.LIVE_PREPARE_TEMPLATE.value);
        if (hostConfig != null) {
            // Host entries are folded in after the built-in builder is added, so the host config
            // sees the built-in entry already present when merge runs.
            config.merge(hostConfig);
        }
        return config;
    }

    @Override
    public ComponentConfig createComponentConfig(boolean isSimpleMode) {
        ComponentConfig config  = new ComponentConfig();
        // Full mode: the five camera and beauty buttons, then the page controls, plus the
        // components that simple mode leaves out.
        if (!isSimpleMode) {
            config.add(BeautyButtonComponent.class, new BeautyButtonCreateBuilder());

            config.add(FilterButtonComponent.class, new FilterButtonCreateBuilder());

            config.add(CameraButtonComponent.class, new CameraButtonCreateBuilder());

            config.add(MirrorButtonComponent.class, new MirrorButtonCreateBuilder());

            config.add(OrientationButtonComponent.class, new OrientationButtonCreateBuilder());

            config.add(BackButtonComponent.class, new BackButtonCreateBuilder());
            config.add(StartLiveButtonComponent.class, new StartLiveButtonCreateBuilder());
            config.add(PrepareLoadingComponent.class, new PrepareLoadingCreateBuilder());
            config.add(PrepareUpperLeftComponent.class, new PrepareUpperLeftCreateBuilder());
            config.add(LocationComponent.class, new LocationComponentBuilder());
            config.add(CommodityComponent.class, new CommodityCreateBuilder());
            config.add(SubjectComponent.class, new SubjectCreateBuilder());
            // Switch gift is registered only in full mode, so the gift toggle exists only on the
            // full page.
            config.add(SwitchGiftComponent.class, new SwitchGiftCreateBuilder());
            config.add(CoverComponent.class, new CoverCreateBuilder());
            config.add(RoomDescComponent.class, new RoomDescCreateBuilder());
            config.add(LiveProtocolComponent.class, new LiveProtocolCreateBuilder());
            config.add(EffectComponentInterface.class, new EffectComponentBuilder());
            config.add(MagicComponentInterface.class, new MagicComponentBuilder());
            config.add(MagicButtonComponent.class, new MagicButtonCreateBuilder());
            // The top type tab, orientation choose and screen-capture notice appear only in full
            // mode.
            config.add(LivePrepareTypeTabComponent.class, new LivePrepareTopTabBuilder());
            config.add(OrientationChooseComponent.class, new OrientationChooseCreateBuilder());
            config.add(ScreenCapNoticeComponent.class, new ScreenCapNoticeCreateBuilder());

            // Both live-predict components, the banner and the button, are full-mode only.
            config.add(AnchorLivePredictBannerComponent.class, new AnchorLivePredictBannerComponentBuilder());
            config.add(AnchorLivePredictBtnComponent.class, new AnchorLivePredictBtnComponentBuilder());
        } else {
            // Simple mode keeps the same five camera and beauty buttons in the same order as full
            // mode.
            config.add(BeautyButtonComponent.class, new BeautyButtonCreateBuilder());

            config.add(FilterButtonComponent.class, new FilterButtonCreateBuilder());

            config.add(CameraButtonComponent.class, new CameraButtonCreateBuilder());

            config.add(MirrorButtonComponent.class, new MirrorButtonCreateBuilder());

            config.add(OrientationButtonComponent.class, new OrientationButtonCreateBuilder());

            config.add(BackButtonComponent.class, new BackButtonCreateBuilder());
            // Here the loading component is added before the start button, the reverse of the
            // order used in the full branch.
            config.add(PrepareLoadingComponent.class, new PrepareLoadingCreateBuilder());
            config.add(StartLiveButtonComponent.class, new StartLiveButtonCreateBuilder());
            config.add(PrepareUpperLeftComponent.class, new PrepareUpperLeftCreateBuilder());
            config.add(LocationComponent.class, new LocationComponentBuilder());
            config.add(CommodityComponent.class, new CommodityCreateBuilder());
            config.add(SubjectComponent.class, new SubjectCreateBuilder());
            config.add(CoverComponent.class, new CoverCreateBuilder());
            config.add(RoomDescComponent.class, new RoomDescCreateBuilder());
            config.add(LiveProtocolComponent.class, new LiveProtocolCreateBuilder());
            config.add(EffectComponentInterface.class, new EffectComponentBuilder());
            config.add(MagicComponentInterface.class, new MagicComponentBuilder());
            // Simple mode ends with the magic button, eighteen entries in all, against twenty-four
            // in full mode.
            config.add(MagicButtonComponent.class, new MagicButtonCreateBuilder());
        }

        // The host's custom components are looked up by the same page-type key as the biz modules.
        // The lookup runs after either branch, so a host entry applies to simple and full mode
        // alike.
        CustomComponentConfig customComponentConfig = UIConfig.componentConfigMap.get(PageType.LIVE_PREPARE_TEMPLATE.value);
        if (customComponentConfig != null) {
            // Only the ComponentConfig wrapped in the custom entry is merged. When no custom entry
            // exists, the built-in set for the chosen mode is returned as is.
            config.merge(customComponentConfig.getComponentConfig());
        }
        return config;
    }
}

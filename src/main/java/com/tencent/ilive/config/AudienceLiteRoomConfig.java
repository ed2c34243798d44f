/*
 * Supplies the page configuration for the lite audience live room: its business modules and its UI
 * component builders. Each method first registers the defaults for this page type, then merges any
 * custom configuration registered in UIConfig under the same page type value, so customizations
 * are applied on top of the defaults.
 */
package com.tencent.ilive.config;

import com.tencent.ilive.base.bizmodule.BizModulesConfig;
import com.tencent.ilive.base.component.ComponentConfig;
import com.tencent.ilive.base.component.CustomComponentConfig;
import com.tencent.ilive.base.page.PageType;
import com.tencent.ilive.bizmodules.AudienceLiteBizModuleBuilder;
import com.tencent.ilive.components.floatwindow.LIteFloatWindowBuilder;
import com.tencent.ilive.components.literoomclose.LiteRoomCloseBuilder;
import com.tencent.ilive.components.luxurygift.LiteLuxuryGiftCreateBuilder;
import com.tencent.ilive.roomclosecomponent_interface.RoomCloseComponent;
import com.tencent.ilive.uicomponent.floatwindowcomponent_interface.FloatWindowComponent;
import com.tencent.ilive.uicomponent.luxurygiftcomponent_interface.LuxuryGiftComponent;

public class AudienceLiteRoomConfig implements PageConfigInterface {
    @Override
    public BizModulesConfig createBizModulesConfig() {
        BizModulesConfig config = new BizModulesConfig();
        config.add(PageType.LIVE_ROOM_AUDIENCE_LITE.value, new AudienceLiteBizModuleBuilder());

        BizModulesConfig customConfig = UIConfig.bizModulesConfigMap.get(PageType.LIVE_ROOM_AUDIENCE_LITE.value);
        if (customConfig != null) {
            // Merge runs after the default is added, so custom entries are applied on top of it;
            // with no custom entry, the default alone is returned.
            config.merge(customConfig);
        }
        return config;
    }

    @Override
    public ComponentConfig createComponentConfig(boolean isLandscape) {
        ComponentConfig componentConfig = new ComponentConfig();
        componentConfig.add(FloatWindowComponent.class, new LIteFloatWindowBuilder());
        componentConfig.add(RoomCloseComponent.class, new LiteRoomCloseBuilder());
        componentConfig.add(LuxuryGiftComponent.class, new LiteLuxuryGiftCreateBuilder());
        CustomComponentConfig customConfig = UIConfig.componentConfigMap.get(PageType.LIVE_ROOM_AUDIENCE_LITE.value);
        if (customConfig != null) {
            componentConfig.merge(customConfig.getComponentConfig());
        }
        return componentConfig;
    }
}

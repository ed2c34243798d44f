package com.tencent.ilive.config;

import com.tencent.ilive.base.bizmodule.BizModulesConfig;
import com.tencent.ilive.base.component.CustomComponentConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's UI configuration (LiveConfig.uiConfig): per page type (PageType.value), the biz modules that replace the
 * page's own and the custom component builders that replace the page's defaults. The page framework reads the maps.
 */
public class UIConfig {
    public static final Map<Integer, BizModulesConfig> bizModulesConfigMap = new HashMap<>();
    public static final Map<Integer, CustomComponentConfig> componentConfigMap = new HashMap<>();

    public void addModulesTempConfig(int pageType, BizModulesConfig config) {
        bizModulesConfigMap.put(pageType, config);
    }

    public void addComponentConfig(int pageType, CustomComponentConfig config) {
        componentConfigMap.put(pageType, config);
    }
}

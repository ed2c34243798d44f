/*
 * A page's configuration source: the biz module set and the component set the page is built from.
 */
package com.tencent.ilive.config;

import com.tencent.ilive.base.bizmodule.BizModulesConfig;
import com.tencent.ilive.base.component.ComponentConfig;

/** Written from its implementations (AnchorRoomConfig, AudienceRoomConfig, AudienceLiteRoomConfig). */
public interface PageConfigInterface {
    BizModulesConfig createBizModulesConfig();
    /**
     * The flag selects the component set built for landscape (true) or portrait (false).
     */
    ComponentConfig createComponentConfig(boolean isLandscape);
}

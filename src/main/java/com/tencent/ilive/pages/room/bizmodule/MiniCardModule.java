package com.tencent.ilive.pages.room.bizmodule;

import com.tencent.ilive.commonpages.room.basemodule.BaseMiniCardModule;

/**
 * The anchor room's mini card: BaseMiniCardModule as it is (the audience's AudMiniCardModule adds its follow report).
 */
public class MiniCardModule extends BaseMiniCardModule {
}

package com.tencent.ilive.pages.room.bizmodule;

import com.tencent.ilive.commonpages.room.basemodule.BaseFloatHeartModule;

/**
 * The anchor room's float hearts: BaseFloatHeartModule as it is (the anchor sends no hearts; the audience's
 * AudFloatHeartModule adds the like button and the sending).
 */
public class AnchorFloatHeartModule extends BaseFloatHeartModule {
}

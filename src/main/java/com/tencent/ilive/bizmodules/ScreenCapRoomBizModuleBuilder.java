package com.tencent.ilive.bizmodules;

import android.os.Bundle;

import com.tencent.ilive.base.bizmodule.BizModulesBuilder;
import com.tencent.ilive.base.bizmodule.BootBizModules;
import com.tencent.ilive.pages.room.roomconfig.AnchorScreenCapBootModules;

/**
 * The screen-capture room's modules, in the orientation and with the room logo the anchor chose.
 */
public class ScreenCapRoomBizModuleBuilder implements BizModulesBuilder {
    @Override
    public BootBizModules build(Bundle bundle) {
        boolean landscape = bundle != null && bundle.getBoolean("screen_choose_landscape", false);
        String roomLogo = bundle == null ? null : bundle.getString("screen_choose_room_logo");
        return new AnchorScreenCapBootModules(landscape, roomLogo);
    }
}

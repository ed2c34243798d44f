/*
 * Marks this combo gift module as the anchor-side variant by making isAnchorModule return true.
 */
package com.tencent.ilive.pages.room.bizmodule;

import com.tencent.ilive.commonpages.room.basemodule.ComboGiftModule;

public class AnchorComboGiftModule extends ComboGiftModule {

    @Override
    public boolean isAnchorModule() {
        return true;
    }
}

/*
 * Marks the luxury gift module as the anchor's variant and places it in the anchor layout's luxury
 * gift slot.
 */
package com.tencent.ilive.pages.room.bizmodule;

import com.tencent.ilive.anchor.R;
import com.tencent.ilive.commonpages.room.basemodule.LuxuryGiftModule;

public class AnchorLuxuryGiftModule extends LuxuryGiftModule {
    @Override
    public boolean isAnchorModule() {
        return true;
    }

    @Override
    public int getSlotId() {
        return R.id.luxury_gift_slot;
    }
}

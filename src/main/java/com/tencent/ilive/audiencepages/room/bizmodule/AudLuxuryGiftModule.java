/*
 * Luxury gift handling for the audience room, placed in the luxury gift slot of the audience
 * layout.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import com.tencent.ilive.audience.R;
import com.tencent.ilive.commonpages.room.basemodule.LuxuryGiftModule;

public class AudLuxuryGiftModule extends LuxuryGiftModule {

    @Override
    public int getSlotId() {
        return R.id.luxury_gift_slot;
    }

}

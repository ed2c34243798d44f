package com.tencent.ilive.uicomponent.luxurygiftcomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/**
 * The room's luxury gift animations: one gift plays at a time, the others wait in order of arrival.
 */
public interface LuxuryGiftComponent extends UIOuter {
    /** Plays the gift's luxury effect once the gifts before it are done. */
    void playLuxuryGift(String giftName, String giftIcon, String senderName);

    /** Ends the playing gift and drops the waiting ones. */
    void cancelLuxuryGift();
}

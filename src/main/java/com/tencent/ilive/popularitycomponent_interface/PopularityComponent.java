package com.tencent.ilive.popularitycomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/**
 * The room's popularity count.
 */
public interface PopularityComponent extends UIOuter {
    /** Whether the popularity view takes taps (off while the landscape screen is locked). */
    void setPopularityEnable(boolean enable);
}

package com.tencent.ilive.popularitycomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/**
 * The room's popularity count.
 */
public interface PopularityComponent extends UIOuter {
}

package com.tencent.ilive.popularitycomponent;

import com.tencent.ilive.popularitycomponent_interface.PopularityComponent;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/**
 * The room's popularity count.
 */
public class PopularityComponentImpl extends UIBaseComponent implements PopularityComponent {
}

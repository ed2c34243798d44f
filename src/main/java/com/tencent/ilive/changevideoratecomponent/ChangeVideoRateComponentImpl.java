package com.tencent.ilive.changevideoratecomponent;

import com.tencent.ilive.changevideoratecomponent_interface.ChangeVideoRateComponent;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/**
 * The room's video rate (definition) chooser.
 */
public class ChangeVideoRateComponentImpl extends UIBaseComponent implements ChangeVideoRateComponent {
}

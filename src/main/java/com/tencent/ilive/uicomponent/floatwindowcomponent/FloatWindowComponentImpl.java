package com.tencent.ilive.uicomponent.floatwindowcomponent;

import com.tencent.ilive.uicomponent.floatwindowcomponent_interface.FloatWindowComponent;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/**
 * The room's floating window.
 */
public class FloatWindowComponentImpl extends UIBaseComponent implements FloatWindowComponent {
}

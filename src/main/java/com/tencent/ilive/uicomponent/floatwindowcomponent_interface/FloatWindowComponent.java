package com.tencent.ilive.uicomponent.floatwindowcomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/**
 * The room's floating window.
 */
public interface FloatWindowComponent extends UIOuter {
}

package com.tencent.ilive.uicomponent.inputcomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/**
 * The room's chat input.
 */
public interface InputComponent extends UIOuter {
}

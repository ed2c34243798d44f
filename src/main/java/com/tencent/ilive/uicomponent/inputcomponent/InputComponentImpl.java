package com.tencent.ilive.uicomponent.inputcomponent;

import com.tencent.ilive.uicomponent.inputcomponent_interface.InputComponent;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/**
 * The room's chat input.
 */
public class InputComponentImpl extends UIBaseComponent implements InputComponent {
}

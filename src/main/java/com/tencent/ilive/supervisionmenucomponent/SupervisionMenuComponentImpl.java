package com.tencent.ilive.supervisionmenucomponent;

import com.tencent.ilive.supervisionmenucomponent_interface.SupervisionMenuComponent;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/**
 * The room admin's supervision menu (mute, kick out, report).
 */
public class SupervisionMenuComponentImpl extends UIBaseComponent implements SupervisionMenuComponent {
}

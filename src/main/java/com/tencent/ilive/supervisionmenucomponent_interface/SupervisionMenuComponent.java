package com.tencent.ilive.supervisionmenucomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/**
 * The room admin's supervision menu (mute, kick out, report).
 */
public interface SupervisionMenuComponent extends UIOuter {
}

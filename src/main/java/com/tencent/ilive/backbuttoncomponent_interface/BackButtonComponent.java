package com.tencent.ilive.backbuttoncomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/** The prepare page's back button, registered by LivePrepareConfig; no module places it, so it has no members. */
public interface BackButtonComponent extends UIOuter {
}

package com.tencent.ilive.backbuttoncomponent;

import com.tencent.ilive.backbuttoncomponent_interface.BackButtonComponent;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/** The back button registered for the prepare page; no module places it (the upper-left component closes the page). */
public class BackButtonComponentImpl extends UIBaseComponent implements BackButtonComponent {
}

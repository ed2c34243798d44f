package com.tencent.ilive.orientationbuttoncomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/** The prepare page's landscape/portrait switch; written like MagicButtonComponent. */
public interface OrientationButtonComponent extends UIOuter {
    void init(OrientationButtonComponentAdapter adapter);
}

package com.tencent.ilive.camerabuttoncomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/** The prepare page's 翻转 button; written like MagicButtonComponent. */
public interface CameraButtonComponent extends UIOuter {
    void init(CameraButtonComponentAdapter adapter);
}

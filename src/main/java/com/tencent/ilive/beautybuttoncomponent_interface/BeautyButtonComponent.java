package com.tencent.ilive.beautybuttoncomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/** The prepare page's 美颜 button; written like MagicButtonComponent. */
public interface BeautyButtonComponent extends UIOuter {
    void init(BeautyButtonComponentAdapter adapter);
}

package com.tencent.ilive.filterbuttoncomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/** The prepare page's 滤镜 button; written like MagicButtonComponent. */
public interface FilterButtonComponent extends UIOuter {
    void init(FilterButtonComponentAdapter adapter);
}

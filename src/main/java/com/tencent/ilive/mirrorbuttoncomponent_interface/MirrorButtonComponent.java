package com.tencent.ilive.mirrorbuttoncomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/** The prepare page's mirror button; written like MagicButtonComponent. */
public interface MirrorButtonComponent extends UIOuter {
    void init(MirrorButtonComponentAdapter adapter);
}

package com.tencent.ilive.pendantcomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/**
 * The room's pendants (the picture and web cards over the video).
 */
public interface PendantComponent extends UIOuter {
    void init(PendantComponentAdapter adapter);
}

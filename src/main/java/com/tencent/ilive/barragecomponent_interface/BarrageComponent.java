package com.tencent.ilive.barragecomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/**
 * The landscape room's barrage (comments flying over the video).
 */
public interface BarrageComponent extends UIOuter {
}

package com.tencent.ilive.barragecomponent;

import com.tencent.ilive.barragecomponent_interface.BarrageComponent;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/**
 * The landscape room's barrage (comments flying over the video).
 */
public class BarrageComponentImpl extends UIBaseComponent implements BarrageComponent {
}

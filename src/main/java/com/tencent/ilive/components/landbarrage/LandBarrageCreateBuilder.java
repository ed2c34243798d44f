package com.tencent.ilive.components.landbarrage;

import com.tencent.ilive.components.barragecomponent.BarrageCreateBuilder;

/** The anchor room's name for the barrage builder (AnchorRoomConfig); it builds the same component. */
public class LandBarrageCreateBuilder extends BarrageCreateBuilder {
}

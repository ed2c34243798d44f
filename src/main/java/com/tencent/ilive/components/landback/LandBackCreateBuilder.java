package com.tencent.ilive.components.landback;

/** The anchor room's name for the landscape back button's builder (AnchorRoomConfig imports it from here). */
public class LandBackCreateBuilder extends com.tencent.ilive.components.landbackcomponent.LandBackCreateBuilder {
}

package com.tencent.ilive.pages.room.bizmodule;

/**
 * The anchor room's whole-UI module. Nothing in the program tells its work beyond its place among the anchor room's
 * normal modules.
 */
public class WholeUIModule extends RoomBizModule {
}

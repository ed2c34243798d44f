package com.tencent.ilive.uicomponent.roomswitchui_interface;

/** How the room's user list pan shows its rows: the text of each row's action button (none when empty). */
public class PanConfig {
    public String actionTxt;
}

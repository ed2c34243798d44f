/*
 * Mutable flags for the current room; the screen-capture module copies isSwitchRoom into its enter
 * request.
 */
package com.tencent.ilive.pages.room.datamodel;

public class RoomState {
    public boolean isAccompanyMusic;
    public boolean isAccompanyVideo;
    public boolean isInChatRoom;
    public boolean isFloatWindowShow;
    public boolean isSwipedScreen;
    public boolean isSwitchRoom;
    public boolean isPlayOver = false;
}

/*
 * Contract for the like count view: set a long total and switch between normal and special
 * display.
 */
package com.tencent.ilive.roomlikecomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/** Written from its implementations (RoomlikeComponentImpl). */
public interface RoomlikeComponent extends UIOuter {
    void fillLikes(long likes);
    void special();
    void showNormal();
    void showSpecial();
}

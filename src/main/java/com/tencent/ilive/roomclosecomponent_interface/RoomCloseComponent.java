/*
 * Contract for the room's close button: one listener that hears its tap.
 */
package com.tencent.ilive.roomclosecomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/** Written from its implementations (RoomCloseComponentImpl). */
public interface RoomCloseComponent extends UIOuter {
    void setCloseListener(RoomCloseListener listener);
}

/*
 * Contract for adding and removing overlay masks, keyed by a long id.
 */
package com.tencent.ilive.chatroommaskcomponentinterface;

import com.tencent.ilive.uicomponent.UIOuter;

public interface ChatRoomMaskComponent extends UIOuter {
    void removeAll();

    void removeMask(long id);

    void showMask(long id, MaskData maskData);
}

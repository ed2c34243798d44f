/*
 * Declares the audience-side chat room option UI: it takes an adapter, shows or hides its
 * entrance, and reacts to invitations.
 */
package com.tencent.ilive.chatroomaudoptioncomponentinterface;

import com.tencent.ilive.uicomponent.UIOuter;

public interface ChatRoomAudOptionComponent extends UIOuter {
    void setAdapter(ChatRoomAudOptionComponentAdapter optionAdapter);

    void updateOptionEntrance(boolean openChatRoom);

    void onBeInvited();

    void showOptionInSeatDialog();
}

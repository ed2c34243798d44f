/*
 * Callbacks the audience option component uses to read mute, seat and application state and to
 * report the user's choices.
 */
package com.tencent.ilive.chatroomaudoptioncomponentinterface;

public interface ChatRoomAudOptionComponentAdapter {
    boolean isMute();

    boolean isInChatSeat();

    boolean isApplyingEnterChat();

    void optionMute(boolean isMute);

    void optionExit();

    void onApplyEnterChat();

    void onCancelApplyEnterChat();

    void onInviteAgree();

    void onInviteRefuse();
}

package com.tencent.ilive.uicomponent.chatcomponentinterface.model;

/**
 * Told when a speaker's name in the chat list is tapped.
 */
public interface OnClickChatItemListener {
    void onClickChatItem(UIChatUidInfo speaker);
}

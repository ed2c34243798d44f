/*
 * Declares the contract of the text chat room UI component. It is initialised with an adapter that
 * supplies host services, receives messages to display, and refreshes, pauses and resumes its
 * list. It also reports its screen position and height, and takes click listeners and speaker
 * clicks.
 */
package com.tencent.ilive.uicomponent.chatcomponentinterface;

import com.tencent.ilive.uicomponent.UIOuter;
import com.tencent.ilive.uicomponent.chatcomponentinterface.model.ChatMessageData;
import com.tencent.ilive.uicomponent.chatcomponentinterface.model.OnClickChatItemListener;
import com.tencent.ilive.uicomponent.chatcomponentinterface.model.UIChatUidInfo;

/**
 * 文字聊天室component
 */
public interface ChatComponent extends UIOuter {
    /**
     * The adapter given here is what getChatComponentAdapter hands back, and PublicScreenItem
     * reads it through that getter in its constructor.
     */
    void init(ChatComponentAdapter componentAdapter);

    /**
     * @param visibility {@link android.view.View#GONE}, {@link android.view.View#VISIBLE}, {@link android.view.View#INVISIBLE}
     */
    void changeChatViewVisibility(int visibility);

    void relayoutChatList(int realInputHeight);

    ChatComponentAdapter getChatComponentAdapter();

    void displayChatMessage(ChatMessageData message);

    /**
     * 聊天刷新list
     */
    void refreshChatList();
    /**
     * 聊天刷新
     * @param moveToEnd 是否滚到聊天尾部
     * @param force 强制刷新
     */
    void refreshChatList(boolean moveToEnd, boolean force);

    /**
     * 视频关闭后，暂停后台刷新
     */
    void pauseRefreshList();

    /**
     * 视频显示后，恢复后台刷新
     */
    void resumeRefreshList();

    void setOnClickChatItemListener(OnClickChatItemListener onClickChatItemListener);

    void removeOnClickChatItemListener(OnClickChatItemListener onClickChatItemListener);

    void setCustomItemAdapter(CustomItemAdapter customItemAdapter);

    void getLocationOnScreen(int[] location);

    int getMeasuredHeight();

    /**
     * NoLineClickSpan calls this when a speaker's name span is clicked, passing that speaker's id.
     */
    void sendOnClickItemMessageNormal(UIChatUidInfo speaker);
}

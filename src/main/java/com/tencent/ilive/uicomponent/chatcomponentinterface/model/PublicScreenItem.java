/*
 * Base for one entry of the chat's public screen list: it binds a ChatMessageData to the component
 * that owns it and leaves building the view to subclasses through getView. getViewEx renders
 * through getView and then clears needModify, which starts true, so the flag stays true until the
 * first render. NoLineClickSpan makes text clickable without an underline and passes the message's
 * speaker to the component when tapped.
 */
package com.tencent.ilive.uicomponent.chatcomponentinterface.model;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.ilive.uicomponent.chatcomponentinterface.ChatComponent;
import com.tencent.ilive.uicomponent.chatcomponentinterface.ChatComponentAdapter;

public abstract class PublicScreenItem {

    public final ChatComponentAdapter componentAdapter;
    public ChatMessageData mChatMessageData;

    public long msgSendUid = 0L;
    public boolean needModify;
    public ChatComponent mChatComponentImpl;
    public int mCacheId = 0;

    public PublicScreenItem(ChatMessageData messageData, ChatComponent chatComponent) {
        // The component must be non-null, since its adapter is read at once.
        componentAdapter = chatComponent.getChatComponentAdapter();
        mChatMessageData = messageData;
        needModify = true;
        mChatComponentImpl = chatComponent;
    }

    public ChatMessageData getChatViewData() {
        return mChatMessageData;
    }

    public void setChatMessageData(ChatMessageData messageData) {
        mChatMessageData = messageData;
    }

    public long getMsgSendUid() {
        return msgSendUid;
    }

    public void setMsgSendUid(long msgSendUid) {
        this.msgSendUid = msgSendUid;
    }

    /**
     * Returns -1 when no message is attached, otherwise the message's messageType.
     */
    public int getType() {
        if (mChatMessageData != null) {
            return mChatMessageData.messageType;
        }
        return -1;
    }

    public View getViewEx(Context context, final View convertView, ViewGroup parent) {
        View view = getView(context, convertView, parent);
        needModify = false;
        return view;
    }

    abstract public View getView(Context context, final View convertView, ViewGroup parent);


    public static class NoLineClickSpan extends ClickableSpan {
        public String mText;
        public ChatMessageData chatMessageData;
        public ChatComponent mChatComponentImpl;

        public NoLineClickSpan(ChatMessageData chatMessageData, String text, ChatComponent chatComponent) {
            super();
            mText = text;
            this.chatMessageData = chatMessageData;
            mChatComponentImpl = chatComponent;
        }

        @Override
        public void onClick(View widget) {
            // speakerInfo is created with every ChatMessageData, but speakId starts null and is
            // passed on as is unless it was set.
            mChatComponentImpl.sendOnClickItemMessageNormal(chatMessageData.speakerInfo.speakId);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Uses the paint's link color and drops the underline that ClickableSpan draws by
            // default.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

}

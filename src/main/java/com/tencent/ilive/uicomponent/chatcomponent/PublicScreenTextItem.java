/*
 * The constructor records the sender's uid, getText joins the text elements, and getView puts both
 * on one white line: the name, then ": ", then the text. The name carries a NoLineClickSpan built
 * with the message and the component, and LinkMovementMethod lets that span take taps.
 */
package com.tencent.ilive.uicomponent.chatcomponent;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.ilive.uicomponent.chatcomponentinterface.ChatComponent;
import com.tencent.ilive.uicomponent.chatcomponentinterface.model.ChatMessageData;
import com.tencent.ilive.uicomponent.chatcomponentinterface.model.PublicScreenItem;

import java.nio.charset.StandardCharsets;

/**
 * One row of the public screen: the speaker's name (tap: sendOnClickItemMessageNormal) and the text of the message's
 * text elements (UTF-16LE bytes, or their string).
 */
public class PublicScreenTextItem extends PublicScreenItem {

    public PublicScreenTextItem(ChatMessageData messageData, ChatComponent chatComponent) {
        super(messageData, chatComponent);
        // With no speakId, msgSendUid is left as the base class set it.
        if (messageData.speakerInfo.speakId != null) {
            msgSendUid = messageData.speakerInfo.speakId.uid;
        }
    }

    /** The text of the message's text elements, in order. */
    public String getText() {
        StringBuilder text = new StringBuilder();
        if (mChatMessageData.msgContent.msgElements != null) {
            for (ChatMessageData.MsgElement element : mChatMessageData.msgContent.msgElements) {
                // Other element types, and text elements with no text body, add nothing.
                if (element.elementType != ChatMessageData.MSG_ELEMENT_TEXT_TYPE || element.textMsg == null) {
                    continue;
                }
                // strText wins when both forms are set; the bytes are decoded as UTF-16LE only
                // when strText is null.
                if (element.textMsg.strText != null) {
                    text.append(element.textMsg.strText);
                } else if (element.textMsg.text != null) {
                    text.append(new String(element.textMsg.text, StandardCharsets.UTF_16LE));
                }
            }
        }
        return text.toString();
    }

    @Override
    public View getView(Context context, View convertView, ViewGroup parent) {
        // Reuses a TextView passed in; null or any other view gets a new one.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setTextColor(0xFFFFFFFF);
        SpannableStringBuilder line = new SpannableStringBuilder();
        String name = mChatMessageData.speakerInfo.speakerName;
        // Without a speaker name the row is just the text, with no span and no ": ".
        if (!TextUtils.isEmpty(name)) {
            line.append(name);
            // The span covers the name alone, 0 to 4 for a four-letter name, so the colon and the
            // text don't take taps.
            line.setSpan(new NoLineClickSpan(mChatMessageData, name, mChatComponentImpl), 0, name.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            line.append(": ");
        }
        line.append(getText());
        view.setText(line);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }
}

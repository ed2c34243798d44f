/*
 * Renders a chat line into a single TextView using colored spans. The two colors are parsed once
 * in the constructor. A line is either plain content or a nickname and message joined by a
 * full-width colon, and a null argument is treated as empty text.
 */
package com.tencent.ilive.pages.room.floatwin.msg.viewholder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.ilive.anchor.R;

/**
 * Description: 录屏文字消息ViewHolder
 */
public class AnchorRecordTextMsgViewHolder extends RecyclerView.ViewHolder {

    private TextView mMsgContentTv;
    private int nickNameColor;
    private int msgColor;

    public AnchorRecordTextMsgViewHolder(@NonNull View itemView) {
        super(itemView);
        mMsgContentTv = (TextView) itemView.findViewById(R.id.aud_msg_content_tv);
        nickNameColor = Color.parseColor("#299FFF");
        msgColor = Color.parseColor("#F7F8FA");
    }

    public void setTextMsg(String content) {
        if (content == null) {
            content = "";
        }
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan span = new ForegroundColorSpan(msgColor);
        // The single span covers the whole content. An empty string gives a zero-length span from
        // 0 to 0.
        spannableString.setSpan(span, 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        mMsgContentTv.setText(spannableString);
    }

    public void setTextMsg(String nickName, String msg) {
        if (nickName == null) {
            nickName = "";
        }
        if (msg == null) {
            msg = "";
        }
        String content = nickName + "：" + msg;
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan span1 = new ForegroundColorSpan(nickNameColor);
        ForegroundColorSpan span2 = new ForegroundColorSpan(msgColor);
        // The first span ends at nickName.length() + 1, so the full-width colon takes the nickname
        // color. For "Tom" and "hi", the text "Tom：hi" gets the nickname color on 0 to 4 and the
        // message color on 4 to 6.
        spannableString.setSpan(span1, 0, nickName.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // With a null or empty message this span runs from the end of the text to the end, so it
        // covers no characters.
        spannableString.setSpan(span2, nickName.length() + 1, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mMsgContentTv.setText(spannableString);
    }

}

/*
 * Holds one message for the anchor's floating message list. Each message has a type code (chat
 * text, follow or gift), a sender nickname, text, a gift icon URL and a gift count, all filled
 * through setters after construction. Each instance takes a sequence number when it is created, so
 * compareTo can break ties between messages of equal type in creation order.
 */
package com.tencent.ilive.pages.room.floatwin.msg;

import java.util.concurrent.atomic.AtomicLong;

public class AnchorMsgBean implements Comparable<AnchorMsgBean> {
    public static final int TYPE_CHAT_TEXT = 0;
    public static final int TYPE_FOLLOW = 1;
    public static final int TYPE_GIFT = 2;

    /**
     * Shared by every instance; getAndIncrement is atomic, so beans created on different threads
     * still get distinct sequence numbers, starting from 0.
     */
    private static final AtomicLong SEQ = new AtomicLong();
    private final long seq = SEQ.getAndIncrement();

    private String nickName;
    private String textContent;
    /**
     * If never set it stays 0, which equals TYPE_CHAT_TEXT.
     */
    private int msgType;
    private String giftUrl;
    private int giftNum;

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int sendCount) {
        this.giftNum = sendCount;
    }

    public String getGiftUrl() {
        return this.giftUrl;
    }

    public void setGiftUrl(String giftIconUrl) {
        this.giftUrl = giftIconUrl;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getTextContent() {
        return textContent;
    }

    public String getNickName() {
        return nickName;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTextContent(String content) {
        this.textContent = content;
    }

    @Override
    public String toString() {
        // Builds a JSON-like string used in log output; a null field prints as the word null
        // inside the quotes.
        return "{" + "\"msgType\":" + msgType + "," + "\"nickName\":" + "\"" + nickName + "\"" + "," + "\"textContent\":" + "\"" + textContent + "\"" + "," + "\"giftUrl\":" + "\"" + giftUrl + "\"" + "," + "\"giftNum\":" + giftNum + '}';
    }

    @Override
    public int compareTo(AnchorMsgBean o) {
        // Reversed subtraction, so in a PriorityQueue gifts (2) come out before follows (1), and
        // follows before chat (0). The types are small, so this cannot overflow. Equal types keep
        // creation order.
        int byType = o.getMsgType() - getMsgType();
        return byType != 0 ? byType : Long.compare(seq, o.seq);
    }
}

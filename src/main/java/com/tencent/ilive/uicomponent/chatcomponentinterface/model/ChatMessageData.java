/*
 * Holds one chat message as a mutable record: room and message ids, a messageType code from the
 * constants below, the speaker, content elements, gift data and fields used by vote and sale
 * messages. Several nested parts are created up front so callers can fill their fields directly,
 * while mMsgExtInfo, mGiftChatItemData and the content lists start null. MessageManager reads
 * mMsgExtInfo to choose a queue, and PublicScreenItem reports messageType as its item type.
 */
package com.tencent.ilive.uicomponent.chatcomponentinterface.model;

import com.tencent.falco.base.libapi.channel.helper.MsgExtInfo;

import java.util.ArrayList;

public class ChatMessageData {

    /**
     * Codes for messageType run from 1 here up to 10 at TYPE_LIKE_MULTIPLE.
     */
    public static final int TEXT_CHAT_MESSAGE = 1;

    public static final int GIFT_CHAT_MESSAGE = 2;

    /**
     * Codes for MsgElement.elementType, a separate numbering whose values overlap the message type
     * codes.
     */
    public static final int MSG_ELEMENT_TEXT_TYPE        = 1;
    public static final int MSG_ELEMENT_IMAGE_TYPE       = 2;
    /**
     * 进房提示聊天消息
     */
    public static final int ENTER_ROOM_CHAT_MESSAGE = 3;

    /**
     * 系统消息
     */
    public static final int SYSTEM_NOTICE_MESSAGE = 4;
    /**
     * 关注主播消息
     */
    public static final int FOLLOW_ANCHOR_MESSAGE = 5;

    /**
     * e特卖消息
     */
    public static final int E_BUY_MESSAGE = 6;

    /**
     * 打开投票 消息
     */
    public static final int VOTE_MESSAGE = 7;

    /**
     * 投票通过 消息
     */
    public static final int VOTE_PASS_MESSAGE = 8;

    /**
     * 喜欢
     */
    public static final int TYPE_LIKE = 9;

    /**
     * 点赞
     */
    public static final int TYPE_LIKE_MULTIPLE = 10;

    /**
     * When this is null or not NON_CONST, MessageManager queues the message as an ordinary one.
     */
    public MsgExtInfo mMsgExtInfo;
    public int mainRoomId;
    public int subRoomId;
    public String messageId;
    public int messageType;
    public SpeakerInfo speakerInfo = new SpeakerInfo();
    public MsgContent msgContent = new MsgContent();
    public MsgElement msgElement = new MsgElement();
    public GiftChatItemData mGiftChatItemData;
    public GiftInfo mGiftInfo = new GiftInfo();
    public String mVoteMessage;
    public String mVotePassMessage;
    public int mEBuyType;
    public String mEBuyProgramId;
    public String mEBuyScreenMsg;
    public int mTextContentColor;
    public int mTextNameColor;
    public String rawStrContent;

    /**
     * The nested classes are inner, not static, so each one must be created through an enclosing
     * instance, e.g. msg.new SpeakerInfo().
     */
    public class ImageElement {
        public String imageUrl;
    }

    public class SpeakerInfo {
        public String speakerName;
        public int clientType;
        public String fromDesc;
        public String logoUrl;
        public UIChatUidInfo speakId;
    }

    public class ExtData {
        public int id;
        public byte[] value;
    }

    public class MsgContent {
        public ArrayList<MsgElement> msgElements;
        public ArrayList<ExtData> extDatas;
    }

    public class MsgElement {
        public int elementType;
        public TextElement textMsg = new TextElement();
        public ImageElement imageMsg = new ImageElement();
		public long hideLogo;
    }

    public class GiftInfo {
        public String giftName;
        public long giftId;
        public int giftType;
        public String iconUrl;
        public int sendCount;
        public String effectWords;
        public long playUin;
        public String playName;
        public boolean isEffect;
        public boolean isGiftInBox;
        public int boxGiftId;
        public String boxGiftName;
        /**
         * 是否可以标记可以豪华礼物特效show出来
         */
        public boolean canShowLuxuryAnimation;
    }

    public class TextElement {
        public byte[] text;
        public String strText;
    }

}

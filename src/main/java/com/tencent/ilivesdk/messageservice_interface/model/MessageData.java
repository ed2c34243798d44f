package com.tencent.ilivesdk.messageservice_interface.model;

import com.tencent.falco.base.libapi.channel.helper.MsgExtInfo;

import java.util.List;

/**
 * One line of the room's public screen. mMessageType: 1 chat, 2 gift, 3 a viewer entered, 4 system notice,
 * 5 a follow of the anchor, 6 a shop message.
 */
public class MessageData {
    public String mProgramId;
    public int mMessageType;
    public SpeakerInfo mSpeakerInfo = new SpeakerInfo();
    public String mChatId;
    public String mMessageId;
    public MsgContent msgContent;
    public long mMainRoomId;
    public MsgExtInfo mMsgExtInfo;
    public String mRawTipStr;
    public String mEBuyProgramId;
    public String mEBuyScreenMsg;
    public int mEBuyType;
    public GiftInfo mGiftInfo;

    public class SpeakerInfo {
        public long mSpeakId;
        public String mSpeakerName;
        public String mLogo;
        public String mQunNick;
        public String mBusinessUid;
        public int mClientType;
    }

    public class MsgContent {
        public List<MsgElement> mMsgElements;
        public List<ExtData> mExtDatas;
    }

    /** mElementType 1 is text (UTF-16LE bytes), else an image. */
    public class MsgElement {
        public int mElementType;
        public TextElement mTextMsg;
        public ImageElement mImageMsg;
    }

    public class TextElement {
        public byte[] mText;
    }

    public class ImageElement {
        public String mImageUrl;
    }

    /** A tagged value carried with a message (id 232: the message id). */
    public class ExtData {
        public int mId;
        public byte[] mValue;
        public int mAppId;
    }

    public class GiftInfo {
        public String mGiftName;
        public int mSendCount;
        public String mIconUrl;
    }
}

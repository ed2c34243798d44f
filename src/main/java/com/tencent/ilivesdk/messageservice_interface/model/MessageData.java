package com.tencent.ilivesdk.messageservice_interface.model;

public class MessageData {
    public Object mProgramId;  // MessageService.java:221
    public int mMessageType;  // MessageService.java:235
    public Object mSpeakerInfo;  // MessageService.java:244
    public Object mChatId;  // MessageService.java:246
    public String mMessageId;  // MessageService.java:275
    public Object msgContent;  // MessageService.java:282
    public long mMainRoomId;  // MessageService.java:334
    public Object mMsgExtInfo;  // MessageService.java:422
    public String mRawTipStr;  // MessageService.java:564
    public Object mEBuyProgramId;  // MessageService.java:691
    public Object mEBuyScreenMsg;  // MessageService.java:692
    public Object mEBuyType;  // MessageService.java:693
    public Object mGiftInfo;  // AnchorRecordMsgAdapter.java:335
}

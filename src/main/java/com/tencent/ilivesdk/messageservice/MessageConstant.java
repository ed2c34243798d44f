package com.tencent.ilivesdk.messageservice;

/**
 * The backend command a chat line is sent with (tRPC service and method of the word server).
 */
public class MessageConstant {
    public static final String MSG_SEND_MAIN_CMD = "ilive-ilive_word_svr-ilive_word_svr";
    public static final String MSG_SEND_SUB_CMD = "NewPublicChat";
}

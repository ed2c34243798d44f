/*
 * Sends one error notice to the message box over SSO. The title and content go into a
 * StandardContent, which goes into one MessageItem addressed with kdId and the fixed receiver
 * type. That item is placed in a ReqBody with the fixed message type. The body is then serialized
 * to bytes and sent with the oidb command. A non-zero response code is only logged, and nothing is
 * returned to the caller.
 */
package com.tencent.kandian.biz.messagebox

import kotlinx.coroutines.Dispatchers
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.cmd0xe7b.oidb_0xe7b
import kotlinx.coroutines.withContext

/**
 * 发送消息到消息盒
 */
object MessageBoxSender {

    /**
     * 请求消息盒的业务消息协议类型，固定是0x67
     */
    private const val BUSINESS_MESSAGE_TYPE = 103

    /**
     * 看点消息接收方的类型号，固定是2
     */
    private const val KANDIAN_APP_RECEIVER_TYPE = 2

    /**
     * 发送消息到消息盒的sso命令
     */
    private const val SEND_MESSAGE_TO_MESSAGE_BOX_CMD = "oidbv2://0xe7b/74"

    private const val TAG = "MessageBoxSender"

    /**
     * 给自媒体发送错误信息到消息盒
     * @param title 标题
     * @param content 内容
     */
    suspend fun sendPublisherErrorMessageToMessageBox(title: String, content: String) : Unit =
        withContext(Dispatchers.IO) {
            // Everything runs on Dispatchers.IO, so a caller on the main thread can suspend here
            // without blocking it. The protobuf objects are built innermost first because each
            // outer field takes the finished inner object.
            val stdContent = oidb_0xe7b.StandardContent().also {
                it.title.set(title)
                it.content.set(content)
            }
            val message = oidb_0xe7b.MessageItem().also {
                it.uin.set(kdId)
                it.app_receiver.set(KANDIAN_APP_RECEIVER_TYPE)
                it.standard_content.set(stdContent)
            }
            val addMessageBody = oidb_0xe7b.ReqBody().also {
                it.msg_type.set(BUSINESS_MESSAGE_TYPE)
                it.message_items.set(listOf(message))
            }
            val reqData = addMessageBody.toByteArray()
            val response = ssoRequest.sendCmdRequestAsync(SEND_MESSAGE_TO_MESSAGE_BOX_CMD, reqData)
            // Only code 0 counts as success, and failures are reported but not retried.
            if (response.code != 0) {
                QLog.eWithReport(TAG,
                    "send message to messagebox error, errCode:${response.code}, errMsg:${response.msg}",
                    "com/tencent/kandian/biz/messagebox/MessageBoxSender\$sendPublisherErrorMessageToMessageBox\$2",
                    "invokeSuspend", "36")
            }
        }
}

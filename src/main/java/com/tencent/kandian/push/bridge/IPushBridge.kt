/*
 * Contract for the host side of push handling: the receiver hands it silent-message content and
 * the activity string of shown notifications, and the report action reads the user id from it.
 */
package com.tencent.kandian.push.bridge

import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException

interface IPushBridge {
    fun uploadLog()

    // 获取当前用户ID
    fun getKanDianId(): Long

    fun showToast(msg: String)

    // 处理静默消息
    @Throws(InvalidProtocolBufferMicroException::class)
    fun handleTextMessage(customContent: String)

    // 通知被展示时回调
    @Throws(InvalidProtocolBufferMicroException::class)
    fun onNotificationShowedResult(uriString: String)
}

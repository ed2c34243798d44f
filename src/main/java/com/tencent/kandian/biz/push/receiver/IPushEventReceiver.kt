package com.tencent.kandian.biz.push.receiver

/**
 * Callback for push events that change the message-box badge count.
 */
fun interface IPushEventReceiver {

    /**
     * Updates the red-dot count of the message box.
     */
    fun setMsgBoxRedNum(num: Int)

}

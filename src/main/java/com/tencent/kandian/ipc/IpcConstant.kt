/*
 * Holds the Bundle key names and integer message command codes for this IPC package; the codes run
 * from 1 to 8 and are each distinct.
 */
package com.tencent.kandian.ipc

object IpcConstant {
    /**
     * Key strings act as a shared contract, so renaming one breaks any code reading the old key.
     */
    const val PROCESS_NAME: String = "processName"
    const val SEQ_NUMBER: String = "seqNumber"

    // ========== 消息命令 ==========
    
    /** 注册客户端 */
    const val MSG_REGISTER_CLIENT = 1
    /** 反注册客户端 */
    const val MSG_UNREGISTER_CLIENT = 2
    
    /** 评论 */
    const val MSG_RIJ_COMMENT = 3
    /** 发送评论 */
    const val MSG_RIJ_COMMENT_SEND = 4
    /** 点赞评论 */
    const val MSG_RIJ_COMMENT_LIKE = 5
    /** 删除评论 */
    const val MSG_RIJ_COMMENT_DELETE = 6
    /** 关闭评论面板 */
    const val MSG_RIJ_COMMENT_PANEL_CLOSE = 7
    /** 清理评论序列号 */
    const val MSG_RIJ_COMMENT_CLEAR_SEQ = 8
}

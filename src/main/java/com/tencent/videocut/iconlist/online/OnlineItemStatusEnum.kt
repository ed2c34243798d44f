package com.tencent.videocut.iconlist.online

/**
 * 在线icon状态枚举类
 */
enum class OnlineItemStatusEnum {
    /**
     * 已完成
     */
    COMPLETED,
    /**
     * 未完成
     */
    UNCOMPLETED,
    /**
     * 失败
     */
    FAIL,
    /**
     * 等待
     */
    WAIT,
    /**
     * 进行中
     */
    LOADING
}

/*
 * Declares the contract a host app implements to run TPNS push. It covers setup calls for TPNS,
 * the database and registration, and accessors for the bridge, the token and the
 * MessageRepository. It also covers callbacks for received, clicked and shown notifications, and
 * posting local notifications. The interface itself fixes no call order.
 */
package com.tencent.kandian.push.bridge

import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage
import com.tencent.kandian.push.repo.MessageRepository
import java.util.HashMap

/**
 * 接入方提供 进行创建 PushManager
 */
interface IPushManager {
    /**
     * 初始化TPNS
     */
    fun initTPNS()

    /**
     * 初始化
     */
    fun init()

    /**
     * 配置pushBridge的回调
     */
    fun getPushBridge(): IPushBridge

    fun setPushBridge(pushBridge: IPushBridge)

    fun getToken(): String?

    /**
     * 初始化数据库
     */
    fun initDataBase()

    /**
     * 消息仓库
     */
    fun getMessageRepository(): MessageRepository

    /**
     * 注册push
     */
    fun registerPush()

    /**
     * 接收推送回调 处理推送消息
     */
    fun onTextMessage(result: XGPushTextMessage)

    /**
     * 点击推送的回调
     */
    fun onNotificationClickedResult(result: XGPushClickedResult)

    /**
     * 弹窗回调
     */
    fun onNotificationShowedResult(result: XGPushShowedResult)

    fun setPushRepository(pushRepository: IPushRepository)

    /**
     * 构建添加本地推送通知
     */
    fun addLocalNotification(title: String, content: String, customContent: HashMap<String, Any?>?)
}

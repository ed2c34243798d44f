/*
 * Receives callbacks from the XG push SDK and turns most of them into log lines. Registration,
 * click and show events go through Aegis with the label "PushManager", while unregister, tag,
 * account and tag-query results go to QLog under TAG; attribute results are ignored. Only two
 * callbacks do more. A shown notification goes to the bridge held by the PushManager singleton and
 * then to the PushManager for the context. A silent message's custom content goes to the bridge's
 * handleTextMessage. Exceptions from either bridge call are not caught here and reach the SDK
 * caller.
 */
package com.tencent.kandian.push.receiver

import android.content.Context
import com.tencent.android.tpush.NotificationAction
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage
import com.tencent.kandian.log.QLog
import com.tencent.kandian.push.PushManager
import com.tencent.kandian.push.util.Aegis
import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException

class MessageReceiver : XGPushBaseReceiver() {

    override fun onRegisterResult(context: Context?, errorCode: Int, message: XGPushRegisterResult?) {
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            val token = message?.token
            Aegis.i("PushManager", "注册成功: " + token)
        } else {
            // On failure message may be null, and Kotlin's nullable toString then puts "null" into
            // the log text.
            Aegis.i("PushManager", message.toString() + " 注册失败,错误码: " + errorCode)
        }
    }

    override fun onUnregisterResult(context: Context?, errorCode: Int) {
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            QLog.d(TAG, "反注册成功")
        } else {
            QLog.d(TAG, "反注册失败 $errorCode")
        }
    }

    override fun onSetTagResult(context: Context?, errorCode: Int, tagName: String?) {
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            QLog.d(TAG, "\"$tagName\"设置成功")
        } else {
            QLog.d(TAG, "\"$tagName\"设置失败,错误码: $errorCode")
        }
    }

    override fun onDeleteTagResult(context: Context?, errorCode: Int, tagName: String?) {
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            QLog.d(TAG, "\"$tagName\"删除成功")
        } else {
            QLog.d(TAG, "\"$tagName\"删除失败,错误码: $errorCode")
        }
    }

    // 接收通知点击结果
    override fun onNotificationClickedResult(
        context: Context?,
        message: XGPushClickedResult?
    ) {
        // With a null message both ?. comparisons are false, so nothing is logged; action types
        // other than clicked or delete are likewise ignored.
        if (message?.actionType == NotificationAction.clicked.type) {
            Aegis.i("PushManager", "通知被打开: $message")
        } else if (message?.actionType == NotificationAction.delete.type) {
            Aegis.i("PushManager", "通知被清除: $message")
        }
    }

    // 接收通知到达通知
    @Throws(InvalidProtocolBufferMicroException::class)
    override fun onNotificationShowedResult(
        context: Context?,
        result: XGPushShowedResult?
    ) {
        // The bridge is told first whenever result is non-null, even if context is null; an
        // exception thrown there skips both the log and the PushManager step below.
        result?.also {
            PushManager.getInstance().getPushBridge().onNotificationShowedResult(it.activity)
        }
        Aegis.i("PushManager", "通知被展示: $result")
        // PushManager.get needs a context, so the per-context handling runs only when both
        // arguments are present.
        if (context == null || result == null) {
            return
        }
        PushManager.get(context).onNotificationShowedResult(result)
    }

    // 接收透传消息
    @Throws(InvalidProtocolBufferMicroException::class)
    override fun onTextMessage(context: Context?, message: XGPushTextMessage?) {
        Aegis.d("PushManager", "收到静默消息: $message")
        // A null message has already been logged above and is then dropped without reaching the
        // bridge.
        if (message == null) {
            return
        }
        PushManager.getInstance().getPushBridge().handleTextMessage(message.customContent)
    }

    override fun onSetAccountResult(context: Context?, errorCode: Int, account: String?) {
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            QLog.d(TAG, "设置账号成功,账号: " + account)
        } else {
            QLog.d(TAG, "设置账号失败,账号: " + account + ",错误码: " + errorCode)
        }
    }

    override fun onDeleteAccountResult(context: Context?, errorCode: Int, account: String?) {
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            QLog.d(TAG, "删除账号成功,账号: " + account)
        } else {
            QLog.d(TAG, "删除账号失败,账号: " + account + ",错误码: " + errorCode)
        }
    }

    override fun onSetAttributeResult(context: Context?, errorCode: Int, attributeName: String?) {
        // nothing
    }

    override fun onDeleteAttributeResult(context: Context?, errorCode: Int, attributeName: String?) {
        // nothing
    }

    override fun onQueryTagsResult(
        context: Context?,
        errorCode: Int,
        data: String?,
        operateName: String?
    ) {
        // Query results are only logged; data is not parsed.
        QLog.d(
            TAG, "action - onQueryTagsResult, errorCode:" + errorCode + ", operateName:" + operateName
                + ", data: " + data
        )
    }

    companion object {
        const val TAG: String = "MessageReceiver"
    }
}

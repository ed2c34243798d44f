package com.tencent.kandian.biz.push

import android.net.Uri
import android.text.TextUtils
import android.util.Base64

import com.tencent.kandian.biz.main.JumpHandler
import com.tencent.kandian.biz.push.receiver.IPushEventReceiver
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.log.FeedbackManager
import com.tencent.kandian.log.LogManager
import com.tencent.kandian.log.QLog
import com.tencent.kandian.push.util.Aegis
import com.tencent.kandian.repo.proto.push.PushModel
import com.tencent.kandian.repo.push.PushRepository
import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

object PushUtil {
    const val TAG = "PushUtil"

    private var receiver: IPushEventReceiver? = null

    enum class MessageType {
        TEXT, NOTIFICATION
    }

    private fun getSelectedTime(extra: String): FeedbackManager.SelectedTime {
        //设置默认时间，这里先寻找json中的时间，没有则采用默认时间
        var day = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        //精确到小时
        var endHour = Calendar.getInstance()[Calendar.HOUR_OF_DAY] + 1
        //前两个小时
        var beginHour = endHour - 2
        if (beginHour < 0) {
            beginHour = 0
        }
        try {
            val jsonObject = JSONObject(extra)
            day = jsonObject.optString("day", day)
            endHour = jsonObject.optInt("endHour", endHour)
            beginHour = jsonObject.optInt("beginHour", beginHour)
        } catch (e: JSONException) {
            QLog.eWithReport(
                TAG,
                "getSelectedTime failed $e",
                "com/tencent/kandian/biz/push/PushUtil",
                "getSelectedTime",
                "99"
            )
        }
        return FeedbackManager.SelectedTime(day, beginHour, endHour)
    }

    private fun handleCmdColor(extra: String) {
        try {
            val jsonObject = JSONObject(extra)
            val isColorUser = jsonObject.optInt("is_color_user", 0)
            if (isColorUser == 1) {
                val colorDays = jsonObject.optInt("color_days", 2)
                LogManager.openColorLevelByPush(colorDays)
            } else {
                LogManager.closeColorLevelByPush()
            }
        } catch (e: JSONException) {
            QLog.eWithReport(
                TAG,
                "handleCmdColor failed $e",
                "com/tencent/kandian/biz/push/PushUtil",
                "handleCmdColor",
                "114"
            )
        }
    }

    private fun handleCmdCustom(type: MessageType, jumpUrl: String, redType: Int, extra: String) {
        if (!TextUtils.isEmpty(jumpUrl) && type == MessageType.NOTIFICATION) {
            JumpHandler.processUri(
                JumpHandler.checkAndSetupLaunchParams(
                    Uri.parse(jumpUrl),
                    "Push"
                )
            )
        }
        if (type == MessageType.NOTIFICATION) {
            PushReportUtil.notificationClickReport(extra)
        }
        if (redType == 1) {
            // 有红点则请求消息盒子红点协议
            PushRepository.requestRedMsgBox()
        }
    }

    private fun handleCmdFeedback(extra: String) {
        val selectedTime = getSelectedTime(extra)
        FeedbackManager.doSubmitFeedbackWithPost(
            "静默消息触发日志上报",
            selectedTime,
            object : FeedbackManager.FeedbackCallback {
                override fun onFailed(message: String) {
                    Aegis.e(TAG, "handleCmdFeedback failed:$message")
                }

                override fun onSuccess(response: String) {
                    Aegis.i(TAG, "handleCmdFeedback success:$response")
                }
            })
    }

    private fun setMsgBoxRedNum(unread: Int) {
        QLog.d(TAG, "setMsgBoxRedNum unread=$unread, receiver=$receiver")
        receiver?.setMsgBoxRedNum(unread)
    }

    fun clearRedByMsgBoxPage() {
        QLog.d(TAG, "clearRedByMsgBoxPage")
        LocalConfig.setInt("red_msg_box_unread", 0)
        setMsgBoxRedNum(0)
    }

    fun getDataFromString(param: String): JSONObject? {
        if (param.isEmpty()) {
            return null
        }
        var jsonObject: JSONObject? = null
        try {
            jsonObject = JSONObject(param)
        } catch (e: JSONException) {
            QLog.eWithReport(
                "PushBridge",
                "getDataFromString failed $e",
                "com/tencent/kandian/biz/push/PushUtil",
                "getDataFromString",
                "125"
            )
        }

        return jsonObject
    }

    @Throws(InvalidProtocolBufferMicroException::class)
    fun handlePushData(cmd: String, data: String, type: MessageType) {
        val content = Base64.decode(data, Base64.DEFAULT)
        val pushData = PushModel.PushData()
        pushData.mergeFrom(content)
        val jumpUrl = pushData.url.get()
        val redType = pushData.red_type.get()
        val extra = pushData.extra.get()

        Aegis.i("PushManager", "handlePushData, cmd: $cmd, type:$type, jumpUrl:$jumpUrl, redType:$redType, extra:$extra")
        when (cmd) {
            "0x0" -> handleCmdCustom(type, jumpUrl, redType, extra)

            "0x1" -> handleCmdFeedback(extra)

            "0x2" -> handleCmdColor(extra)

            else -> {}
        }
    }

    fun handleRedMsgBoxRsp(seq: Int, unread: Int) {
        // 更新当前未读数及页面显示
        val lastReq = LocalConfig.getInt("red_msg_box_req", -1)
        if (lastReq != seq) {
            // 协议拉取及更新逻辑
            LocalConfig.setInt("red_msg_box_req", seq)
            LocalConfig.setInt("red_msg_box_unread", unread)
            setMsgBoxRedNum(unread)
        }
    }

    fun register(receiver: IPushEventReceiver) {
        PushUtil.receiver = receiver
    }

    fun setDefaultMsgBoxRedNum() {
        setMsgBoxRedNum(LocalConfig.getInt("red_msg_box_unread", 0))
    }

    fun unregister() {
        PushUtil.receiver = null
    }
}

/*
 * Gathers string keys, command codes, defaults and reporting identifiers used by push handling, so
 * senders and readers share the same literals. Every member is a compile-time constant inlined at
 * each use, so changing a value needs every caller rebuilt.
 */
package com.tencent.kandian.biz.push

object PushConstant {
    /**
     * 推送类型
     */
    const val KEY_PUSH_TYPE = "push_type"

    /**
     * 是否染色用户
     */
    const val KEY_IS_COLOR_USER = "is_color_user"

    /**
     * 染色天数
     */
    const val KEY_COLOR_DAYS = "color_days"

    const val KEY_PUSH_REPORT = "push_report"

    const val CMD_CUSTOM = "0x0"
    const val CMD_FEEDBACK = "0x1"
    const val CMD_COLOR = "0x2"
    /**
     * CMD and DATA name fields of a push message; the CMD_ values above are kept as strings, not
     * numbers.
     */
    const val CMD = "cmd"
    const val DATA = "data"

    const val KEY_BEGIN_HOUR: String = "beginHour" // 开始小时
    const val KEY_END_HOUR: String = "endHour" // 结束小时
    const val KEY_DAY: String = "day" // 天数
    const val KEY_ROWKEY: String = "rowkey"

    // 消息盒子的事件
    const val EVENT_FIRST_IN_MESSAGEBOX = "first_in_messageBox" // 进消息盒子
    const val EVENT_LEAVE_MESSAGEBOX = "leave_messageBox" // 离开消息盒子

    /*
        一天的毫秒数
     */
    const val MILLS_PER_DAY: Int = 86400000

    const val CONFIG_KEY_RED_MSG_BOX_SEQ = "red_msg_box_req"
    const val CONFIG_KEY_RED_MSG_BOX_UNREAD = "red_msg_box_unread"
    const val CONFIG_PUSH_GUIDE_DIALOG_SHOW_TIME_COMMENT = "push_guide_dialog_show_time_comment" //评论提醒
    const val CONFIG_PUSH_GUIDE_DIALOG_SHOW_TIME_FOLLOW = "push_guide_dialog_show_time_follow" //关注提醒
    const val CONFIG_PUSH_GUIDE_DIALOG_SHOW_TIME_LOGIN = "push_guide_dialog_show_time_login" //登录提醒

    /**
     * Defaults for the color-user flag and color-day count keyed by KEY_IS_COLOR_USER and
     * KEY_COLOR_DAYS.
     */
    const val DEFAULT_COLOR_USER = 0
    const val DEFAULT_COLOR_DAYS = 2

    // 上报埋点
    const val NOTIFICATION_EXPOSE_BIG_T = "0X800BF17"
    const val NOTIFICATION_EXPOSE_EVENT_CODE = "kd_exp_push"
    const val NOTIFICATION_CLICK_BIG_T = "0X800BF18"
    const val NOTIFICATION_CLICK_EVENT_CODE = "kd_click_push"
}

/*
 * Holds the codes that the share flow passes between its sheet, its processors and its result
 * reports. These include event names for the expose and result reports, sheet action ids,
 * source-page codes, target platform types, permission states and error codes. Several groups
 * reuse the same small numbers; for example, REPORT and SHARE_FROM_PERSONAL_PAGE are both 5. A
 * value therefore only has meaning together with the field or parameter that holds it.
 */
package com.tencent.kandian.base.share

object ShareConstants {
    // 分享相关常数定义
    const val SHARE_NUM_CONFIG: Long = 1
    /**
     * These are the event names given to ReportTask. The expose event is sent each time the sheet
     * is shown, and the result event after every cancel, error or success.
     */
    const val SHARE_SHEET_EXPOSE = "kd_expo_share"//rij分享曝光事件
    const val SHARE_SHEET_CLICK = "kd_click_share"//rij分享点击事件
    const val SHARE_SHEET_RESULT = "kd_status_share"//rij分享结果事件

    const val CMD_REQ_0XF34_SHARE_CONFIG = "oidbv2://0xf34/0"

    const val EXPORT_DOCS = 14 //分享到文档
    const val PERSONAL_C2C = 13 //发给我的设备
    const val REMOVE_FANS = 11 //移除粉丝
    const val ADD_FRIEND = 9 //加好友
    const val SHIELD = 8 //屏蔽
    const val DISLIKE = 7 //不喜欢
    const val RECENT_FRIEND = 19 // 最近联系人
    const val SHARE_FROM_ARTICLE_RIGHT_BTN = 1
    const val SHARE_FROM_VIDEO_RIGHT_BTN = 2
    const val SHARE_FROM_VIDEO_SHARE_BTN = 3
    const val SHARE_FROM_UGC_WEB_CONTENT = 4
    const val SHARE_FROM_PERSONAL_PAGE = 5
    const val SHARE_FROM_COMMENT = 6 //评论列表

    const val REPORT = 5
    const val SAVE_PIC = 6
    const val SHARE_FROM_WEB_TOPIC = 7 //h5 topic 分享
    const val SHARE_FROM_ARTICLE_SHARE_BTN = 8 //文章内分享按钮
    const val SHARE_FROM_FOLLOW_PAGE = 9 //关注页面生产者列表分享
    const val SHARE_FROM_PATROL = 10
    const val SHARE_FROM_PATROL_POSTER = 11
    const val SHARE_FROM_OTHER = 0

    //微信appid
    const val WECHAT_APPID = "WECHAT_APP_ID_PLACEHOLDER"

    // 点击
    const val SCREEN_SHOT = 0 // 发截图给我的电脑
    const val ADJUST_FONT = 1 // 调节字体
    const val SEND_TO_PC = 2 // 发给我的电脑
    const val COPY_LINK = 3 // 复制链接
    const val ADD_FAVORITE = 4//收藏

    const val SHARE_QQ_TYPE = 1
    const val SHARE_QZONE_TYPE = 2
    const val SHARE_WECHAT_TYPE = 3
    const val SHARE_WECHAT_CIRCLE_TYPE = 4

    const val SHARE_SINA_TYPE = 5
    const val SHARE_BROWSER_TYPE = 6
    /**
     * This is a raw query fragment, so the share type number must be appended directly after it.
     */
    const val SHARE_FROM_KANDIAN_APP = "&shareFrom=2&shareType="

    const val SHARE_PERMISSION_STRIKE = 1// 分享权限拦截限制
    const val SHARE_PERMISSION_SUCCESS = 0// 可分享
    const val SHARE_PERMISSION_OVERCLOCK = 2// 分享超过频率限制

    /**
     * The error codes start just above 1 shl 12, giving 4097, 4098 and 4099. callBackError shows
     * its own toast for 4097 and 4099, while 4098 gets the generic failure toast.
     */
    const val SHARE_HAS_EMPTY_URL = (1 shl 12) + 1 //直接分享文章链接地址为空
    const val SHARE_HAS_EMPTY_ACTIVITY = (1 shl 12) + 2
    const val SHARE_HAS_EMPTY_COVER = (1 shl 12) + 3


    const val UNKNOWN = -1

}

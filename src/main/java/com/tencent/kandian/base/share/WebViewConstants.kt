/*
 * Defines bit masks for the _wv URL field. For example, a set 1 shl 5 bit (value 32) hides copy
 * link.
 */
package com.tencent.kandian.base.share

object WebViewConstants {
    // url里_wv字段的掩码位，置位时隐藏对应的分享项
    const val HIDE_ADD_FAVORITE = 1 shl 13 //收藏
    const val HIDE_COPY = 1 shl 5// 复制链接
    const val HIDE_SYSTEM_BROWSER = 1 shl 8 //浏览器
    const val HIDE_SHARE_TO_WECHAT = 1 shl 14 // 微信好友
    const val HIDE_SHARE_TO_FRIEND_CIRCLE = 1 shl 15 //朋友圈
    const val HIDE_SHARE_TO_QQ = 1 shl 3 // QQ好友
    const val HIDE_SHARE_TO_QZONE = 1 shl 4 //空间

}

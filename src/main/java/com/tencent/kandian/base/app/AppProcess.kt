/*
 * Process-name constants; each secondary process name is the main name followed by a colon and a
 * suffix.
 */
package com.tencent.kandian.base.app

object AppProcess {
    const val MAIN = "com.tencent.rijvideo"
    const val SERVICE = "com.tencent.rijvideo:service"
    const val DEBUG = "com.tencent.rijvideo:debug"
    const val XG_VIP_SERVICE = "com.tencent.rijvideo:xg_vip_service"
    // 以下值和任何进程名都不匹配
    const val ALL = "*"
}

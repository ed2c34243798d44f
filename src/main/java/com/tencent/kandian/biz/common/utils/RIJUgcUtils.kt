/*
 * Holds only constants, with no behavior: a log tag, a private key string, and three integer
 * states for a video upload main switch (off 0, gray 1, white 2).
 */
package com.tencent.kandian.biz.common.utils

/**
 * 发布器相关能力移步Publisher模块
 */
@Deprecated(message = "发布器相关能力移步Publisher模块")
object RIJUgcUtils {
    const val TAG = "RIJUgcUtils"

    private const val READINJOY_UGC_ACCOUNT_CREATE_COMPLETE = "readinjoy_ugc_account_create_complete"


    private const val UGC_VIDEO_UPLOAD_MAIN_SWITCH_GRAY = 1
    private const val UGC_VIDEO_UPLOAD_MAIN_SWITCH_OFF = 0
    private const val UGC_VIDEO_UPLOAD_MAIN_SWITCH_WHITE = 2
}

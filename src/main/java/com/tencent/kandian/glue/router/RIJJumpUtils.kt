package com.tencent.kandian.glue.router

import android.content.Context
import android.os.Bundle
import com.tencent.kandian.base.app.application
import com.tencent.kandian.biz.hippy.update.sign.Base64Util
import com.tencent.kandian.biz.common.utils.JumpUtils

/**
 * Opens a link of the app (Viola page, web page or app scheme) from anywhere; no context means the application's.
 */
object RIJJumpUtils {
    private const val PERSONAL_PAGE_URL =
        "http://bundle.example/js/profileV2.js?_rij_violaUrl=1&v_tid=58&v_bundleName=profileV2&v_bid=4695"

    @JvmStatic
    fun jumpTo(context: Context?, url: String, extra: Bundle?) {
        JumpUtils.openUrl(context ?: application, url, extra)
    }

    @JvmStatic
    fun jumpToUrl(context: Context?, url: String) {
        jumpTo(context, url, null)
    }

    /**
     * The profile page (the Viola page of the Mine tab) of the given account.
     */
    @JvmStatic
    fun getPersonalPageUrl(uin: String): String =
        "$PERSONAL_PAGE_URL&accountId=" + Base64Util.encode(uin.toByteArray())
}

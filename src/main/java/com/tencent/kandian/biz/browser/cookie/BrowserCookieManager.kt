/*
 * Writes the account's kdid and dkey values as cookies into the X5 CookieManager for a URL, but
 * only when JsSecureDomain verifies that URL. A lazily created singleton returned by get() holds
 * the manager. plant builds the cookie strings through writeCookie, sets them and then flushes
 * them.
 */
package com.tencent.kandian.biz.browser.cookie

import android.annotation.SuppressLint
import android.content.Context
import com.tencent.kandian.base.account.HttpLoginInfo
import com.tencent.kandian.base.app.accountRepository
import com.tencent.kandian.biz.browser.util.BrowserUtil
import com.tencent.kandian.log.QLog
import com.tencent.smtt.sdk.CookieManager
import java.util.Locale

class BrowserCookieManager private constructor(){
    companion object {
        private const val TAG = "BrowserCookieManager"
        @SuppressLint("StaticFieldLeak")
        private var INSTANCE: BrowserCookieManager? = null

        fun get(): BrowserCookieManager {
            // Creates the instance on the first call and returns that same instance on every later
            // call.
            if (INSTANCE == null) INSTANCE = BrowserCookieManager()
            return INSTANCE!!
        }
    }

    private var mContext: Context? = null

    private fun writeCookie(url: String): List<String> {
        val cookieList = mutableListOf<String>()
        // Each cookie is scoped to the lowercased level-1 domain with path /. For a kdId of "abc"
        // the string reads "kdid=abc; Domain=<domain>; Path=/;".
        val secondLevelDomain = BrowserUtil.getSpecifiedLevelDomain(url, 1).lowercase(Locale.getDefault())
        val urlPart = "; Domain=$secondLevelDomain; Path=/;"
        val httpLoginInfo: HttpLoginInfo = accountRepository.queryHttpLoginInfo()

        val kdid = String.format(Locale.ENGLISH, "%s=%s%s", "kdid", httpLoginInfo.kdId, urlPart)
        cookieList.add(kdid)

        val dkey = String.format(Locale.ENGLISH, "%s=%s%s", "dkey", httpLoginInfo.dKey, urlPart)
        cookieList.add(dkey)

        return cookieList
    }

    fun plant(context: Context, url: String) {
        if (!JsSecureDomain.isVerified(url)) {
            QLog.i(TAG, "JsSecureDomain Verified Failed！！")
            return
        }
        // Only the application context is stored, so the singleton does not hold on to the
        // caller's activity.
        mContext = context.applicationContext
        CookieManager.getInstance().run {
            setAcceptCookie(true)
            val cookieList = writeCookie(url)
            QLog.i(TAG, "cookieList size:${cookieList.size}")
            for (cookie in cookieList) {
                setCookie(url, cookie)
            }
            // flush writes the cookies set above to persistent storage instead of leaving them
            // only in memory.
            flush()
        }
    }
}

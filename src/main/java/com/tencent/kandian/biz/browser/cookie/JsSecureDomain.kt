/*
 * Checks whether a URL's host equals a trusted domain or is a subdomain of one; setSecureDomains
 * replaces the whole list.
 */
package com.tencent.kandian.biz.browser.cookie

import android.net.Uri

/**
 * 用于维护一个可信域名列表 当我们需要往指定url 中埋入cookie 时 ，可以借助这个可信域名列表 辅助判断
 */
object JsSecureDomain {

    private var secureDomains: List<String> = mutableListOf("qq.com", "tencent.com", "cdn-go.cn")

    fun isVerified(url: String?): Boolean {
        val parse = Uri.parse(url)
        // For example, the host news.qq.com matches qq.com, but evilqq.com does not, because a
        // leading dot is required.
        return secureDomains.fold(false) { result, domain ->
            result || (parse?.host?.let { it == domain || it.endsWith(".$domain") } == true)
        }
    }

    fun setSecureDomains(domains: List<String>) {
        secureDomains = domains
    }
}

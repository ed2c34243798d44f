/*
 * Immutable call description; as a data class, equality covers all five fields, including the
 * optional args.
 */
package com.tencent.kandian.biz.browser.plugin.data

data class WebViewPathParam(val url: String, val pkgName: String,
                            val method: String, val sn: Long,
                            val args: List<String>? = null)

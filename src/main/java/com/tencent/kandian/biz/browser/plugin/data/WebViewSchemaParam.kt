/*
 * Immutable pair of url and schema; as a data class, equality compares both strings.
 */
package com.tencent.kandian.biz.browser.plugin.data

data class WebViewSchemaParam(val url: String, val schema: String)

package com.tencent.router.core

import android.net.Uri

/********************************************
 * uri地址构建类
 */
class UriBuilder private constructor() {

  private val params = mutableMapOf<String, String>()

  private var scheme = ""

  private var host = ""

  fun build(): Uri = Uri.parse(buildStr())

  /**
   * Only keys and values are percent-encoded; with no params the result still ends in "?".
   */
  fun buildStr() = scheme + "://" + host + "?" + params.asSequence()
      .map { "${Uri.encode(it.key)}=${Uri.encode(it.value)}" }.joinToString("&")

  fun host(host: String) = apply { this.host = host }

  fun query(key: String, value: String) = apply { params[key] = value }

  companion object {
    @JvmStatic
    fun scheme(scheme: String) = UriBuilder().apply { this.scheme = scheme }
  }
}

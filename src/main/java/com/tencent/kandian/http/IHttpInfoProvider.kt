/*
 * Supplies the cookie header value and the token that is appended as g_tk.
 */
package com.tencent.kandian.http

interface IHttpInfoProvider {
  fun getCookie(): String
  fun getCSRFToken(): String
}

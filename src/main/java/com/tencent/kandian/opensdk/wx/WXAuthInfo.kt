/*
 * Holds the WeChat auth code, language and country from a successful auth response.
 */
package com.tencent.kandian.opensdk.wx

class WXAuthInfo(
    val code: String,
    val language: String,
    val country: String
)

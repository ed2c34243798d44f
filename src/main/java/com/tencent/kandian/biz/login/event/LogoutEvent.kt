/*
 * Carries one value, the Long kdId, to whoever receives a logout signal.
 */
package com.tencent.kandian.biz.login.event

class LogoutEvent(
    val kdId: Long
)

package com.tencent.kandian.base.account

/**
 * 未登录
 */
object NoLogin : LoginStatus()

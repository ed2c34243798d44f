/*
 * One LoginStatus case; as a Kotlin object it exists as a single shared instance.
 */
package com.tencent.kandian.biz.login.event

object LoginCancel : LoginStatus()

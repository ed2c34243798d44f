/*
 * Sealed base type, so a when over LoginStatus can be checked for exhaustiveness.
 */
package com.tencent.kandian.biz.login.event

sealed class LoginStatus

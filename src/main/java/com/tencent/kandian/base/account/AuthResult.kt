/*
 * A closed set of three singleton outcomes for an authorization attempt.
 */
package com.tencent.kandian.base.account

sealed class AuthResult {
    object AuthSuccess : AuthResult()
    object AuthFail : AuthResult()
    object AuthCancel : AuthResult()
}

/*
 * Sealed root for login states; LoginExpired is one subtype.
 */
package com.tencent.kandian.base.account

sealed class LoginStatus

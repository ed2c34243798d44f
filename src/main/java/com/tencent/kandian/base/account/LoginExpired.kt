/*
 * A single shared LoginStatus value, one case of the sealed hierarchy.
 */
package com.tencent.kandian.base.account

object LoginExpired : LoginStatus()

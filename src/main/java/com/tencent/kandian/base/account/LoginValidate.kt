/*
 * Stateless singleton LoginStatus value; every reference shares one instance.
 */
package com.tencent.kandian.base.account

object LoginValidate : LoginStatus()

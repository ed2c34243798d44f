/*
 * Turns an account of type T into a String and back; decryption may return null.
 */
package com.tencent.kandian.base.account.encrypt

interface IAccountEncryptor<T> {

  fun encryptAccount(account: T): String

  fun decryptAccount(id: String, source: String): T?

}

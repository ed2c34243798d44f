package com.tencent.kandian.biz.account

/** The phone number bound to the account: SMS codes, binding, and the bound state. */
interface IBindPhoneRepository {
    suspend fun requestVerifyCode(phoneNumber: String): Int
    suspend fun bindPhone(verCode: String, phoneNum: String): Int
    suspend fun changeBindPhone(verCode: String, phoneNum: String): Int
    val bindPhoneInfo: BindPhoneInfo
    suspend fun updateBindPhoneInfo(): Boolean
}

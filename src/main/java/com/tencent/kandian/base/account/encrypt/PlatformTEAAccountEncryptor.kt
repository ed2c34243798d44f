/*
 * Converts a PlatformLoginInfo to a Base64 string and back. On the way out it becomes UTF-8 JSON,
 * which EncryptUtil.encrypt receives together with openId and the timestamp given at construction.
 * On the way in, Base64 decoding, EncryptUtil.decrypt and JSON parsing run in that order.
 */
package com.tencent.kandian.base.account.encrypt

import android.util.Base64
import com.tencent.kandian.base.account.PlatformLoginInfo
import com.tencent.kandian.base.encrypt.EncryptUtil
import com.tencent.kandian.log.QLog
import java.nio.charset.Charset
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class PlatformTEAAccountEncryptor(private val timeStamp: Long) :
    IAccountEncryptor<PlatformLoginInfo> {

    companion object {
        const val TAG = "TEAAccountEncryptor"
    }

    override fun decryptAccount(id: String, source: String): PlatformLoginInfo? {
        val decodedBytes = EncryptUtil.decrypt(id, Base64.decode(source, Base64.DEFAULT), timeStamp)
        // Failures from Base64.decode or EncryptUtil.decrypt propagate because they happen before
        // the try; only a JSON or text decoding failure is logged and turned into a null result.
        try {
            val jsonObj: Json = Json
            val decodeJson = decodedBytes.toString(Charset.forName("utf-8"))
            return jsonObj.decodeFromString<PlatformLoginInfo?>(decodeJson)
        } catch (e: Exception) {
            QLog.eWithReport(TAG, 2, "decryptAccount error}", e,
                "com/tencent/kandian/base/account/encrypt/PlatformTEAAccountEncryptor", "decryptAccount", "32")
        }
        return null
    }

    override fun encryptAccount(account: PlatformLoginInfo): String {
        val jsonObj: Json = Json
        val encodeJson = jsonObj.encodeToString(account).toByteArray(Charset.forName("utf-8"))
        // openId is the id here, so decrypting needs the same openId that was used to encrypt.
        return Base64.encodeToString(EncryptUtil.encrypt(
            account.openId, encodeJson, timeStamp), Base64.DEFAULT)
    }
}

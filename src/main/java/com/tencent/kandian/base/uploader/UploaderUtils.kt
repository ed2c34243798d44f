/*
 * Configures CosUploader and supplies it with COS credentials fetched over an SSO request.
 * getTempCredential returns the cached localTmpCredentials while the current time is before their
 * expireTime. Otherwise it calls requestCOSSecretKey, which decodes the response into temporary or
 * permanent credentials, and caches whatever comes back, null included.
 */
package com.tencent.kandian.base.uploader

import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.cmd0xfc4.CosSecret
import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException
import com.tencent.tkd.cosupload.CosUploader
import com.tencent.tkd.cosupload.TempCredentials

internal object UploaderUtils {

    private const val TAG = "[PUBLISHER]|UploaderUtils"

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private const val ONE_DAY_INTERVAL = 86_400_000

    private const val REGION = "ap-guangzhou"

    private const val APP_ID = "YOUR_COS_APP_ID"

    private const val BUCKET = "kd-app"

    /**
     * Shared cache that only getTempCredential reads and replaces; null means no credentials yet
     * or the last request failed.
     */
    internal var localTmpCredentials: TempCredentials? = null

    private fun requestCOSSecretKey(
        callback: (TempCredentials?) -> Unit
    ) {
        val body = CosSecret.ReqBody()
        ssoRequest.sendCmdRequest(
            cmd = "oidbv2://0xfc4/1",
            body = body.toByteArray()
        ) { response ->
            QLog.i(TAG, 2, "requestCOSSecretKey, errorCode=${response.code}")
            var tempCredentials: TempCredentials? = null
            // A non-zero code, missing data, a parse error or a secret_type with no matching
            // secret leaves tempCredentials null, and the callback still runs with null.
            if (response.code == 0 && response.data != null) {
                try {
                    val resp = CosSecret.RspBody()
                    resp.mergeFrom(response.data)
                    when {
                        resp.secret_type.get() == 1 && resp.temporary_secret.has() -> {
                            val secret = resp.temporary_secret.get()
                            tempCredentials = TempCredentials(
                                secretId = secret.tmp_secret_id.get(),
                                secretKey = secret.tmp_secret_key.get(),
                                sessionToken = secret.session_token.get(),
                                startTime = secret.start_time.get(),
                                expireTime = secret.expired_time.get(),
                                isPermanentCredentials = false
                            )
                        }

                        // Permanent secrets are cached for one day
                        resp.secret_type.get() == 0 && resp.permanent_secret.has() -> {
                            val secret = resp.permanent_secret.get()
                            // Expiry is set locally: credentials fetched at time t expire at t +
                            // 86,400,000 ms, after which getTempCredential asks again.
                            tempCredentials = TempCredentials(
                                secretId = secret.secret_id.get(),
                                secretKey = secret.secret_key.get(),
                                sessionToken = "",
                                startTime = System.currentTimeMillis(),
                                expireTime = System.currentTimeMillis() + ONE_DAY_INTERVAL,
                                isPermanentCredentials = true
                            )
                        }
                    }
                } catch (e: InvalidProtocolBufferMicroException) {
                    QLog.i(TAG, 2, "requestCOSSecretKey$e")
                }
            }
            // Runs once per response, whether or not credentials were decoded.
            callback.invoke(tempCredentials)
        }
    }

    fun getTempCredential(
        callback: (TempCredentials?) -> Unit
    ) {
        val cachedTempCredentials = localTmpCredentials
        // Expired means now >= expireTime, so credentials are also refetched at the exact expiry
        // millisecond.
        if (cachedTempCredentials == null || System.currentTimeMillis() >= cachedTempCredentials.expireTime) {
            requestCOSSecretKey {
                // A null result is cached too, so the next call sends a fresh request instead of
                // reusing it.
                localTmpCredentials = it
                callback.invoke(it)
            }
        } else {
            callback.invoke(cachedTempCredentials)
        }
    }

    fun init() {
        CosUploader.init(
            appId = APP_ID,
            region = REGION,
            bucket = BUCKET
        )
    }
}

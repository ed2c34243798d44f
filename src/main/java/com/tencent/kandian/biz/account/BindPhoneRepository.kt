/*
 * Sends the phone-binding requests over ssoRequest (SMS verify code, bind, change bind, bind
 * status) and keeps the last known bind status both in memory and in LocalConfig. On construction
 * it loads the cached status from four LocalConfig keys. A successful bind or a valid status fetch
 * writes the new status through saveBindPhoneInfo, which updates memory and storage together. Bind
 * and change bind share one path that differs only in the command sent. Callers read the status
 * through bindPhoneInfo, which returns mock info instead of the cache when
 * DebugActivity.needVerifyBindMobile() is false.
 */
package com.tencent.kandian.biz.account

import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.biz.debug.DebugActivity
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.bind_phone.bindPhone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BindPhoneRepository : IBindPhoneRepository {

    companion object {
        private const val TAG = "BindPhoneRepository"

        private const val BIZ_REQUEST_MSG_CMD = "trpc://trpc.tkdcity.bind_phone.BindPhone/SendSMS"

        private const val BIZ_BIND_PHONE_CMD = "trpc://trpc.tkdcity.bind_phone.BindPhone/BindPhone"

        private const val BIZ_CHANGE_BIND_PHONE_CMD =
            "trpc://trpc.tkdcity.bind_phone.BindPhone/ChangeBindPhone"

        private const val BIZ_CHECK_BIND_STATUS =
            "trpc://trpc.tkdcity.bind_phone.BindPhone/CheckBindStatus"

        /**
         * saveBindPhoneInfo writes these four keys together, and they are read back only when all
         * four are present.
         */
        private const val SP_KEY_HAS_BIND = "bindPhoneStatus_sp"
        private const val SP_KEY_ALLOW_CHANGE_BIND = "allowChangeBind"
        private const val SP_KEY_CURRENT_BIND_PHONE_NUM = "currentBindPhoneNum"
        private const val SP_KEY_NEXT_ALLOW_CHANGE_BIND_TIMESTAMP = "nextAllowChangeBindTimestamp"

    }

    /**
     * After init, only saveBindPhoneInfo replaces this, so after each save it matches what
     * LocalConfig holds.
     */
    private var currentBindPhoneInfo: BindPhoneInfo

    init {
        currentBindPhoneInfo =
            getBindPhoneInfoFromSp()
    }

    override suspend fun requestVerifyCode(phoneNumber: String): Int {
        val req = bindPhone.SendSMSRequest().apply {
            this.phone_number.set(phoneNumber)
            this.oper_type.set(0)
        }
        val resp = ssoRequest.sendCmdRequestAsync(BIZ_REQUEST_MSG_CMD, req.toByteArray())
        if (!resp.successful()) {
            QLog.eWithReport(TAG, "request verify code failed. resp=${resp.toSimpleString()}")
        }
        // Returns the server code as it is; a failure is logged but not mapped to a
        // BindPhoneResultCode value.
        return resp.code
    }

    /**
     * The helper takes the phone number first, so the two arguments are passed in swapped order
     * here, as in changeBindPhone.
     */
    override suspend fun bindPhone(verCode: String, phoneNum: String): Int =
        bindPhoneInternal(
            phoneNum,
            verCode,
            false
        )

    override suspend fun changeBindPhone(verCode: String, phoneNum: String): Int =
        bindPhoneInternal(
            phoneNum,
            verCode,
            true
        )

    private suspend fun bindPhoneInternal(
        phoneNum: String,
        verCode: String,
        isChangeBind: Boolean
    ) =
        withContext(Dispatchers.IO) {

            // Only lengths are checked before any request is sent. For example, a 10-digit phone
            // number or a 5-character code returns PHONE_OR_VERIFY_CODE_INVALID (10) without
            // calling the server and without reporting.
            if (
                verCode.isEmpty()
                || phoneNum.isEmpty()
                || verCode.length < 6
                || phoneNum.length < 11
            ) {
                return@withContext BindPhoneResultCode.PHONE_OR_VERIFY_CODE_INVALID
            }

            val data = bindPhone.BindPhoneRequest().apply {
                this.phone_number.set(phoneNum)
                this.ver_code.set(verCode)
            }
            val cmd =
                if (isChangeBind) BIZ_CHANGE_BIND_PHONE_CMD else BIZ_BIND_PHONE_CMD
            val resp = ssoRequest.sendCmdRequestAsync(cmd, data.toByteArray())
            // Every server reply code is reported, failed ones included, before the success check.
            BindPhoneReporter.reportBindResult(resp.code)
            if (!resp.successful()) {
                QLog.eWithReport(
                    TAG,
                    "bind phone failed, isChangeBind=$isChangeBind, " +
                            "phoneNum=$phoneNum, resp=${resp.toSimpleString()}"
                )
                // Server error codes such as REPEAT_BIND_ERROR (10001) reach the caller unchanged,
                // and the cached info is left as it was.
                return@withContext resp.code
            }
            val reply = bindPhone.BindPhoneReply().mergeFrom(resp.data)
            // Shadows the parameter: the cached number is the one the server returns, not the one
            // the caller sent.
            val phoneNum = reply.phone_number.get()
            // Multiplied by 1000 so the saved value is in milliseconds; for example, a reply value
            // of 120 is saved as 120000.
            val nextVisitTs = reply.next_bind_time.get() * 1000L
            // 绑定响应会直接返回绑定的手机号，以及下一次要允许换绑的时间，
            // 本地手动更新一下绑定信息即可
            saveBindPhoneInfo(
                BindPhoneInfo(
                    hasBind = true,
                    allowChangeBind = false,
                    currentBindPhoneNum = phoneNum,
                    nextAllowChangeBindIntervalInMs = nextVisitTs,
                )
            )
            return@withContext BindPhoneResultCode.SUCCEED
        }

    override val bindPhoneInfo: BindPhoneInfo
        get() = if (!DebugActivity.needVerifyBindMobile()) BindPhoneInfo.MOCK_BIND_PHONE_INFO else currentBindPhoneInfo

    /**
     * An invalid result, including the one a failed request returns, is not saved. The previous
     * cached info stays in place and false is returned.
     */
    override suspend fun updateBindPhoneInfo(): Boolean =
        fetchBindPhoneInfo().let { info ->
            return@let if (!info.isValid) {
                QLog.eWithReport(TAG, "updateBindPhoneInfo failed, info is invalid=$info")
                false
            } else {
                QLog.i(TAG, "updateBindPhoneInfo succeed, info=$info")
                saveBindPhoneInfo(info)
                true
            }
        }

    private suspend fun fetchBindPhoneInfo() =
        withContext(Dispatchers.IO) {
            val request = bindPhone.CheckBindStatusRequest().apply {
                this.need_change_bind.set(true)
            }
            val resp = ssoRequest.sendCmdRequestAsync(BIZ_CHECK_BIND_STATUS, request.toByteArray())
            BindPhoneReporter.reportCheckBindStatusResult(resp.code)
            if (!resp.successful()) {
                // A failed status request gives INVALID_BIND_PHONE_INFO instead of throwing.
                return@withContext BindPhoneInfo.INVALID_BIND_PHONE_INFO.also {
                    QLog.i(TAG, "fetch bind info=$it")
                }
            }
            val reply = bindPhone.CheckBindStatusReply().mergeFrom(resp.data)
            val hasBind = reply.is_bind.get()
            val allowChangeBind = reply.is_allow_change_bind.get()
            val currentBindPhoneNum = reply.phone_number.get()
            val nextVisitTs = reply.next_bind_time.get() * 1000L
            return@withContext BindPhoneInfo(
                hasBind = hasBind,
                allowChangeBind = allowChangeBind,
                currentBindPhoneNum = currentBindPhoneNum,
                nextAllowChangeBindIntervalInMs = nextVisitTs
            ).also {
                QLog.i(TAG, "fetch bind info=$it")
            }
        }

    private fun getBindPhoneInfoFromSp(): BindPhoneInfo {
        // If any of the four keys is missing, the whole cache is treated as absent and
        // INVALID_BIND_PHONE_INFO is returned rather than a mix of stored and default values.
        if (!LocalConfig.contains(SP_KEY_HAS_BIND)
            || !LocalConfig.contains(SP_KEY_ALLOW_CHANGE_BIND)
            || !LocalConfig.contains(SP_KEY_CURRENT_BIND_PHONE_NUM)
            || !LocalConfig.contains(SP_KEY_NEXT_ALLOW_CHANGE_BIND_TIMESTAMP)
        ) {
            return BindPhoneInfo.INVALID_BIND_PHONE_INFO
        }
        return BindPhoneInfo(
            LocalConfig.get(SP_KEY_HAS_BIND, false),
            LocalConfig.get(SP_KEY_ALLOW_CHANGE_BIND, false),
            LocalConfig.get(SP_KEY_CURRENT_BIND_PHONE_NUM, ""),
            LocalConfig.get(SP_KEY_NEXT_ALLOW_CHANGE_BIND_TIMESTAMP, Long.MAX_VALUE)
        )
    }

    private fun saveBindPhoneInfo(bindPhoneInfo: BindPhoneInfo) {
        // The memory copy is replaced before the four LocalConfig writes, so readers of
        // bindPhoneInfo see the new value first.
        currentBindPhoneInfo = bindPhoneInfo
        LocalConfig.set(SP_KEY_HAS_BIND, bindPhoneInfo.hasBind)
        LocalConfig.set(SP_KEY_ALLOW_CHANGE_BIND, bindPhoneInfo.allowChangeBind)
        LocalConfig.set(SP_KEY_CURRENT_BIND_PHONE_NUM, bindPhoneInfo.currentBindPhoneNum)
        LocalConfig.set(
            SP_KEY_NEXT_ALLOW_CHANGE_BIND_TIMESTAMP,
            bindPhoneInfo.nextAllowChangeBindIntervalInMs
        )
    }
}

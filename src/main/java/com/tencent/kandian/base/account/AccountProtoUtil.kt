/*
 * Builds the protobuf login requests for the account service and sends them over the SSO channel
 * on the IO dispatcher. The replies become BizLoginInfo values. fetchLoginInfo trades platform
 * credentials for a temporary and a long-lived login state. fetchTempBizLoginInfo trades a
 * long-lived signature for a new temporary one. Both return null when the reply code is nonzero or
 * the body is empty.
 */
package com.tencent.kandian.base.account

import android.util.Base64

import com.tencent.kandian.base.account.AccountConst.Companion.BIZ_LOGIN_CMD
import com.tencent.kandian.base.account.AccountConst.Companion.BIZ_SHORT_LOGIN_CMD
import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.account.accountLogin
import com.tencent.mobileqq.pb.ByteStringMicro

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AccountProtoUtil {

    private const val TAG = AccountConst.TAG_PREFIX + ".AccountProtoUtil"
    /**
     * Only the full login passes this name; the temporary-login request is sent without one.
     */
    private const val WNS_NAME_CMD_FOR_LOGIN = "TCutAppAuth.Login"

    /**
     * 根据平台登录信息获取完整的登录信息
     * @param loginType 1-qq登录，2-wx登录
     * @return Pair(BizLoginInfo, BizLoginInfo): first为临时登录态，second为长效登录态
     */
    suspend fun fetchLoginInfo(loginType: Int, openId: String, accessToken: String, wxCode: String, lasBizLoginInfo: BizLoginInfo?): Pair<BizLoginInfo, BizLoginInfo>? {
        QLog.i(TAG, "bizLogin start, loginTyp=${loginType}, openId=$openId")
        val request = accountLogin.LoginRequest()

        val loginInfo = accountLogin.LoginInfo()
        loginInfo.type.set(loginType)

        // Type 1 sends the openid and access token, and type 2 sends only the code. Any other
        // value sets just the type and leaves the credential fields unset.
        when(loginType) {
            1 -> {
                loginInfo.openid.set(openId)
                loginInfo.access_token.set(ByteStringMicro.copyFromUtf8(accessToken))
                loginInfo.appid.set("YOUR_QQ_APP_ID")
            }
            2 -> {
                loginInfo.code.set(wxCode)
                loginInfo.appid.set("YOUR_WX_APP_ID")
            }
        }

        request.login.set(loginInfo)

        // The previous state is optional. When it is present, its Base64 signature is decoded back
        // to the raw bytes the earlier response carried.
        if(lasBizLoginInfo != null) {
            val kdLoginSig = accountLogin.KdLoginSig()
            kdLoginSig.kdId.set(lasBizLoginInfo.kdId)

            val loginSig = accountLogin.LoginSig()
            loginSig.type.set(lasBizLoginInfo.sigType)
            loginSig.sig.set(ByteStringMicro.copyFrom(Base64.decode(lasBizLoginInfo.sig, Base64.DEFAULT)))

            kdLoginSig.login_sig.set(loginSig)
            request.last_login_sig.set(kdLoginSig)
        }

        // The send and the parsing run on the IO dispatcher, and the caller resumes on its own
        // context with the result.
        return withContext(Dispatchers.IO) {
            val packet = ssoRequest.sendCmdRequestAsync(BIZ_LOGIN_CMD, request.toByteArray(), wnsCmdName = WNS_NAME_CMD_FOR_LOGIN)
            // Success needs both code 0 and a non-empty body. A zero code with an empty body still
            // returns null.
            if (packet.code == 0 && (packet.data != null && packet.data.isNotEmpty())) {
                val response = accountLogin.LoginResponse().mergeFrom(packet.data)
                QLog.i(TAG, "bizLogin success, kdId = ${response.account.kdid.get()}")
                val temp = BizLoginInfo(response.account.kdid.get(), response.temporary_login_sig.type.get(), response.temporary_login_sig.sig.get().toStringUtf8())
                val long = BizLoginInfo(response.account.kdid.get(), response.login_sig.type.get(), Base64.encodeToString(response.login_sig.sig.get().toByteArray(), Base64.DEFAULT))
                Pair(temp, long)
            } else {
                QLog.eWithReport(TAG, "loginBiz failed, openId=$openId, code=${packet.code}, msg=${packet.msg}, dataSize=${packet.data?.size ?: 0}")
                null
            }
        }
    }

    /**
     * 获取临时登录态
     */
    suspend fun fetchTempBizLoginInfo(kdId: Long, sigType: Int, sigContent: ByteArray): BizLoginInfo? {
        QLog.i(TAG, "getTempBziLoginInfo")
        val request = accountLogin.LoginTemporaryRequest()
        val loginSig = accountLogin.LoginSig()
        loginSig.type.set(sigType)
        loginSig.sig.set(ByteStringMicro.copyFrom(sigContent))
        request.permanent_login_sin.set(loginSig)

        return withContext(Dispatchers.IO) {
            val packet = ssoRequest.sendCmdRequestAsync(BIZ_SHORT_LOGIN_CMD, request.toByteArray())
            if (packet.code == 0 && (packet.data != null && packet.data.isNotEmpty())) {
                // The reply is parsed as a LoginResponse, and its login_sig becomes the new
                // temporary state. The kdId comes from the argument, not from the reply.
                val response = accountLogin.LoginResponse().mergeFrom(packet.data)
                QLog.i(TAG, "getTempBziLoginInfo success, kdId = $kdId")
                val temp = BizLoginInfo(kdId, response.login_sig.type.get(), response.login_sig.sig.get().toStringUtf8())
                temp
            } else {
                QLog.eWithReport(TAG, "getTempBziLoginInfo failed, code=${packet.code}, msg=${packet.msg}, dataSize=${packet.data?.size ?: 0}")
                null
            }
        }
    }
}

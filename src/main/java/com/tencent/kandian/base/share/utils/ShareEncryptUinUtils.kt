/*
 * Gets an encrypted form of the current user's kdId and caches it in LocalConfig, together with
 * the remote iid value it was fetched under. getEncryptUin returns the cached string only when a
 * stored iid equals the current remote iid and an encrypted value is stored. Otherwise it starts
 * requestAndSaveEncryptUin and returns an empty string at once. The request runs as a MainScope
 * coroutine, sends an oidb 0xc13 body through ssoRequest and, on success, writes both keys so that
 * a later call sees the new value. Failures only log and leave the cache unchanged, so the next
 * call requests again.
 */
package com.tencent.kandian.base.share.utils

import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.base.ktx.PBFieldUtils
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.aladdin.Config454
import com.tencent.kandian.repo.proto.oidb_0xc13
import com.tencent.kandian.base.wns.RemoteResponse

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object ShareEncryptUinUtils {

    private const val TAG = "ShareEncryptUinUtils"
    /**
     * Both keys are written together after a successful response; KEY_IID decides whether the
     * stored encrypted value is still valid.
     */
    private const val KEY_CURRENT_ENCRYPT_UIN = "key_current_encrypt_uin"
    private const val KEY_IID = "key_iid"
    private const val REQUEST_CMD = "oidbv2://0xc13/1"

    /**
     * 获取加密后的uin
     */
    @JvmStatic
    fun getEncryptUin(): String{
        val iidLocal = LocalConfig.getString(KEY_IID, "")
        val iidRemote = RemoteConfig.get(Config454::class.java).keyForIid()
        // Checks whether the key exists rather than the value read above, so a stored empty iid
        // still counts as present.
        if (!LocalConfig.contains(KEY_IID)) {
            QLog.i(TAG, "local iid is empty, try to fetch from remote")
            return requestAndSaveEncryptUin(iidRemote)
        } else if (iidLocal != iidRemote) {
            QLog.i(
                TAG,
                "iid has changed iidLocal:${iidLocal} iidRemote:${iidRemote}, try to fetch from remote"
            )
            return requestAndSaveEncryptUin(iidRemote)
        } else {
            if (!LocalConfig.contains(KEY_CURRENT_ENCRYPT_UIN)) {
                QLog.i(TAG, "local encryptUin is empty, try to fetch from remote")
                return requestAndSaveEncryptUin(iidRemote)
            } else {
                // The default value is never used on this path, because contains just confirmed
                // that the key exists.
                return LocalConfig.getString(KEY_CURRENT_ENCRYPT_UIN, "")
            }
        }
    }


    /**
     * 请求并保存加密后的uin
     *
     * @param iidKey
     * @return 加密后的uin结果，暂时都是返回空字符串
     */
    private fun requestAndSaveEncryptUin(iidKey: String): String {
        val reqBody = oidb_0xc13.ReqBody()
        // Only the current kdId is put in the request, and only the first entry of the response is
        // used below.
        reqBody.msg_encrypt_uin_req_body.rpt_uint64_uin.set(listOf(kdId))
        reqBody.msg_encrypt_uin_req_body.setHasFlag(true)
        // The coroutine is not awaited, so this method returns before the response arrives.
        MainScope().launch {
            // oidbv2加密uin
            val requestBody = reqBody.toByteArray()
            val remoteResp: RemoteResponse =
                ssoRequest.sendCmdRequestAsync(REQUEST_CMD, requestBody)
            val code = remoteResp.code
            val data = remoteResp.data
            // A response counts as a success only when the code is zero and the payload is
            // non-empty.
            if (code == 0 && data != null && data.isNotEmpty()) {
                //接口请求成功，拿到response
                val respBody: oidb_0xc13.RspBody = oidb_0xc13.RspBody()
                val mergeRsp = respBody.mergeFrom(data)
                val body = mergeRsp.msg_encrypt_uin_rsp_body.get()
                if (body == null) {
                    QLog.eWithReport(
                        TAG,
                        "requestEncryptUin failed, code=${remoteResp.code}, msg=${remoteResp.msg}," +
                                " dataSize=${data.size} body=${body}",
                        "com/tencent/kandian/base/share/utils/ShareEncryptUinUtils\$requestAndSaveEncryptUin\$1",
                        "invokeSuspend",
                        "82"
                    )
                    // Returns without saving, so both keys stay as they were and the next
                    // getEncryptUin call requests again.
                    return@launch
                }
                // 转换为EncryptUinInfo列表
                val encryptUinResultList = body.rpt_msg_encrypt_result.get().map {
                    EncryptUinInfo(
                        originUin = it.uint64_original_uin.get(),
                        code = it.int32_result.get(),
                        encryptUin = PBFieldUtils.toStringUtf8OrNull(it.bytes_encrypt_uin) ?: ""
                    )
                }
                // Keeps only the first result's string and ignores its result code. An empty list
                // or missing bytes stores an empty string, which getEncryptUin then returns as a
                // cached value until the iid changes.
                val encryptUin = encryptUinResultList.firstOrNull()?.encryptUin ?: ""
                // 保存加密结果
                LocalConfig.setString(KEY_CURRENT_ENCRYPT_UIN, encryptUin)
                // 更新Iid
                LocalConfig.setString(KEY_IID, iidKey)
                QLog.i(
                    TAG,
                    "requestEncryptUin success, encryptUin = $encryptUin, iidKey = $iidKey",
                )
            } else {
                //请求出错
                QLog.eWithReport(
                    TAG,
                    "requestEncryptUin failed, code=${remoteResp.code}, msg=${remoteResp.msg}," +
                            " dataSize=${(data?.size ?: 0)}",
                    "com/tencent/kandian/base/share/utils/ShareEncryptUinUtils\$requestAndSaveEncryptUin\$1",
                    "invokeSuspend",
                    "74"
                )
            }
        }

        // Callers always get an empty string here; the fetched value is only reachable through the
        // cache on a later getEncryptUin call.
        return ""
    }

}

/*
 * Fetches a one-time jump target from a remote clipboard service and opens it, only the first time
 * a login is seen. A main-scope coroutine clears the first-login flag, then sends an InitialJump
 * request carrying the user id and waits at most 2000 ms for the reply. getJumpUrl checks the
 * response, decodes the reply's clipboard text as JSON and reads its "schema" string. A non-null
 * value is parsed into a Uri and passed to JumpHandler. A timeout, error or missing url is
 * reported through ReportTask.
 */
package com.tencent.kandian.biz.login

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.base.wns.RemoteResponse
import com.tencent.kandian.biz.main.JumpHandler
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.InitialJump
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.json.JSONObject

/**
 * 获取远程剪切板数据并提供处理方法
 */
object RemoteClipboardUtil {

    private const val TAG = "RemoteClipboardUtil"

    // 最大等待时间
    private const val MAX_DURATION_MILLIS = 2000L
    private const val CMD = "trpc://trpc.tkdcity.kd_clipboard_reader.KdClipboard/Read"

    private const val NOT_FIRST_TIME_LOGIN_SP_KEY = "not_first_time_login_sp_key"

    /**
     * 尝试获取并处理远程剪切板数据
     */
    fun tryGetAndProcessRemoteClipboardData() {

        // 只在首次登录时尝试拉取数据
        if (!firstTimeLogin()) {
            return
        }

        MainScope().launch {
            val remoteData = try {
                // Only the request and reply sit inside the timeout; once 2000 ms pass, the
                // TimeoutCancellationException is caught below, reported and logged, and the
                // coroutine ends without a jump.
                withTimeout(MAX_DURATION_MILLIS) {
                    // The flag is cleared before the request is sent, so a later call returns at
                    // the first-login check even when this request times out or its reply has no
                    // url.
                    setNotFirstTimeLoginFlag()
                    val request = InitialJump.Request().also {
                        it.uin.set(kdId)
                        it.req_source.set(2)
                    }
                    ssoRequest.sendCmdRequestAsync(CMD, request.toByteArray())
                }
            } catch (e: TimeoutCancellationException) {
                ReportTask("initial_jump_timeout").report()
                QLog.i(TAG, "获取远程剪切板超时")
                return@launch
            }

            val jumpUrl = getJumpUrl(remoteData)

            QLog.i(TAG, "获取远程剪切板url 为 $jumpUrl")
            
            if (jumpUrl == null) {
                ReportTask("initial_jump_url_null").report()
                return@launch
            }

            ReportTask("initial_jump_url").addParam("url", jumpUrl).report()

            val uri = Uri.parse(jumpUrl)

            JumpHandler.processUri(uri)
        }
    }

    @VisibleForTesting
    fun firstTimeLogin(): Boolean {
        // The value defaults to true when the key has never been written, so an empty store counts
        // as a first login.
        return LocalConfig.getBoolean(NOT_FIRST_TIME_LOGIN_SP_KEY, true)
    }

    @VisibleForTesting
    fun setNotFirstTimeLoginFlag() {
        LocalConfig.setBoolean(NOT_FIRST_TIME_LOGIN_SP_KEY, false)
    }

    @VisibleForTesting
    fun getJumpUrl(remoteData: RemoteResponse): String? {
        // A non-zero code or a missing payload is reported with the code and the payload size (0
        // when absent), and yields null.
        if (remoteData.code != 0 || remoteData.data == null) {
            ReportTask("initial_jump_remote_error")
                .addParam("code", remoteData.code)
                .addParam("data_size", remoteData.data?.size ?: 0)
                .report()
            return null
        }
        val reply = InitialJump.Reply().mergeFrom(remoteData.data)
        val clipboardData = reply.clipboard.get()

        QLog.i(TAG, "clipboard: $clipboardData")

        // Clipboard text that is not valid JSON yields null instead of throwing. The null fallback
        // to optString then also returns null when the "schema" key is absent.
        val jsonObj = kotlin.runCatching {
            JSONObject(clipboardData)
        }.getOrNull()

        return jsonObj?.optString("schema", null)
    }
}

/*
 * Caches whether the user may go live as a boolean in LocalConfig. requestLivePermission fetches
 * the value from the server off the main thread and, on a successful reply, overwrites the cached
 * flag. hasLivePermission only reads the cache, so it returns false whenever nothing has been
 * stored.
 */
package com.tencent.kandian.repo.live

import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.wns.RemoteResponse
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.repo.common.RIJServiceCommand
import com.tencent.kandian.repo.proto.live.permission.LivePermission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object LivePermissionRepo {

    private const val KEY_HAS_LIVE_PERMISSION = "hasLivePermission"

    private var mainScope = MainScope()

    private fun handleLivePermission(response: RemoteResponse) {
        val data = response.data
        // A nonzero code or a missing body leaves the stored flag as it was.
        if (response.code == 0 && data != null) {
            setLivePermission(parseResponseBody(data).has_permisson.get())
        }
    }

    private fun parseResponseBody(data: ByteArray): LivePermission.GetPermissonRsp {
        return LivePermission.GetPermissonRsp().mergeFrom(data)
    }

    /**
     * Sends a request with no fields set and handles the reply in the same coroutine.
     */
    private suspend fun requestLivePermissionInternal() {
        LivePermission.GetPermissonReq()
            .let {
                KanDianApplication.getRuntime().ssoRequest
                    .sendCmdRequestAsync(RIJServiceCommand.CMD_LIVE_PERMISSION, it.toByteArray())
            }
            .apply {
                handleLivePermission(this)
            }
    }

    fun hasLivePermission(): Boolean {
        return LocalConfig.get(KEY_HAS_LIVE_PERMISSION, false) as Boolean
    }

    fun requestLivePermission() {
        mainScope.launch {
            // The network call runs on the IO dispatcher, while launch itself returns immediately.
            withContext(Dispatchers.IO) {
                requestLivePermissionInternal()
            }
        }
    }

    fun setLivePermission(hasPermission: Boolean) {
        LocalConfig.set(KEY_HAS_LIVE_PERMISSION, hasPermission)
    }

}

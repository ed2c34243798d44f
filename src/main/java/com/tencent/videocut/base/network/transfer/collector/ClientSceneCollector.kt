/*
 * Assembles the ClientScence header section from the current app session and page state.
 * AppSessionService and PageMonitorService are looked up through Router on every collect call, so
 * each message reflects the state at that moment. Nullable strings become empty strings. The
 * private helpers parse the call type, session id and session stamp from strings into numbers,
 * with fallbacks.
 */
package com.tencent.videocut.base.network.transfer.collector

import android.text.TextUtils
import com.tencent.router.core.Router
import com.tencent.trpcprotocol.weishi.common.appHeader.AccessType
import com.tencent.trpcprotocol.weishi.common.appHeader.ClientScence
import com.tencent.trpcprotocol.weishi.common.appHeader.ScenceType
import com.tencent.videocut.base.interfaces.AppSessionService
import com.tencent.videocut.base.interfaces.PageMonitorService

class ClientSceneCollector : ICollector<ClientScence> {
    companion object {
        /**
         * Foreground flag encoding: isForeground is 1 when the app is in the foreground and 2
         * otherwise.
         */
        private const val TRUE = 1
        private const val FALSE = 2
    }

    override fun collect(): ClientScence {
        val basicData = Router.getService(AppSessionService::class.java)
        return ClientScence.newBuilder().apply {
            isForeground = if (basicData.isForeground()) TRUE else FALSE
            callType = getCallType(basicData)
            callFrom = basicData.getCallFrom().orEmpty()
            schema = basicData.getScheme().orEmpty()
            lastPageID =
                Router.getService(PageMonitorService::class.java).getPrePage().orEmpty()
            pageID = Router.getService(PageMonitorService::class.java).getCurPage().orEmpty()
            sceneMode = 1
            preChannelID = basicData.getPreChannelId().orEmpty()
            startupTimeStamp = getSessionId(basicData)
            activeTimeStamp = getSessionStamp(basicData)
            channelID = basicData.getChannelId().orEmpty()
            // scenceType目前只使用wesee
            scenceType = ScenceType.ScenceTypeWesee
            accessType = AccessType.AccessTypedefault
        }.build()
    }

    /**
     * Parses the session's call type string. Null or empty keeps the default 1, while "3" yields
     * 3.
     */
    private fun getCallType(basicData: AppSessionService): Int {
        var callType = 1
        val type = basicData.getCallType()
        if (!TextUtils.isEmpty(type) && type != null) {
            callType = type.toInt()
        }
        return callType
    }

    /**
     * Uses the session id as a number when one is present, so "12345" gives 12345. Null or empty
     * falls back to the current time in milliseconds.
     */
    private fun getSessionId(basicData: AppSessionService): Long {
        var sessionId = System.currentTimeMillis()
        val id = basicData.getSessionId()
        if (!TextUtils.isEmpty(id)) {
            sessionId = id?.toLong() ?: System.currentTimeMillis()
        }
        return sessionId
    }

    /**
     * Applies the same fallback as getSessionId to the session stamp, which fills activeTimeStamp.
     */
    private fun getSessionStamp(basicData: AppSessionService): Long {
        var sessionStamp = System.currentTimeMillis()
        val stamp = basicData.getSessionStamp()
        if (!TextUtils.isEmpty(stamp)) {
            sessionStamp = stamp?.toLong() ?: System.currentTimeMillis()
        }
        return sessionStamp
    }
}

package com.tencent.videocut.base.network.service

import com.tencent.router.annotation.Service
import com.tencent.videocut.base.interfaces.AppSessionService

@Service(mode = Service.Mode.LAZY_SINGLETON)
class AppSessionServiceImpl : AppSessionService {

    override fun onCreate() {}

    /**
     * Every session field is a fixed empty string, never null despite the nullable type, and
     * isForeground always reports true.
     */
    override val location: String? = ""
    override val callFrom: String? = ""
    override val channelId: String? = ""
    override val preChannelId: String? = ""
    override val sessionId: String? = ""
    override val callType: String? = ""
    override val scheme: String? = ""
    override val sessionStamp: String? = ""
    override val isForeground: Boolean = true
}

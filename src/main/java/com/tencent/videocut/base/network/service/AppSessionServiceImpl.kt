/*
 * Supplies a session service in which every string getter returns an empty string rather than
 * null, and onCreate does nothing.
 */
package com.tencent.videocut.base.network.service

import com.tencent.router.annotation.Service
import com.tencent.videocut.base.interfaces.AppSessionService

@Service(mode = Service.Mode.LAZY_SINGLETON)
class AppSessionServiceImpl : AppSessionService {

    override fun onCreate() {}

    override fun getLocation(): String? = ""
    override fun getCallFrom(): String? = ""
    override fun getChannelId(): String? = ""
    override fun getPreChannelId(): String? = ""
    override fun getSessionId(): String? = ""
    override fun getCallType(): String? = ""
    override fun getScheme(): String? = ""
    override fun getSessionStamp(): String? = ""
    /**
     * Returns true whatever the app's actual state, so any foreground check made through this
     * service always passes.
     */
    override fun isForeground(): Boolean = true
}

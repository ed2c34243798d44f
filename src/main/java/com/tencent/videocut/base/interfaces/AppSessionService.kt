/*
 * Declares a router service exposing session data: foreground state, session id and stamp, channel
 * ids, caller details, location and scheme.
 */
package com.tencent.videocut.base.interfaces

import com.tencent.router.core.IService

/**
 * 会话参数
 */
interface AppSessionService : IService {

    fun isForeground(): Boolean

    fun getSessionId(): String?

    fun getSessionStamp(): String?

    fun getChannelId(): String?

    fun getPreChannelId(): String?

    fun getCallFrom(): String?

    fun getCallType(): String?

    fun getLocation(): String?

    fun getScheme(): String?
}

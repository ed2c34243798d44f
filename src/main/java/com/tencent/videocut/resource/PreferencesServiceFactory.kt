/*
 * Returns the PreferencesService registered with the router, looking it up again on every invoke.
 */
package com.tencent.videocut.resource

import com.tencent.router.core.Router
import com.tencent.videocut.base.interfaces.PreferencesService

object PreferencesServiceFactory : () -> PreferencesService {
    override fun invoke(): PreferencesService {
        return Router.getService(PreferencesService::class.java)
    }
}

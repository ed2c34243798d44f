/*
 * Provides a lazy-singleton page monitor whose methods all do nothing, so page ids passed to the
 * setters are discarded.
 */
package com.tencent.videocut.base.network.service

import com.tencent.router.annotation.Service
import com.tencent.router.annotation.Service.Mode.LAZY_SINGLETON
import com.tencent.videocut.base.interfaces.PageMonitorService

@Service(mode = LAZY_SINGLETON)
class PageMonitorServiceImpl : PageMonitorService {
    override fun setCurPage(pageId: String?) {
    }

    override fun setPrePage(prePageId: String?) {
    }

    /**
     * Nothing is stored, so this returns an empty string whatever was set.
     */
    override fun getPrePage(): String? {
        return ""
    }

    override fun getCurPage(): String? {
        return ""
    }

    override fun onCreate() {

    }
}

/*
 * Declares a service contract that reads and sets the names of the current and previous pages,
 * both nullable.
 */
package com.tencent.videocut.base.interfaces

import com.tencent.router.core.IService

interface PageMonitorService : IService {
    fun getCurPage(): String?

    fun setCurPage(curPage: String?)
    fun getPrePage(): String?

    fun setPrePage(prePage: String?)
}

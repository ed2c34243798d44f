/*
 * Stores a content description and copies each new value onto the view returned by the fetcher, so
 * reads never depend on the view existing.
 */
package com.tencent.kandian.base.app.ui.delegate

import android.view.View
import com.tencent.kandian.base.app.ui.IContentDescProvider

/**
 * [IContentDescProvider] 接口的实现
 */
class ContentDescProviderDelegate(
    private val viewFetcher: () -> View?
) : IContentDescProvider {

    private var contentDesc: String = ""

    override fun getContentDescription(): String {
        return contentDesc
    }

    override fun setContentDescription(desc: String) {
        contentDesc = desc
        // The view is fetched on every set; if it returns null, only the stored string changes and
        // this class never reapplies it.
        viewFetcher.invoke()?.contentDescription = desc
    }
}

/*
 * Declares three string entries of remote config group 430, whose keys name comment dirty word
 * content and a hyperlink's text and URL. All default to empty, and Config430Reader reads them by
 * the same keys.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.StringConfigItem
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(430)
abstract class Config430: IRemoteConfigData {
    @StringConfigItem(name = "comment_dirty_word_hyperlink_text", defaultValue = "")
    abstract fun commentDirtyWordHyperlinkText(defValue: String? = null): String

    /**
     * The URL is held as a plain string, and no format is checked at this level.
     */
    @StringConfigItem(name = "comment_dirty_word_hyperlink_url", defaultValue = "")
    abstract fun commentDirtyWordHyperlinkUrl(defValue: String? = null): String

    @StringConfigItem(name = "comment_dirty_word_content", defaultValue = "")
    abstract fun commentDirtyWordContent(defValue: String? = null): String
}

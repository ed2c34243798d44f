/*
 * Implements Config430 by fetching group 430 on every call and reading each key as a string. It
 * substitutes an empty string when defValue is null.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config430Reader : Config430() {
    /**
     * This key literal must stay identical to the name in Config430's annotation, since no code
     * links the two.
     */
    override fun commentDirtyWordHyperlinkText(defValue: String?): String {
        return RemoteConfig.getAladdinConfig(430).getString("comment_dirty_word_hyperlink_text", defValue ?: "")
    }

    override fun commentDirtyWordHyperlinkUrl(defValue: String?): String {
        return RemoteConfig.getAladdinConfig(430).getString("comment_dirty_word_hyperlink_url", defValue ?: "")
    }

    override fun commentDirtyWordContent(defValue: String?): String {
        return RemoteConfig.getAladdinConfig(430).getString("comment_dirty_word_content", defValue ?: "")
    }
}

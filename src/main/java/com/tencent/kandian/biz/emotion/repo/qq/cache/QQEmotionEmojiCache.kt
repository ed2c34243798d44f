/*
 * Emoji cache that maps emoji code points to emoji ids and serves drawables. It prefers stored
 * emotion info and otherwise uses the emoji-specific loader.
 */
package com.tencent.kandian.biz.emotion.repo.qq.cache

import android.graphics.drawable.Drawable
import com.tencent.kandian.biz.emotion.repo.qq.loader.QQEmotionDrawableLoader
import com.tencent.kandian.biz.emotion.repo.qq.util.QQEmotionLocalResource

/**
 * emoji cache
 */
class QQEmotionEmojiCache : BaseQQEmotionCache() {
    companion object {
        /**
         * 获取单个 emoji ucode 对应的 id
         *
         * @param ucode		emoji unicode
         * @return 返回 emoji 对应的 kandian_emoji id，若 ucode 不合法，返回 -1
         */
        fun getSingleEmoji(ucode: Int): Int {
            var found = false
            val iCode = ucode
            // A code in the first range, or in the second range outside its excluded sub-ranges,
            // counts as a candidate.
            if (iCode in 8252..13055) {
                found = true
            } else if (iCode in 126980..129472 &&
                !(iCode in 127462..127487) &&
                !(iCode in 42..63)
            ) {
                found = true
            }
            // Codes 66 through 174 are also candidates, checked only when no range above matched.
            if (!found && iCode > 65 && iCode < 175) {
                found = true
            }
            var id = -1
            if (found) {
                // Candidates are looked up in EMOJI_MAP, with -1 for unmapped codes; e.g. ucode
                // 100 passes the check above and returns its map entry or -1.
                id = QQEmotionLocalResource.EMOJI_MAP[iCode, -1]
            }
            // Ids of 247 or more are rejected, so the result is either -1 or a mapped id below
            // 247.
            if (id >= 247) {
                id = -1
            }
            return id
        }
    }

    override fun getDrawable(localId: Int, anim: Boolean): Drawable {
        // Ids with stored info use the base lookup; any other id goes to the emoji-specific
        // loader.
        return if (emotionInfoMap.containsKey(localId)) {
            super.getDrawable(localId, anim)
        } else {
            QQEmotionDrawableLoader.getEmojiDrawable(localId)
        }
    }
}

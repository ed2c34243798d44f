package com.tencent.kandian.biz.emotion.repo.qq.util

import android.util.SparseIntArray

/**
 * The built-in tables of the QQ emotion panel: the system faces' text symbols and drawables by local id, and the
 * emoji code points by local id (EMOJI_MAP is the reverse). The tables of QQ's face and emoji sets are not in the
 * tree, so they are empty here and the panel shows the emotions its loaded configuration names.
 */
object QQEmotionLocalResource {
    @JvmField
    val SYS_EMOTICON_SYMBOL: Array<String> = emptyArray()

    @JvmField
    val STATIC_SYS_EMOTCATION_RESOURCE = IntArray(0)

    @JvmField
    val VALID_SYS_EMOTCATION_COUNT = STATIC_SYS_EMOTCATION_RESOURCE.size

    @JvmField
    val EMOJI_CODES = IntArray(0)

    /** Code point to local id. */
    @JvmField
    val EMOJI_MAP = SparseIntArray().apply { EMOJI_CODES.forEachIndexed { index, code -> put(code, index) } }
}

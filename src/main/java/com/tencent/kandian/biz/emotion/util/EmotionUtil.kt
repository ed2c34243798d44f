package com.tencent.kandian.biz.emotion.util

import java.util.regex.Pattern

object EmotionUtil {
    /** An emotion's text: its description in square brackets, such as "[微笑]". */
    val EMOTION_PATTERN: Pattern = Pattern.compile("\\[[^\\[\\]]+]")
}

package com.tencent.kandian.biz.publisher.topicSdkImpl

import android.graphics.drawable.Drawable
import com.tencent.kandian.biz.emotion.util.EmotionUtil
import com.tencent.tkd.weibo.IEmoJiBridge

/** The rich text editor's emoji: keywords in square brackets, drawn with the app's system faces. */
class EmoJiBridgeImpl : IEmoJiBridge {
    private val emotion = EmoJiEmotionImpl()

    override val emoJiMatchPattern: String = EmotionUtil.EMOTION_PATTERN.pattern()

    override fun getEmoJiDrawableByText(text: String): Drawable? = emotion.getDrawableByShowName(text)
}

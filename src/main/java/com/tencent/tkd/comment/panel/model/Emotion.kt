package com.tencent.tkd.comment.panel.model

/** One key of the emoji panel: type 0 an emoji ([actualEmotion] is its [EmoJiEmotion]), -1 the delete key. */
class Emotion(val emotionType: Int, val actualEmotion: Any?)

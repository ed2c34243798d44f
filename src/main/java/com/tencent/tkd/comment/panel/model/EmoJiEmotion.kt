package com.tencent.tkd.comment.panel.model

/** An emoji of the host's table: its position there (what the host's drawable lookup takes) and its keyword. */
class EmoJiEmotion(val emoJiResourceId: Int, val emoJiShowName: String)

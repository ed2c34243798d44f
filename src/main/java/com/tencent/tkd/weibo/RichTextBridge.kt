package com.tencent.tkd.weibo

import com.tencent.tkd.topicsdk.interfaces.ILogger

/** Entry of the rich-text component: the host hands in its emoji and log once. */
class RichTextBridge private constructor() {

    lateinit var emoJiBridge: IEmoJiBridge
        private set

    lateinit var logger: ILogger
        private set

    fun initial(emoJiBridge: IEmoJiBridge, logger: ILogger) {
        this.emoJiBridge = emoJiBridge
        this.logger = logger
    }

    companion object {
        private val sInstance = RichTextBridge()

        @JvmStatic
        fun instance(): RichTextBridge = sInstance
    }
}

package com.tencent.kandian.base.image

import com.bumptech.glide.Glide
import com.tencent.kandian.base.app.application

/**
 * Pauses the feed's image downloads while a list flings and resumes them after (the pictures load through Glide).
 */
class ImageManager private constructor() {
    fun pauseDownload() {
        Glide.with(application).pauseRequests()
    }

    fun resume() {
        Glide.with(application).resumeRequests()
    }

    companion object {
        private val instance = ImageManager()

        @JvmStatic
        fun getInstance(): ImageManager = instance
    }
}

/*
 * Tracks how far an article has been read, and derives a read area from width times read length
 * and a progress ratio held between 0 and 1.
 */
package com.tencent.kandian.repo.article

/**
 * 文章详情阅读进度信息
 */
class ArticleDetailReadProgressInfo {
    var width: Int = 0
    var totalLength: Int = 0
    var readLength: Int = 0
    val readArea: Long
        get() = (width * readLength).toLong()
    val readProgress: Float
        get() {
            // A zero total length returns 0 instead of dividing by zero, which would give NaN or
            // Infinity.
            if (totalLength == 0) return 0f
            val p = readLength.toFloat() / totalLength.toFloat()
            // Over-reading is clamped, e.g. readLength 1200 with totalLength 1000 gives 1.2,
            // reported as 1.
            return if (p > 1f) 1f else p
        }

    override fun toString(): String {
        return "ArticleDetailReadProgressInfo(width=$width, totalLength=$totalLength, readLength=$readLength, readProgress=$readProgress, readArea=$readArea)"
    }


}

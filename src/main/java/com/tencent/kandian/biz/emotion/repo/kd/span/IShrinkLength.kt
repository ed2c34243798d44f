/*
 * Reports an integer shrink length for a span or an emotion info object.
 */
package com.tencent.kandian.biz.emotion.repo.kd.span

interface IShrinkLength {
    fun getShrinkLength(): Int
}

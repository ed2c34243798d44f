/*
 * Produces an animation curve that oscillates and settles at 1.
 */
package com.tencent.rijvideo.biz.videofeeds.view

import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** Elastic overshoot interpolator with a decaying sine wave. */
internal object ElasticInterpolator : android.view.animation.Interpolator {
    override fun getInterpolation(v: Float): Float {
        val decay = 2.0.pow((-4 * v).toDouble())
        val newV = (v - 0.1f).toDouble()
        val sinVal = decay * sin(newV * (2.0 * PI) / 0.3)
        // At v = 0 this gives sqrt(1 - 0.866) ≈ 0.37; at v = 1, sin(6π) = 0, so the result is
        // exactly 1.
        return sqrt(sinVal + 1.0).toFloat()
    }
}

/*
 * Lets an implementer be switched into or out of immersive mode.
 */
package com.tencent.kandian.biz.main

interface IImmersive {
    fun setImmersive(immersive: Boolean)
}

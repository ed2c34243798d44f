/*
 * Contract for views that update their appearance for night or day mode.
 */
package com.tencent.tkd.topicsdk.skinnable

interface ISkinnableView {
    fun updateByTheme(isNightMode: Boolean)
}

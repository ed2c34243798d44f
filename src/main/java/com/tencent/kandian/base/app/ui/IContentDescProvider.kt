/*
 * Declares a readable and writable content description string.
 */
package com.tencent.kandian.base.app.ui

interface IContentDescProvider {
    fun getContentDescription(): String

    fun setContentDescription(desc: String)
}

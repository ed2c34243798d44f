/*
 * Receives item clicks with the clicked view, the item data, which may be null, and the position.
 */
package com.tencent.videocut.iconlist

import android.view.View

interface IconListCallback<T> {
    fun onClick(view: View, item: T?, pos: Int)
}

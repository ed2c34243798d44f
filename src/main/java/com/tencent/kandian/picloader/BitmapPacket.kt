/*
 * Holds an optional bitmap and its data source; key() supplies the packet's cache identity.
 */
package com.tencent.kandian.picloader

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource

open class BitmapPacket(var bitmap: Bitmap?, val dataSource: DataSource = DataSource.LOCAL) {
    open fun key(): Any {
        return this
    }
}

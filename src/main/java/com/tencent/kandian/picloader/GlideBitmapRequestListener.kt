/*
 * Maps Glide bitmap request events onto a BitmapRequestListener. A load failure, or a success with
 * a null bitmap, becomes onFail; a non-null bitmap becomes onSuccess. Both handlers return true,
 * which tells Glide the event is consumed, so it does not hand the bitmap or error drawable to the
 * request's target.
 */
package com.tencent.kandian.picloader

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GlideBitmapRequestListener(private val bitmapRequestListener: BitmapRequestListener) : RequestListener<Bitmap> {
  override fun onLoadFailed(e1: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
    bitmapRequestListener.onFail()
    return true
  }

  override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
    if (resource == null) {
      bitmapRequestListener.onFail()
    } else {
      bitmapRequestListener.onSuccess(resource)
    }
    return true
  }

}

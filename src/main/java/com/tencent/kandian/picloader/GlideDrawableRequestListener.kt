/*
 * Maps Glide drawable request events onto a DrawableRequestListener. A failure or a null resource
 * calls onFail; otherwise onSuccess receives the drawable. Returning true from both handlers marks
 * the event as consumed, so Glide does not set the resource or error drawable on the target
 * itself.
 */
package com.tencent.kandian.picloader

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GlideDrawableRequestListener(private val drawableRequestListener: DrawableRequestListener)
  : RequestListener<Drawable> {
  override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
    drawableRequestListener.onFail()
    return true
  }

  override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
    if (resource == null) {
      drawableRequestListener.onFail()
    } else {
      drawableRequestListener.onSuccess(resource)
    }
    return true
  }
}

/*
 * Glide target for drawables whose request bookkeeping, sizing and lifecycle methods all do
 * nothing. Subclasses are left to supply the remaining Target methods, onResourceReady and
 * onLoadFailed. Because setRequest discards the request and getRequest returns null, this target
 * never holds a request.
 */
package com.tencent.kandian.picloader

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target

abstract class PicLoaderTarget : Target<Drawable?> {

  override fun getRequest(): Request? {
    return null
  }

  override fun setRequest(request: Request?) {}
  override fun onLoadStarted(placeholder: Drawable?) {}
  override fun onLoadCleared(placeholder: Drawable?) {}
  /**
   * Never invokes the callback, so this class reports no size to Glide.
   */
  override fun getSize(cb: SizeReadyCallback) {}
  override fun removeCallback(cb: SizeReadyCallback) {}
  override fun onStart() {}
  override fun onStop() {}
  override fun onDestroy() {}
}

/*
 * Entry point for loads. with(context) builds a fresh PicLoader holding a Glide request manager
 * for that context. Each load overload starts a drawable request from a URL string, resource id,
 * bytes, file or any other model. Each loadBitmap overload does the same as a bitmap request. The
 * request builder comes back wrapped in a Creator or a BitmapCreator. When the context resolves to
 * a destroyed activity, no manager is stored, so every returned wrapper holds null and all of its
 * calls do nothing.
 */
package com.tencent.kandian.picloader

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.annotation.RawRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import java.io.File

class PicLoader private constructor() {

  /**
   * Assigned only inside with, and stays null when the resolved context is a destroyed activity.
   */
  private var mGlide: RequestManager? = null

  companion object {
    @NonNull
    fun with(@NonNull context: Context): PicLoader {
      val picLoader = PicLoader()
      var ctx = context
      // One wrapper level around an activity is removed (an activity is a wrapper itself and is
      // kept), and the context left decides the destroyed check and is the one passed to Glide.with.
      if (ctx is ContextWrapper && ctx !is Activity) {
        ctx = ctx.baseContext
      }
      // Contexts that are not activities count as not destroyed, so they always get a manager.
      var isDestroyed = false
      if (ctx is Activity) {
        isDestroyed = ctx.isDestroyed
      }
      // a destroyed activity gets no request manager
      val canUseGlide = !(ctx is Activity) || !isDestroyed
      if (canUseGlide) {
        picLoader.mGlide = Glide.with(ctx)
      }
      return picLoader
    }
  }

  @NonNull
  fun load(url: String?): Creator {
    return Creator(mGlide?.load(url))
  }

  @NonNull
  fun loadBitmap(url: String?): BitmapCreator {
    // asBitmap switches the builder's resource type to Bitmap before the model is set; with a null
    // manager the whole chain yields null.
    return BitmapCreator(mGlide?.asBitmap()?.load(url))
  }

  @NonNull
  fun load(@DrawableRes @RawRes resId: Int): Creator {
    return Creator(mGlide?.load(resId))
  }

  @NonNull
  fun loadBitmap(@DrawableRes @RawRes resId: Int): BitmapCreator {
    return BitmapCreator(mGlide?.asBitmap()?.load(resId))
  }

  @NonNull
  fun load(bytes: ByteArray?): Creator {
    return Creator(mGlide?.load(bytes))
  }

  @NonNull
  fun loadBitmap(bytes: ByteArray?): BitmapCreator {
    return BitmapCreator(mGlide?.asBitmap()?.load(bytes))
  }

  @NonNull
  fun load(file: File?): Creator {
    return Creator(mGlide?.load(file))
  }

  @NonNull
  fun loadBitmap(file: File?): BitmapCreator {
    return BitmapCreator(mGlide?.asBitmap()?.load(file))
  }

  /**
   * Catch-all overload for models that none of the typed overloads take, passed to Glide as given.
   */
  @NonNull
  fun load(model: Any?): Creator {
    return Creator(mGlide?.load(model))
  }

  @NonNull
  fun loadBitmap(model: Any?): BitmapCreator {
    return BitmapCreator(mGlide?.asBitmap()?.load(model))
  }
}

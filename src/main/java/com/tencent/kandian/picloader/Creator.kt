/*
 * Wraps a Glide drawable request builder in a chainable builder. Each option method forwards to
 * the wrapped builder and returns this, so calls can be chained. A terminal call then starts the
 * load: into, fetch or downloadOnly. Options therefore have to be set before that call. The
 * wrapped builder is null when PicLoader had no request manager; every call then goes through a
 * safe call and does nothing.
 */
package com.tencent.kandian.picloader

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestFutureTarget
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.io.File

/**
 * CheckResult is suppressed because every forwarded builder call's return value is dropped, and
 * the same wrapped builder is used for the rest of the chain.
 */
@SuppressLint("CheckResult")
class Creator internal constructor(private val picLoaderCreator: RequestBuilder<Drawable>?) {

  @NonNull
  fun apply(@NonNull requestOptions: RequestOptions): Creator {
    picLoaderCreator?.apply(requestOptions)
    return this
  }

  @NonNull
  fun diskCacheStrategy(@NonNull strategy: DiskCacheStrategy): Creator {
    picLoaderCreator?.diskCacheStrategy(strategy)
    return this
  }

  @NonNull
  fun placeholder(@Nullable drawable: Drawable?): Creator {
    picLoaderCreator?.placeholder(drawable)
    return this
  }

  @NonNull
  fun placeholder(@DrawableRes drawableId: Int): Creator {
    picLoaderCreator?.placeholder(drawableId)
    return this
  }

  @NonNull
  fun error(@DrawableRes drawableId: Int): Creator {
    picLoaderCreator?.error(drawableId)
    return this
  }

  @NonNull
  fun error(@NonNull drawable: Drawable): Creator {
    picLoaderCreator?.error(drawable)
    return this
  }

  @NonNull
  fun fit(): Creator {
    picLoaderCreator?.fitCenter()
    return this
  }

  @NonNull
  fun centerCrop(): Creator {
    picLoaderCreator?.centerCrop()
    return this
  }

  @NonNull
  fun atMostDownSample(): Creator {
    picLoaderCreator?.downsample(DownsampleStrategy.AT_MOST)
    return this
  }

  @NonNull
  fun resize(width: Int, height: Int): Creator {
    picLoaderCreator?.override(width, height)
    return this
  }

  /**
   * With isCenterCrop true, CenterCrop runs first and its output goes to the custom
   * transformation, both passed in one call; with false, only the custom transformation is passed.
   */
  @NonNull
  fun transform(transformation: PicLoaderTransformation, isCenterCrop: Boolean = false): Creator {
    if (isCenterCrop) {
      picLoaderCreator?.transform(CenterCrop(), transformation)
    } else {
      picLoaderCreator?.transform(transformation)
    }
    return this
  }

  @NonNull
  fun noGifAnimate(): Creator {
    picLoaderCreator?.dontAnimate()
    return this
  }

  @NonNull
  fun noPlaceholder(): Creator {
    return this
  }

  @NonNull
  fun listener(@NonNull requestListener: DrawableRequestListener): Creator {
    picLoaderCreator?.listener(GlideDrawableRequestListener(requestListener))
    return this
  }

  fun downloadOnly(callback: (File?) -> Unit) {
    // Both target dimensions are SIZE_ORIGINAL, so no target size is requested; the callback
    // receives the cached file on success or null on failure.
    picLoaderCreator?.downloadOnly(object : RequestFutureTarget<File>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
      override fun onLoadFailed(errorDrawable: Drawable?) {
        callback.invoke(null)
      }

      override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        callback.invoke(resource)
      }
    })
  }

  /**
   * When fadeIn is true, a 200 ms cross-fade is set on the builder before into, because the
   * transition has to be in place when the request starts.
   */
  fun into(imageView: ImageView, fadeIn: Boolean = true) {
    if (fadeIn) {
      picLoaderCreator?.transition(DrawableTransitionOptions.withCrossFade(200))
    }
    picLoaderCreator?.into(imageView)
  }

  fun fetch(requestListener: DrawableRequestListener) {
    // The listener is attached and the request is preloaded without a view; because the listener's
    // callbacks return true, the outcome reaches the caller only through it.
    picLoaderCreator?.listener(GlideDrawableRequestListener(requestListener))?.preload()
  }

  fun fetch() {
    picLoaderCreator?.preload()
  }

  /**
   * Preloads at the given width and height instead of the original size, so the cached result
   * matches that size.
   */
  fun fetch(w: Int, h: Int) {
    picLoaderCreator?.preload(w, h)
  }

}

/*
 * Wraps a nullable Glide bitmap request builder in a fluent API. Each option method forwards to
 * the builder and returns this so calls can be chained. A request ends with into, which shows the
 * result in an ImageView, or with fetch, which only preloads it. When the builder is null every
 * call does nothing. Options must be set before into or fetch, because those calls start the load.
 */
package com.tencent.kandian.picloader

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

/**
 * CheckResult is suppressed because the return value of each Glide call is dropped; chaining
 * relies on those calls changing picLoaderCreator itself.
 */
@SuppressLint("CheckResult")
class BitmapCreator(private val picLoaderCreator: RequestBuilder<Bitmap>?) {
    fun apply(requestOptions: RequestOptions): BitmapCreator {
        picLoaderCreator?.apply(requestOptions)
        return this
    }

    fun centerCrop(): BitmapCreator {
        picLoaderCreator?.centerCrop()
        return this
    }

    fun diskCacheStrategy(strategy: DiskCacheStrategy): BitmapCreator {
        picLoaderCreator?.diskCacheStrategy(strategy)
        return this
    }

    fun error(drawable: Drawable): BitmapCreator {
        picLoaderCreator?.error(drawable)
        return this
    }

    fun error(drawableId: Int): BitmapCreator {
        picLoaderCreator?.error(drawableId)
        return this
    }

    fun fetch() {
        picLoaderCreator?.preload()
    }

    /**
     * The listener is attached before preload so that it sees the outcome of this load.
     */
    fun fetch(requestListener: BitmapRequestListener) {
        picLoaderCreator?.listener(GlideBitmapRequestListener(requestListener))
        picLoaderCreator?.preload()
    }

    fun fit(): BitmapCreator {
        picLoaderCreator?.fitCenter()
        return this
    }

    fun into(imageView: ImageView, fadeIn: Boolean = true) {
        if (fadeIn) {
            // Without fadeIn no transition is set and the bitmap appears at once; with it, the
            // bitmap cross-fades in over 200 ms.
            picLoaderCreator?.transition(BitmapTransitionOptions.withCrossFade(200))
        }
        picLoaderCreator?.into(imageView)
    }

    fun listener(requestListener: BitmapRequestListener): BitmapCreator {
        picLoaderCreator?.listener(GlideBitmapRequestListener(requestListener))
        return this
    }

    fun noGifAnimate(): BitmapCreator {
        picLoaderCreator?.dontAnimate()
        return this
    }

    fun noPlaceholder(): BitmapCreator {
        return this
    }

    fun placeholder(drawable: Drawable?): BitmapCreator {
        picLoaderCreator?.placeholder(drawable)
        return this
    }

    fun placeholder(drawableId: Int): BitmapCreator {
        picLoaderCreator?.placeholder(drawableId)
        return this
    }

    fun resize(width: Int, height: Int): BitmapCreator {
        picLoaderCreator?.override(width, height)
        return this
    }

    fun transform(transformation: PicLoaderTransformation, isCenterCrop: Boolean = false): BitmapCreator {
        if (isCenterCrop) {
            // CenterCrop runs first, so the custom transformation receives the already-cropped
            // bitmap.
            picLoaderCreator?.transform(CenterCrop(), transformation)
        } else {
            picLoaderCreator?.transform(transformation)
        }
        return this
    }
}

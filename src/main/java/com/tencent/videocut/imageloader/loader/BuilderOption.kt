/*
 * Fluent wrapper around one Glide RequestBuilder. Each option method stores the builder Glide
 * returns back into requestBuilder and returns this, so calls chain on one object and later calls
 * build on earlier settings. Nothing is requested until one of the into methods runs.
 */
package com.tencent.videocut.imageloader.loader

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey

class BuilderOption<TranscodeType>(
    private var requestBuilder: RequestBuilder<TranscodeType>
) {
    /**
     * Same effect as override: both ask Glide for the given pixel size.
     */
    fun resize(width: Int, height: Int): BuilderOption<TranscodeType> {
        requestBuilder = requestBuilder.override(width, height)
        return this
    }

    fun signature(key: Any): BuilderOption<TranscodeType> {
        // Wrapping the key in ObjectKey adds it to the cache key, so a new value, such as a
        // changed version number, forces a fresh load instead of reusing a cached image.
        requestBuilder = requestBuilder.signature(ObjectKey(key))
        return this
    }

    fun override(width: Int, height: Int): BuilderOption<TranscodeType> {
        requestBuilder = requestBuilder.override(width, height)
        return this
    }

    fun load(url: String): BuilderOption<TranscodeType> {
        // Replaces whatever model the builder was created with.
        requestBuilder = requestBuilder.load(url)
        return this
    }

    fun centerCrop(): BuilderOption<TranscodeType> {
        requestBuilder = requestBuilder.centerCrop()
        return this
    }

    fun fitCenter(): BuilderOption<TranscodeType> {
        requestBuilder = requestBuilder.fitCenter()
        return this
    }

    fun centerInside() :BuilderOption<TranscodeType> {
        requestBuilder = requestBuilder.centerInside()
        return this
    }

    fun placeholder(@DrawableRes resourceId: Int): BuilderOption<TranscodeType> {
        requestBuilder = requestBuilder.placeholder(resourceId)
        return this
    }

    fun placeholder(drawable: Drawable): BuilderOption<TranscodeType> {
        requestBuilder = requestBuilder.placeholder(drawable)
        return this
    }

    fun error(@DrawableRes resourceId: Int): BuilderOption<TranscodeType> {
        requestBuilder = requestBuilder.error(resourceId)
        return this
    }

    // into one should in the end
    fun into(targetView: ImageView) {
        // Starts the request. Options set on this object afterwards do not affect it.
        requestBuilder.into(targetView)
    }

    // into one should in the end
    fun <Y : Target<TranscodeType>> into(target: Y) {
        requestBuilder.into(target)
    }
}

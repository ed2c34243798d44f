/*
 * Builds one image request for the host's image loader. The builder calls fill an
 * ImageLoaderOption and a target view, and load hands the context, path, view and option to the
 * loader in a single call. Settings made after load do not reach that request.
 */
package com.tencent.tkd.topicsdk.framework

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.tencent.tkd.topicsdk.TopicSDK
import com.tencent.tkd.topicsdk.interfaces.IImageLoader

/** A load request through the host's image loader: ImageLoader.with(context).size(w, h).view(v).load(path). */
class ImageLoader private constructor(private val context: Context, private val loader: IImageLoader) {

    private val option = IImageLoader.ImageLoaderOption()
    /**
     * Null unless view was called, and passed to the loader as it is.
     */
    private var imageView: ImageView? = null

    fun size(width: Int, height: Int) = apply {
        option.width = width
        option.height = height
    }

    fun radius(radius: Int) = apply { option.radius = radius }

    fun loading(drawable: Drawable) = apply { option.loading = drawable }

    fun error(drawable: Drawable) = apply { option.error = drawable }

    fun view(imageView: ImageView) = apply { this.imageView = imageView }

    fun load(path: String) {
        loader.load(context, path, imageView, option)
    }

    companion object {
        fun with(context: Context, loader: IImageLoader = TopicSDK.instance().topicSDKConfig.imageLoader) = ImageLoader(context, loader)
    }
}

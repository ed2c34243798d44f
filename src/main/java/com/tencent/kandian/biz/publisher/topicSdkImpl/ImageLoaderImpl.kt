/*
 * Turns the topic SDK's image requests into a single PicLoader request, applying size, error and
 * loading drawables, scale type and corner rounding from the option before binding the result to
 * the view.
 */
package com.tencent.kandian.biz.publisher.topicSdkImpl

import android.content.Context
import android.widget.ImageView
import com.tencent.kandian.picloader.PicLoader
import com.tencent.kandian.picloader.transformation.RoundImageTransformation
import com.tencent.tkd.topicsdk.interfaces.IImageLoader

class ImageLoaderImpl : IImageLoader {

    override fun load(context: Context, path: String, view: ImageView?, option: IImageLoader.ImageLoaderOption) {
        val creator = PicLoader.with(context).load(path)

        // Resizing needs both dimensions positive; an option of 0 by 200 skips resize and keeps
        // the source size.
        if (option.width > 0 && option.height > 0)
            creator.resize(option.width, option.height)

        option.error?.apply {
            creator.error(this)
        }

        option.loading?.apply {
            creator.placeholder(this)
        }

        option.scaleType?.apply {
            // Only FIT_CENTER maps to fit(); every other non-null scale type becomes centerCrop(),
            // and a null scale type applies neither.
            when (this) {
                ImageView.ScaleType.FIT_CENTER -> creator.fit()
                ImageView.ScaleType.CENTER_CROP -> creator.centerCrop()
                else -> creator.centerCrop()
            }
        }

        // 对图片进行圆角裁剪
        if (option.radius > 0) {
            // The integer radius becomes a float, so a radius of 12 rounds corners by 12.0.
            creator.transform(RoundImageTransformation(option.radius.toFloat()))
        }

        // With a null view the request is configured but never started, because into() is the only
        // call that triggers loading.
        view?.apply {
            creator.into(this)
        }
    }

}

/*
 * Loads an APNG from apngUrl into a URLDrawable sized to the view and shows it in the ImageView.
 * start() sets load options and a listener, then builds the drawable. onComplete is wired to
 * repeat events only after a successful load, while onFailed can fire from the load listener or
 * synchronously in start().
 */
package com.tencent.kandian.biz.common.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.tencent.image.ApngDrawable
import com.tencent.image.URLDrawable
import com.tencent.kandian.picloader.apng.ApngFactory
import com.tencent.kandian.picloader.apng.ApngOptions

/**
 * Apng 动画初始化和控制.
 *
 * @param view 显示动画的 ImageView.
 * @param apngUrl apng.png 资源路径.
 * @param loopCount 期望的循环轮次. 默认循环一次.
 * @param onComplete 完成回调.
 * @param onFailed 失败回调.
 * @param backgroundColor 背景色.
 */
class ApngAnimation(
    private val view: ImageView,
    private val apngUrl: String,
    private val loopCount: Int = 1,
    private val onComplete: (() -> Unit)? = null,
    private val onFailed: (() -> Unit)? = null,
    private val backgroundColor: Int = Color.TRANSPARENT
) {
    fun start() {
        val option = ApngOptions()
        option.loadingDrawable = ColorDrawable(Color.TRANSPARENT)
        // A view that has not been laid out yet reports 0 here.
        option.requestWidth = view.width
        option.requestHeight = view.height
        option.loop = loopCount
        option.loadListener = object : URLDrawable.URLDrawableListener {
            override fun onLoadFialed(p0: URLDrawable?, p1: Throwable?) {
                onFailed?.invoke()
            }

            override fun onLoadSuccessed(p0: URLDrawable) {
                val currDrawable = p0.currDrawable
                if (currDrawable is ApngDrawable) {
                    // The repeat listener only exists once the loaded drawable is an ApngDrawable,
                    // so completion is tracked only on that path.
                    currDrawable.setOnPlayRepeatListener { index ->
                        if (index >= loopCount) onComplete?.invoke()
                    }
                }
            }

            override fun onLoadCanceled(p0: URLDrawable?) {}

            override fun onLoadProgressed(p0: URLDrawable?, p1: Int) {}
        }
        val apngURLDrawable = ApngFactory().getApngURLDrawable(apngUrl, option)

        // Any other drawable type, or a null result, yields a null image, so onFailed runs, yet
        // the drawable is still set below.
        val image = when(val drawable = apngURLDrawable?.currDrawable) {
            is ApngDrawable -> drawable.image
            else -> null
        }
        if (image != null) {
            // Fills the current frame bitmap with backgroundColor.
            image.currentFrame?.eraseColor(backgroundColor)
        } else {
            onFailed?.invoke()
        }
        view.setImageDrawable(apngURLDrawable)
    }
}

/*
 * Computes the scaled size of an image and its centering offsets inside a view, for center-crop
 * and center-inside fitting; the Pair extensions take (width, height). Each function resolves a
 * few size relations directly, and otherwise rescales the image by one ratio and recurses once on
 * the new size. Results pass the new width, the new height and two halved differences from the
 * view size. A non-positive area on either side returns a default ScaleTypeResult.
 */
package com.tencent.videocut.utils

fun calculateCenterCrop(
    imageW: Int, imageH: Int, viewW: Int, viewH: Int
): ScaleTypeResult {
    if (imageW * imageH <= 0 || viewW * viewH <= 0) {
        return ScaleTypeResult()
    }
    val wRatio = viewW.toFloat() / imageW
    val hRatio = viewH.toFloat() / imageH

    return when {
        // 图片宽高都大于等于控件
        imageH >= viewH && imageW >= viewW -> {
            val newW = imageW
            val newH = imageH
            // shr(1) halves the overflow to center the image; for example, a 1080x1920 image in a
            // 720x1280 view keeps its size and gets offsets 180 and 320.
            ScaleTypeResult(newW, newH, (newW - viewW).shr(1), (newH - viewH).shr(1))
        }
        // 图片高大于控件，宽小于控件
        imageH >= viewH && imageW <= viewW -> {
            val newW = viewW
            val newH = (imageH * wRatio).toInt()
            ScaleTypeResult(newW, newH, 0, (newH - viewH).shr(1))
        }
        // 图片高小于控件，宽大于控件
        imageH <= viewH && imageW >= viewW -> {
            val newW = (imageW * hRatio).toInt()
            val newH = viewH
            ScaleTypeResult(newW, newH, (newW - viewW).shr(1), 0)
        }
        // 图片宽高都小于控件，按较大的比例放大后重新计算
        hRatio > wRatio -> {
            val newW = (imageW * hRatio).toInt()
            val newH = viewH
            calculateCenterCrop(newW, newH, viewW, viewH)
        }
        else -> {
            val newW = viewW
            val newH = (imageH * wRatio).toInt()
            calculateCenterCrop(newW, newH, viewW, viewH)
        }
    }
}

fun calculateCenterInside(
    imageW: Int,
    imageH: Int,
    viewW: Int,
    viewH: Int
): ScaleTypeResult {
    if (imageW * imageH <= 0 || viewW * viewH <= 0) {
        return ScaleTypeResult()
    }
    val wRatio = viewW.toFloat() / imageW
    val hRatio = viewH.toFloat() / imageH

    return when {
        imageH <= viewH && imageW <= viewW -> {
            val newW = imageW
            val newH = imageH
            // Here the offsets are negative; for example, a 200x100 image in a 400x400 view gives
            // -100 and -150.
            ScaleTypeResult(newW, newH, (newW - viewW).shr(1), (newH - viewH).shr(1))
        }
        imageH >= viewH && imageW <= viewW -> {
            val newW = (imageW * hRatio).toInt()
            val newH = viewH
            ScaleTypeResult(newW, newH, (newW - viewW).shr(1), 0)
        }
        imageH <= viewH && imageW >= viewW -> {
            val newW = viewW
            val newH = (imageH * wRatio).toInt()
            ScaleTypeResult(newW, newH, 0, (newH - viewH).shr(1))
        }

        // When both edges exceed the view, the image is scaled by the larger ratio and then refit
        // by recursion.
        hRatio > wRatio -> {
            calculateCenterInside((imageW * hRatio).toInt(), viewH, viewW, viewH)
        }

        else -> {
            calculateCenterInside(viewW, (imageH * wRatio).toInt(), viewW, viewH)
        }
    }
}

/**
 * The receiver is the image size and target is the view size, each as (width, height).
 */
fun Pair<Int, Int>.centerCrop(target: Pair<Int, Int>): ScaleTypeResult {
    return calculateCenterCrop(
        this.first,
        this.second,
        target.first,
        target.second
    )
}

fun Pair<Int, Int>.centerInside(target: Pair<Int, Int>): ScaleTypeResult {
    return calculateCenterInside(
        this.first,
        this.second,
        target.first,
        target.second
    )
}

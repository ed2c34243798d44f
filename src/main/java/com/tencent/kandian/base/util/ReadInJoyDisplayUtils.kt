/*
 * Works out suggested pixel sizes for feed, waterfall and video images from the current screen
 * width. It also decides whether an image view gets a static placeholder or a network load, based
 * on the wifi-only setting, the network state and the local cache. It formats second counts as
 * clock-style durations and converts between dp and px. Each size function reads the application
 * context's resources on every call, so the results follow the live display metrics.
 */
package com.tencent.kandian.base.util

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.util.Pair
import com.tencent.kandian.R
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.image.ImageManager
import com.tencent.kandian.base.net.NetworkManager
import com.tencent.kandian.base.view.widgets.KanDianUrlImageView
import com.tencent.kandian.biz.common.utils.RIJUserSettingUtils
import java.net.URL

object ReadInJoyDisplayUtils {
    const val TAG = "ReadInJoyDisplayUtils"

    /**
     * 省略号字符
     */
    const val ELLIPSIZE_END_CHAR = "…"

    /**
     * 根据屏幕宽度计算图片的建议尺寸。
     */
    fun getReadInJoyFeedsBigPictureSize(): Pair<Int, Int> {
        val context = KanDianApplication.runtime.appContext
        val resources = context.resources
        val width = resources.displayMetrics.widthPixels
        // Height is truncated, not rounded: a 1080 px wide screen gives 1080 x 606, since 1080 *
        // 0.562 = 606.96.
        val layoutParams = Pair(width, (width * 0.562f).toInt())
        return layoutParams
    }

    fun getReadInJoyFeedsSmallPictureSize(): Pair<Int, Int> {
        val context = KanDianApplication.runtime.appContext
        val res = context.resources
        // The 3 dp spacing is removed before splitting into three columns: at density 3 that is 9
        // px, so 1080 gives (1080 - 9) / 3 = 357. The height comes from a dimension resource and
        // does not follow the width.
        val width = (res.displayMetrics.widthPixels -
                ReadInJoyDisplayUtils.dp2px(3f, res)) / 3
        val height = res.getDimensionPixelSize(
            R.dimen.readinjoy_feed_multi_image_height
        )
        return Pair(width, height)
    }

    fun getReadInJoyWaterFallPictureSize169(): Pair<Int, Int> {
        val context = KanDianApplication.runtime.appContext
        val resources = context.resources
        // Each waterfall cell is half the screen width: 1080 gives 540, and 540 * 0.5625 = 303.75
        // truncates to 303.
        val width = (resources.displayMetrics.widthPixels * 0.5f).toInt()
        val layoutParams = Pair(width, (width * 0.5625f).toInt())
        return layoutParams
    }

    fun getReadInJoyWaterFallPictureSize916(): Pair<Int, Int> {
        val context = KanDianApplication.runtime.appContext
        val resources = context.resources
        val width = (resources.displayMetrics.widthPixels * 0.5f).toInt()
        // 540 * 1.7778 = 960.01, so the height is 960.
        val layoutParams = Pair(width, (width * 1.7778f).toInt())
        return layoutParams
    }

    fun getReadInJoyWaterFallPictureSize43(): Pair<Int, Int> {
        val context = KanDianApplication.runtime.appContext
        val resources = context.resources
        val width = (resources.displayMetrics.widthPixels * 0.5f).toInt()
        // 540 * 0.75 gives a height of 405.
        val layoutParams = Pair(width, (width * 0.75f).toInt())
        return layoutParams
    }

    fun getReadInJoyWaterFallPictureSize34(): Pair<Int, Int> {
        val context = KanDianApplication.runtime.appContext
        val resources = context.resources
        val width = (resources.displayMetrics.widthPixels * 0.5f).toInt()
        // Because the factor is 1.3333 and the result is truncated, 540 gives 719, not 720.
        val layoutParams = Pair(width, (width * 1.3333f).toInt())
        return layoutParams
    }

    fun getReadInJoyWaterFallPictureSize11(): Pair<Int, Int> {
        val context = KanDianApplication.runtime.appContext
        val resources = context.resources
        val width = (resources.displayMetrics.widthPixels * 0.5f).toInt()
        // Square cell: height equals the half-screen width.
        val layoutParams = Pair(width, width)
        return layoutParams
    }

    /**
     * 根据屏幕宽度计算图片的建议尺寸。
     */
    fun getReadInJoyVideoChannelCoverSize(): Pair<Int, Int> {
        val context = KanDianApplication.runtime.appContext
        val resources = context.resources
        val width = resources.displayMetrics.widthPixels
        // Same ratio as the waterfall 16:9 size but at full width: 1080 gives 607, whereas the
        // big-picture factor 0.562 gives 606.
        val layoutParams = Pair(width, (width * 0.5625f).toInt())
        return layoutParams
    }

    fun getReadInJoyTwoItemVideoCoverSize(): Pair<Int, Int> {
        val context = KanDianApplication.runtime.appContext
        val resources = context.resources
        val width = (resources.displayMetrics.widthPixels * 0.5f).toInt()
        // Produces the same size as getReadInJoyWaterFallPictureSize34.
        val layoutParams = Pair(width, (width * 1.3333f).toInt())
        return layoutParams
    }

    /**
     * 是否在wifi下才会下载图片
     */
    private fun isDownloadPicInWifiOnly(): Boolean {
        return RIJUserSettingUtils.isOnlyWifiShowImage()
    }

    /**
     * 是否需要显示图片的占位图，如果用户设置了2G/3G/4G下不显示图片并且当前网络环境非wifi，并且本地没有图片缓存，则需要显示占位图。
     */
    fun shouldShowPlaceHolder(
        picUrl: URL?
    ): Boolean {
        // A placeholder is needed only when all three hold: the wifi-only setting is on, wifi is
        // not connected, and the image is not already on local storage. In every other case it
        // returns false.
        if (isDownloadPicInWifiOnly() && !NetworkManager.get().isWifiConnected()) {
            if (!ImageManager.getInstance().isLocalFileExist(picUrl)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun configImage(
        imageView: KanDianUrlImageView,
        picUrl: URL?,
        context: Context
    ) {
        // @JvmStatic lets Java callers use this overload without INSTANCE; it defaults to the
        // non-black placeholder.
        configImage(imageView, picUrl, context, false)
    }

    /**
     * @param blackPlaceHolder 黑色占位图
     */
    fun configImage(
        imageView: KanDianUrlImageView,
        picUrl: URL?,
        context: Context,
        blackPlaceHolder: Boolean
    ) {
        // A null URL always shows the default drawable, even when a black placeholder was
        // requested.
        if (picUrl == null) {
            imageView.setImageResource(R.drawable.public_account_readinjoy_image_default)
            return
        }
        // This branch sets a static image only and never calls setImage, so nothing is fetched
        // while the placeholder rule holds.
        if (shouldShowPlaceHolder(picUrl)) {
            if (!blackPlaceHolder) {
                imageView.setImageResource(R.drawable.public_account_readinjoy_image_default)
            } else {
                imageView.setImageDrawable(ColorDrawable(context.resources.getColor(R.color.black)))
            }
        } else {
            // Both isRound branches set the default drawable as the placeholder and then load the
            // URL.
            if (!blackPlaceHolder) {
                if (imageView.isRound) {
                    imageView.setImagePlaceHolder(
                        context.resources.getDrawable(R.drawable.public_account_readinjoy_image_default)
                    ).setImage(picUrl)
                } else {
                    imageView.setImagePlaceHolder(
                        context.resources.getDrawable(R.drawable.public_account_readinjoy_image_default)
                    ).setImage(picUrl)
                }
            } else {
                // The background is also set to black, so black shows behind the image while it
                // loads.
                imageView.setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.black)))
                imageView.setImagePlaceHolder(
                    ColorDrawable(context.resources.getColor(R.color.black))
                ).setImage(picUrl)
            }
        }
    }

    fun getDisplayDuration(durationSec: Int, noZero: Boolean): String {
        // With noZero, zero or negative durations return an empty string instead of "00:00".
        return if (noZero && durationSec <= 0) {
            ""
        } else getDisplayDuration(durationSec)
    }

    fun getDisplayDuration(durationSec: Int): String {
        // Minutes are total minutes minus the whole hours: 3725 gives hour 1, minit 62 - 60 = 2,
        // sec 5, so "01:02:05". Under an hour, 125 gives "02:05".
        val hour = durationSec / 3600
        var minit: Int = durationSec / 60
        if (hour > 0) {
            minit -= hour * 60
        }
        val sec = durationSec % 60
        val minitStr: String
        minitStr = if (minit >= 10) {
            minit.toString() + ""
        } else {
            // Values below 10 get a leading zero so each field has two digits.
            String.format("0%d", *arrayOf<Any>(minit))
        }
        val secStr: String
        secStr = if (sec >= 10) {
            sec.toString() + ""
        } else {
            String.format("0%d", *arrayOf<Any>(sec))
        }
        val res: String
        if (hour > 0) {
            val hourStr: String
            hourStr = if (hour >= 10) {
                hour.toString() + ""
            } else {
                String.format("0%d", *arrayOf<Any>(hour))
            }
            res = String.format("%s:%s:%s", *arrayOf<Any>(hourStr, minitStr, secStr))
        } else {
            res = String.format("%s:%s", *arrayOf<Any>(minitStr, secStr))
        }
        return res
    }

    fun dp2px(dp: Float, res: Resources): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.75 is 8.25 +
        // 0.5 = 8.75, which gives 8.
        return if (dp == 0f) 0 else (dp * res.displayMetrics.density + 0.5f).toInt()
    }

    fun px2dp(px: Int, res: Resources): Float {
        // No rounding here: 300 px at density 3 returns 100.0f. Zero input returns 0f without
        // reading the density.
        return if (px == 0) 0f else px / res.displayMetrics.density
    }
}

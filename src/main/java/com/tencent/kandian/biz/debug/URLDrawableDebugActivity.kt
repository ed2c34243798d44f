/*
 * Debug screen that shows one sample image per view, each loaded a different way: a plain
 * URLDrawable, a URLImageView, an animated GIF, two APNG variants, a SharpP image and the first
 * photo on the device. All setup happens in onCreate after setContentView, because every view
 * lookup depends on the inflated layout. Remote images are handed to the image library as
 * drawables or URLs. The local photo is decoded on a file thread and then set on the UI thread.
 */
package com.tencent.kandian.biz.debug

import android.os.Bundle
import android.widget.ImageView
import com.tencent.image.URLDrawable
import com.tencent.image.URLImageView
import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.biz.common.utils.ApngAnimation
import com.tencent.kandian.log.QLog
import com.tencent.kandian.picloader.apng.ApngFactory
import com.tencent.kandian.picloader.apng.ApngOptions
import com.tencent.kandian.thread.fileThread
import com.tencent.kandian.thread.uiThread
import com.tencent.tkd.topicsdk.framework.showDebugToast
import com.tencent.tkd.topicsdk.mediaselector.MediaDataManager

class URLDrawableDebugActivity:BaseActivity() {
    companion object {
        private const val TAG = "UrlDrawableDebugActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_urldrawable_debug)

        val commonImageView = findViewById<ImageView>(R.id.commonImageView)
        commonImageView.setImageDrawable(
            URLDrawable.getDrawable(
                "https://img.example/pc/misc/files/20210526/beb4ae874d6044919d65c8bd828f52a2.jpg",
                URLDrawable.URLDrawableOptions.obtain()
            )
        )

        val urlImageView = findViewById<URLImageView>(R.id.urlImageView)
        urlImageView.setImageURL("https://img.example/pc/misc/files/20210528/a17fb0d9663b40e2a9666b75e7192b2b.png")

        val gifImageView = findViewById<ImageView>(R.id.gifImageView)
        // A separate options object is used so that enabling GIF playback does not change the
        // options given to the other views.
        val options = URLDrawable.URLDrawableOptions.obtain()
        options.mPlayGifImage = true
        gifImageView.setImageDrawable(
            URLDrawable.getDrawable(
                "https://img.example/pc/misc/nearby/nearby_heart.gif",
                options
            )
        )

        val apngImageView = findViewById<ImageView>(R.id.apngImageView)
        apngImageView.setImageDrawable(
            ApngFactory().getApngURLDrawable(
                "https://img.example/pc/misc/files/20210508/8067a47af26b4fd49b18ca83d7906d8d.png",
                ApngOptions()
            )
        )

        val apngImageView2 = findViewById<ImageView>(R.id.apngImageView2)
        // Plays the APNG three times, showing a debug toast when the three plays finish or when
        // loading fails, and starts immediately.
        val apng2 = ApngAnimation(
            apngImageView2,
            "https://img.example/pc/misc/files/20210202/54fa2ff5d2124007bcd6a11c95ce1f08.png",
            3,
            {showDebugToast("显示完成3次")},
            {showDebugToast("显示失败")}
            ).apply {
            start()
        }
        // Each tap calls start again on the same animation object, so the three-play run can be
        // repeated on demand.
        apngImageView2.setOnClickListener {
            apng2.start()
        }

        val sharpPImageView = findViewById<ImageView>(R.id.sharpPImageView)
        // The SharpP flag is set on its own options object, so the GIF and plain drawables above
        // keep their settings.
        val options2 = URLDrawable.URLDrawableOptions.obtain().apply {
            mUseSharpPImage = true
        }
        sharpPImageView.setImageDrawable(
            URLDrawable.getDrawable(
                "https://cover.example/public_cover/0/0-1622908817-55117161548E1B76134397627189A799_open_238_143/600?fmt=jpg&size=117&h=940&w=1677&ppv=1&busiType=3&tp=sharp",
                options2
            )
        )

        // Only the first photo in the returned list is shown; an empty list leaves the view
        // without an image.
        MediaDataManager.loadPhotos(this) { mediaList, _ ->
            val localImageFileImageView = findViewById<ImageView>(R.id.localImageFileImageView)
            if (mediaList.size > 0) {
                // The file decode runs on the file thread, and the view is updated only back on
                // the UI thread.
                fileThread {
                    val drawable = URLDrawable.getFileDrawable(mediaList[0].filePath, null)
                    // The drawable may be null, in which case the safe call logs the text null.
                    QLog.i(TAG, drawable?.status.toString())
                    uiThread {
                        localImageFileImageView.setImageDrawable(drawable)
                    }
                }
            }
        }
    }
}

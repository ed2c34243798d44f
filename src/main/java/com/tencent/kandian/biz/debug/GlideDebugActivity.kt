/*
 * Shows four images loaded through PicLoader on one screen. Two requests are bound straight to
 * their ImageViews with into. The other two are started with fetch, and their listeners put the
 * result into the view themselves. setContentView runs first because every findViewById below
 * needs the inflated layout.
 */
package com.tencent.kandian.biz.debug

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.picloader.BitmapRequestListener
import com.tencent.kandian.picloader.DrawableRequestListener
import com.tencent.kandian.picloader.PicLoader

class GlideDebugActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_glide_debug)

        val commonImageView = findViewById<ImageView>(R.id.commonImageView)
        // The placeholder drawable shows while loading, and the error drawable replaces it if the
        // load fails.
        PicLoader.with(this)
            .load("http://static.cdn.example/pc/misc/files/20210526/beb4ae874d6044919d65c8bd828f52a2.jpg")
            .placeholder(R.drawable.button_dialog_left_bg)
            .error(R.drawable.emoji_000)
            .into(commonImageView)

        val gifImageView = findViewById<ImageView>(R.id.gifImageView)
        // No placeholder or error drawable is set for this request.
        PicLoader.with(this)
            .load("https://static.cdn.example/pc/misc/nearby/nearby_heart.gif")
            .into(gifImageView)

        val bitmapCallbackImage = findViewById<ImageView>(R.id.bitmapCallbackImage)
        // loadBitmap with a BitmapRequestListener delivers a Bitmap. fetch has no target view, so
        // only onSuccess puts the image on screen.
        PicLoader.with(this)
            .loadBitmap("https://static.cdn.example/pc/misc/files/20210611/bb6721c6d0564eecbea391fc7a91b6d4.png")
            .listener(object : BitmapRequestListener {
                override fun onSuccess(resource: Bitmap) {
                    bitmapCallbackImage.setImageBitmap(resource)
                }

                // A failed load sets nothing, so the ImageView stays as it was.
                override fun onFail() {
                }
            })
            .fetch()

        val drawableCallbackImage = findViewById<ImageView>(R.id.drawableCallbackImage)
        // Same callback pattern, but load with a DrawableRequestListener yields a Drawable, set
        // with setImageDrawable.
        PicLoader.with(this)
            .load("https://static.cdn.example/pc/misc/files/20210609/05863329a1294eb08decf996a948469c.jpg")
            .listener(object : DrawableRequestListener {
                override fun onSuccess(resource: Drawable) {
                    drawableCallbackImage.setImageDrawable(resource)
                }

                // Failure is ignored here as well, and the view keeps its current content.
                override fun onFail() {
                }
            })
            .fetch()
    }
}

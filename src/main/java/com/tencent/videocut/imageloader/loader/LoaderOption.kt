/*
 * Holds a Glide RequestManager chosen once by whichever constructor is used, so the request
 * lifetime follows that activity, fragment, view or context. Each load call starts a new
 * BuilderOption from that same manager.
 */
package com.tencent.videocut.imageloader.loader

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

class LoaderOption {
    private val requestManager: RequestManager

    constructor(activity: Activity) {
        requestManager = Glide.with(activity)
    }

    constructor(fragment: Fragment) {
        requestManager = Glide.with(fragment)
    }

    constructor(context: Context) {
        requestManager = Glide.with(context)
    }

    constructor(view: View) {
        requestManager = Glide.with(view)
    }

    fun load(url: String?) = BuilderOption(requestManager.load(url))

    fun load(uri: Uri?) = BuilderOption(requestManager.load(uri))

    fun load(@RawRes @DrawableRes resourceId: Int) = BuilderOption(requestManager.load(resourceId))

    fun load(bmp: Bitmap?) = BuilderOption(requestManager.load(bmp))

    fun load(byteArray: ByteArray?) = BuilderOption(requestManager.load(byteArray))

    /**
     * Returns a bitmap builder with no model yet. Call load on the BuilderOption before into.
     */
    fun asBitmap() = BuilderOption(requestManager.asBitmap())
}

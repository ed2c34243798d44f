/*
 * Static entry point over Glide. Each with overload fixes the lifecycle scope by wrapping a
 * RequestManager in LoaderOption. The load shortcuts chain straight into a BuilderOption for a URL
 * or resource. The remaining methods cancel requests on an ImageView or empty Glide's caches.
 */
package com.tencent.videocut.imageloader

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.tencent.videocut.imageloader.loader.BuilderOption
import com.tencent.videocut.imageloader.loader.LoaderOption

object ImageLoader {

    /**
     * Shortcut for with(context).load(url). The caller still has to call into() before anything is
     * fetched.
     */
    fun load(context: Context, url: String?): BuilderOption<Drawable> {
        return with(context).load(url)
    }

    fun load(context: Context, @RawRes @DrawableRes resourceId: Int): BuilderOption<Drawable> {
        return with(context).load(resourceId)
    }

    fun load(fragment: Fragment, url: String?): BuilderOption<Drawable> {
        return with(fragment).load(url)
    }

    fun load(fragment: Fragment, @RawRes @DrawableRes resourceId: Int): BuilderOption<Drawable> {
        return with(fragment).load(resourceId)
    }

    fun with(context: Context): LoaderOption {
        return LoaderOption(context)
    }

    fun with(view: View): LoaderOption {
        return LoaderOption(view)
    }

    fun with(fragment: Fragment): LoaderOption {
        return LoaderOption(fragment)
    }

    fun with(activity: Activity): LoaderOption {
        return LoaderOption(activity)
    }

    fun clear(context: Context, imageView: ImageView) {
        Glide.with(context).clear(imageView)
    }

    fun clear(imageView: ImageView) {
        Glide.with(imageView).clear(imageView)
    }

    fun clear(fragment: Fragment, imageView: ImageView) {
        Glide.with(fragment).clear(imageView)
    }

    fun clear(activity: Activity, imageView: ImageView) {
        // Glide.with throws for a destroyed activity, so clearing is skipped in that case.
        if (!activity.isDestroyed) {
            Glide.with(activity).clear(imageView)
        }
    }

    fun clearMemoryCache(context: Context) {
        // Glide.get returns the app-wide instance, and clearMemory is meant to run on the main
        // thread.
        val glide = Glide.get(context)
        glide.clearMemory()
    }

    fun clearDiskCache(context: Context) {
        // Glide requires clearDiskCache to run on a background thread and throws when it is called
        // on the main thread.
        val glide = Glide.get(context)
        glide.clearDiskCache()
    }
}

/*
 * Loads a ResourceUnit into an ImageView through ImageLoader, binding the request to an Activity
 * or Fragment when the lifecycle owner is one and to the view otherwise. getBuilderOption picks
 * the load call by the unit's type and casts its value. loadIcon then layers an optional
 * placeholder, resize and scale type onto that request before targeting the view. clearLoading
 * uses the same owner selection to cancel a view's request.
 */
package com.tencent.videocut.iconlist

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Size
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.tencent.videocut.imageloader.ImageLoader
import com.tencent.videocut.imageloader.loader.BuilderOption
import com.tencent.videocut.imageloader.loader.LoaderOption

object IconLoader {
    private const val ASSET_PREFIX = "file:///android_asset/"

    fun clearLoading(lifecycleOwner: LifecycleOwner?, view: ImageView) {
        // Activity is checked before Fragment; any other owner, including null, falls back to the
        // view.
        when (lifecycleOwner) {
            is Activity -> ImageLoader.clear(lifecycleOwner, view)
            is Fragment -> ImageLoader.clear(lifecycleOwner, view)
            else -> ImageLoader.clear(view)
        }
    }

    fun loadIcon(lifecycleOwner: LifecycleOwner?, view: ImageView, res: ResourceUnit?, placeholder: Drawable? = null, resize: Size? = null, scaleType: ScaleType? = null) {
        // A null unit returns without touching the view, so whatever the view already shows stays.
        if (res == null) {
            return
        }
        // A null builder means the value did not match its declared type; the view is then blanked
        // instead of being left with an old image.
        getBuilderOption(lifecycleOwner, view, res)?.let { builderOption ->
            var newBuilderOption = builderOption
            placeholder?.let {
                newBuilderOption = newBuilderOption.placeholder(it)
            }
            resize?.let {
                newBuilderOption = newBuilderOption.resize(it.width, it.height)
            }
            // Each step keeps the option returned by the previous call, so placeholder, resize and
            // scale type accumulate on one request.
            newBuilderOption = scaleType?.let {
                addScaleType(newBuilderOption, it)
            } ?: newBuilderOption
            newBuilderOption.into(view)
        } ?: let {
            view.setImageBitmap(null)
        }
    }

    private fun getLoaderOption(lifecycle: LifecycleOwner?, view: ImageView): LoaderOption {
        return when (lifecycle) {
            is Activity -> ImageLoader.with(lifecycle)
            is Fragment -> ImageLoader.with(lifecycle)
            else -> ImageLoader.with(view)
        }
    }

    /**
     * Each branch uses a safe cast, so a value of the wrong class yields null rather than
     * throwing; PATH and URL share the same string load.
     */
    private fun getBuilderOption(lifecycle: LifecycleOwner?, view: ImageView, res: ResourceUnit): BuilderOption<Drawable>? {
        val resource = res.res
        return when (res.type) {
            ResourceTypeEnum.BITMAP -> (resource as? Bitmap)?.let {
                getLoaderOption(lifecycle, view).load(it)
            }
            ResourceTypeEnum.ASSETS_PATH -> (resource as? String)?.let {
                getLoaderOption(lifecycle, view).load(ASSET_PREFIX + it)
            }
            ResourceTypeEnum.BYTE_ARRAY -> (resource as? ByteArray)?.let {
                getLoaderOption(lifecycle, view).load(it)
            }
            ResourceTypeEnum.PATH, ResourceTypeEnum.URL -> (resource as? String)?.let {
                getLoaderOption(lifecycle, view).load(it)
            }
            ResourceTypeEnum.RES_ID -> (resource as? Int)?.let {
                getLoaderOption(lifecycle, view).load(it)
            }
            ResourceTypeEnum.URI -> (resource as? Uri)?.let {
                getLoaderOption(lifecycle, view).load(it)
            }
            else -> null
        }
    }

    private fun addScaleType(builderOption: BuilderOption<Drawable>, scaleType: ScaleType): BuilderOption<Drawable> {
        var newBuilderOption = builderOption
        // Only FIT_CENTER, CENTER_CROP and CENTER_INSIDE change the request; every other scale
        // type returns it unchanged.
        when (scaleType) {
            ScaleType.FIT_CENTER -> newBuilderOption = newBuilderOption.fitCenter()
            ScaleType.CENTER_CROP -> newBuilderOption = newBuilderOption.centerCrop()
            ScaleType.CENTER_INSIDE -> newBuilderOption = newBuilderOption.centerInside()
            else -> {
            }
        }
        return newBuilderOption
    }
}

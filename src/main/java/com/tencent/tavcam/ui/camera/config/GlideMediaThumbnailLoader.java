/*
 * Loads local media files into an ImageView as center-cropped, round-cornered thumbnails through
 * Glide, backing the picker's MediaThumbnailLoader contract. The file path is turned into a file
 * Uri. Placeholder, error drawable and memory-cache choice are passed through as request options.
 * The short overload fills in defaults and forwards to the sized variant.
 */
package com.tencent.tavcam.ui.camera.config;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.picker.protocal.MediaThumbnailLoader;
import com.tencent.tavcam.uibusiness.common.utils.DensityUtils;

import java.io.File;

public class GlideMediaThumbnailLoader implements MediaThumbnailLoader {

    @Override
    public void loadThumbnail(@NonNull Context context, @NonNull ImageView thumbnailView, String path, int width, int height,
                              @DrawableRes int placeHolder, @DrawableRes int errorRes) {
        // Forwards with the memory cache enabled and a 3 dp corner radius. The radius is converted
        // to pixels with the application context rather than the caller's context.
        loadThumbnail(context, thumbnailView, path, true, width, height, placeHolder, errorRes, DensityUtils.dp2px(App.getContext(), 3.0F));
    }

    @Override
    public void loadThumbnail(@NonNull Context context, @NonNull ImageView thumbnailView, String path, boolean useCacheMemory, @DrawableRes int placeHolder,
                              @DrawableRes int errorRes, int cornersRadius) {
        // Decodes as a Bitmap with no size override, so Glide sizes the request from the target
        // view. CenterCrop runs before RoundedCorners, so the corners are cut on the cropped frame
        // and land on the visible edges. skipMemoryCache takes the inverse of useCacheMemory.
        Glide.with(context)
                .asBitmap()
                .load(Uri.fromFile(new File(path)))
                .apply(
                        new RequestOptions()
                                .placeholder(placeHolder)
                                .error(errorRes)
                                .skipMemoryCache(!useCacheMemory)
                                .transforms(
                                        new CenterCrop(), new RoundedCorners(cornersRadius)
                                )
                )
                .into(thumbnailView);
    }

    @Override
    public void loadThumbnail(@NonNull Context context, @NonNull ImageView thumbnailView, String path, boolean useCacheMemory, int width, int height,
                              @DrawableRes int placeHolder, @DrawableRes int errorRes, int cornersRadius) {
        // Unlike the overload above, this one does not request a Bitmap. The decode is pinned to
        // width by height, and the request gets high priority so these thumbnails load ahead of
        // normal-priority requests.
        Glide
                .with(context)
                .load(Uri.fromFile(new File(path)))
                .apply(
                        new RequestOptions()
                                .override(width, height)
                                .placeholder(placeHolder)
                                .error(errorRes)
                                .skipMemoryCache(!useCacheMemory)
                                .priority(Priority.HIGH)
                                .transforms(new CenterCrop(), new RoundedCorners(cornersRadius))
                )
                .into(thumbnailView);
    }
}

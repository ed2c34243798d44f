/*
 * Picks the media-query provider for a picker screen by mapping the requested pick type to an
 * image-only, video-only or combined provider, each built from the same context and loader
 * manager.
 */
package com.tencent.tavcam.picker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;

import com.tencent.tavcam.picker.data.MediaPickType;
import com.tencent.tavcam.picker.provider.AllMediaDataProvider;
import com.tencent.tavcam.picker.provider.ImageDataProvider;
import com.tencent.tavcam.picker.provider.MediaDataProvider;
import com.tencent.tavcam.picker.provider.VideoDataProvider;

/**
 * 根据查询类型创建相应的 MediaDataProvider 的工厂类
 */

public class MediaDataProviderFactory {

    @NonNull
    public static MediaDataProvider getMediaDataProvider(@NonNull Context context, @NonNull LoaderManager loaderManager, @Nullable MediaPickType mediaPickType) {
        // A null pick type is treated as PickAll, so callers get the combined provider instead of
        // a switch on null, which would throw.
        if (mediaPickType == null) {
            mediaPickType = MediaPickType.PickAll;
        }
        switch (mediaPickType) {
            case PickImage:
                return new ImageDataProvider(context, loaderManager);
            case PickVideo:
                return new VideoDataProvider(context, loaderManager);
            case PickAll:
            // Any enum constant not listed above also falls through to the combined provider.
            default:
                return new AllMediaDataProvider(context, loaderManager);
        }
    }
}

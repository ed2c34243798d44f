/*
 * Configures the MediaDataProvider base with loader id 4, media type 0 and the external images
 * collection URI, the same URI ImageDataProvider returns. The context and loader manager pass
 * straight to the base.
 */
package com.tencent.tavcam.picker.provider;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;

/**
 * 所有媒体
 */
public class AllMediaDataProvider extends MediaDataProvider {

    //用来加载所有图片
    private static final Uri ALL_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    public AllMediaDataProvider(@NonNull Context context, @NonNull LoaderManager loaderManager) {
        super(context, loaderManager);
    }

    @Override
    public int getLoaderId() {
        // Loaders are keyed by id, so this differs from ImageDataProvider's 3 to keep them apart
        // in a shared LoaderManager.
        return 4;
    }

    @NonNull
    @Override
    public Uri getContentUri() {
        return ALL_URI;
    }

    @Override
    public int getMediaType() {
        return 0;
    }
}

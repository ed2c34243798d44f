/*
 * Configures the MediaDataProvider base for images with loader id 3, media type 2 and the external
 * images collection URI, passing the context and loader manager straight through.
 */
package com.tencent.tavcam.picker.provider;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;

/**
 * 图片数据
 */
public class ImageDataProvider extends MediaDataProvider {

    //用来加载所有图片
    private static final Uri IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    public ImageDataProvider(@NonNull Context context, @NonNull LoaderManager loaderManager) {
        super(context, loaderManager);
    }

    @Override
    public int getLoaderId() {
        // Kept distinct from AllMediaDataProvider's 4 and AlbumDataProvider's 1, so the loaders
        // stay separate if they share one LoaderManager.
        return 3;
    }

    @NonNull
    @Override
    public Uri getContentUri() {
        return IMAGE_URI;
    }

    @Override
    public int getMediaType() {
        return 2;
    }

}

/*
 * Points the media provider at the external video collection, with loader id 2 and media type 1.
 * The base constructor calls getContentUri and getMediaType before this class's instance fields
 * exist. getContentUri returns a static constant, so its value is already there at that point.
 */
package com.tencent.tavcam.picker.provider;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;

public class VideoDataProvider extends MediaDataProvider {

    private static final Uri VIDEO_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    public VideoDataProvider(@NonNull Context context, @NonNull LoaderManager loaderManager) {
        super(context, loaderManager);
    }

    @Override
    public int getLoaderId() {
        // LoaderManager keys loaders by id, so other providers sharing the same manager need
        // different ids.
        return 2;
    }

    @NonNull
    @Override
    public Uri getContentUri() {
        return VIDEO_URI;
    }

    @Override
    public int getMediaType() {
        return 1;
    }
}

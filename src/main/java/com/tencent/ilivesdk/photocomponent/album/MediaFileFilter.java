package com.tencent.ilivesdk.photocomponent.album;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * Which media an album page lists, by ordinal: 0 pictures and videos, 1 pictures, 2 videos.
 */
public class MediaFileFilter {
    /** The media store tables to read. */
    public final Uri[] contentUris;

    private MediaFileFilter(Uri... contentUris) {
        this.contentUris = contentUris;
    }

    public static MediaFileFilter filterOfOrdinal(int ordinal) {
        switch (ordinal) {
            case 1:
                return new MediaFileFilter(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            case 2:
                return new MediaFileFilter(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            default:
                return new MediaFileFilter(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        }
    }
}

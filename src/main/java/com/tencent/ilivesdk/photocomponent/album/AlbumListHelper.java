package com.tencent.ilivesdk.photocomponent.album;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the device's albums from the media store: the files of the filter's tables grouped by their bucket, newest
 * first, each with its count and newest file as cover.
 */
public class AlbumListHelper {
    private final Context context;
    private final MediaFileFilter filter;

    public AlbumListHelper(Context context, MediaFileFilter filter) {
        this.context = context;
        this.filter = filter;
    }

    /** At most maxCount albums. */
    public List<AlbumInfo> queryAlbumList(int maxCount) {
        Map<String, AlbumInfo> albums = new LinkedHashMap<>();
        String[] columns = {MediaStore.MediaColumns.BUCKET_ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                MediaStore.MediaColumns.DATA};
        for (Uri uri : filter.contentUris) {
            Cursor cursor = context.getContentResolver().query(uri, columns, null, null,
                    MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
            if (cursor == null) {
                continue;
            }
            try {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(0);
                    if (id == null) {
                        continue;
                    }
                    AlbumInfo album = albums.get(id);
                    if (album == null) {
                        if (albums.size() >= maxCount) {
                            continue;
                        }
                        album = new AlbumInfo();
                        album._id = id;
                        album.name = cursor.getString(1);
                        album.coverPath = cursor.getString(2);
                        albums.put(id, album);
                    }
                    album.mMediaFileCount++;
                }
            } finally {
                cursor.close();
            }
        }
        return new ArrayList<>(albums.values());
    }
}

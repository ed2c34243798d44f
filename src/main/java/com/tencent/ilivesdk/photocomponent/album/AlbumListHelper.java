/*
 * For each media store table the filter names, reads the bucket id, bucket name, path and modified
 * date of every file, and folds the rows into one AlbumInfo per bucket id. Each album counts its
 * files and keeps the path with the greatest date as its cover. Buckets found in several tables
 * merge into one album. The albums are then ordered by their newest file's date, descending, and
 * cut to maxCount.
 */
package com.tencent.ilivesdk.photocomponent.album;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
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
        // Insertion order is the order albums were first seen. Collections.sort is stable, so
        // albums with equal newest dates keep that order.
        Map<String, AlbumInfo> albums = new LinkedHashMap<>();
        // The newest date seen per bucket; it picks the cover and drives the sort.
        final Map<String, Long> newest = new HashMap<>();
        String[] columns = {MediaStore.MediaColumns.BUCKET_ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_MODIFIED};
        for (Uri uri : filter.contentUris) {
            Cursor cursor = context.getContentResolver().query(uri, columns, null, null,
                    MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
            if (cursor == null) {
                continue;
            }
            try {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(0);
                    // Rows without a bucket id belong to no album and are skipped.
                    if (id == null) {
                        continue;
                    }
                    long date = cursor.getLong(3);
                    AlbumInfo album = albums.get(id);
                    if (album == null) {
                        album = new AlbumInfo();
                        album._id = id;
                        album.name = cursor.getString(1);
                        albums.put(id, album);
                    }
                    Long known = newest.get(id);
                    // Within one table the rows come newest first, so the first row sets the
                    // cover. Suppose the image table gives a bucket date 100 and the video table
                    // later gives date 150: the cover becomes the video's path. An equal date
                    // keeps the earlier path.
                    if (known == null || date > known) {
                        album.coverPath = cursor.getString(2);
                        newest.put(id, date);
                    }
                    album.mMediaFileCount++;
                }
            } finally {
                // Closed in finally, so the cursor is released even when a read throws.
                cursor.close();
            }
        }
        List<String> ids = new ArrayList<>(albums.keySet());
        Collections.sort(ids, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                // b before a gives descending order. Neither get returns null, because every
                // album's date is stored when its first row is read.
                return Long.compare(newest.get(b), newest.get(a));
            }
        });
        List<AlbumInfo> result = new ArrayList<>();
        for (String id : ids) {
            // A maxCount of zero or less gives an empty list.
            if (result.size() >= maxCount) {
                break;
            }
            result.add(albums.get(id));
        }
        return result;
    }
}

/*
 * The query returns one row per media file, newest first, and loadInBackground folds it into a
 * MatrixCursor. In that cursor an "all media" row comes first, then one row per bucket in order of
 * each bucket's newest file, each with its file count and newest file as cover. The query cursor
 * is always closed before the result is built.
 */
package com.tencent.tavcam.picker;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.loader.content.CursorLoader;

import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.picker.data.AlbumData;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads the albums of the media library: a first "all media" row, then one row per bucket
 * (newest media first), with the columns AlbumData.valueOf reads.
 */
public class AlbumCursorLoader extends CursorLoader {
    private static final String[] COLUMNS = {AlbumData.COLUMN_ID, AlbumData.COLUMN_NAME, AlbumData.COLUMN_COUNT, AlbumData.COLUMN_COVER};
    /**
     * Kept in this order because loadInBackground reads by index: 0 bucket id, 1 bucket name, 2
     * file path.
     */
    private static final String[] PROJECTION = {
            MediaStore.Files.FileColumns.BUCKET_ID,
            MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATA,
    };

    private AlbumCursorLoader(@NonNull Context context, String selection, String[] selectionArgs) {
        // Newest first, so the first file seen in each bucket becomes that bucket's cover.
        super(context, MediaStore.Files.getContentUri("external"), PROJECTION, selection, selectionArgs,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
    }

    public static CursorLoader newInstance(@NonNull Context context) {
        return newInstance(context, true, true);
    }

    public static CursorLoader newInstance(@NonNull Context context, boolean images, boolean videos) {
        // With both types this gives "_size>0 and (media_type=1 or media_type=3)"; with images
        // only it gives "_size>0 and (media_type=1)".
        StringBuilder selection = new StringBuilder("_size>0 and (");
        if (images) {
            selection.append("media_type=").append(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        }
        if (videos) {
            selection.append(images ? " or " : "").append("media_type=").append(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        }
        selection.append(")");
        return new AlbumCursorLoader(context, selection.toString(), null);
    }

    @Override
    public Cursor loadInBackground() {
        Cursor media = super.loadInBackground();
        Map<String, Object[]> albums = new LinkedHashMap<>();
        int total = 0;
        String allCover = null;
        if (media != null) {
            try {
                while (media.moveToNext()) {
                    String id = media.getString(0);
                    String path = media.getString(2);
                    // The very first file is the newest of all, so it becomes the cover of the
                    // "all media" row.
                    if (allCover == null) {
                        allCover = path;
                    }
                    total++;
                    Object[] row = albums.get(id);
                    if (row == null) {
                        // The row holds id, name, count and cover; LinkedHashMap keeps buckets in
                        // the order they were first seen.
                        albums.put(id, new Object[]{id, media.getString(1), 1, path});
                    } else {
                        // The count is raised in place, so a bucket with three files ends with 3.
                        row[2] = (Integer) row[2] + 1;
                    }
                }
            } finally {
                media.close();
            }
        }
        // The extra capacity is for the "all media" row.
        MatrixCursor result = new MatrixCursor(COLUMNS, albums.size() + 1);
        // This row is added even when the query found nothing, and then has a total of 0 and a
        // null cover.
        result.addRow(new Object[]{AlbumData.ALL_ID, App.getContext().getString(R.string.tavcam_magic_picker_album), total, allCover});
        for (Object[] row : albums.values()) {
            result.addRow(row);
        }
        return result;
    }
}

package com.tencent.ilivesdk.photocomponent.album;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The files of one album from the media store, newest first.
 */
public class AlbumUtil {

    /** The album is its bucket id; its name is only shown. */
    public static List<LocalMediaInfo> getAlbumMedias(Context context, String albumId, String albumName,
                                                      MediaFileFilter filter) {
        List<LocalMediaInfo> medias = new ArrayList<>();
        List<Long> dates = new ArrayList<>();
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.DATE_MODIFIED};
        for (Uri uri : filter.contentUris) {
            Cursor cursor = context.getContentResolver().query(uri, columns,
                    MediaStore.MediaColumns.BUCKET_ID + "=?", new String[]{albumId},
                    MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
            if (cursor == null) {
                continue;
            }
            try {
                while (cursor.moveToNext()) {
                    LocalMediaInfo media = new LocalMediaInfo();
                    media.path = cursor.getString(0);
                    media.mMimeType = cursor.getString(1);
                    // a later table's file goes in among the earlier ones by its date
                    long date = cursor.getLong(2);
                    int at = dates.size();
                    while (at > 0 && dates.get(at - 1) < date) {
                        at--;
                    }
                    dates.add(at, date);
                    medias.add(at, media);
                }
            } finally {
                cursor.close();
            }
        }
        return medias;
    }
}

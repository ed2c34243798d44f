/*
 * Describes one album as a row of the album cursor reads it, with its id, display name, item count
 * and cover path. The id ALL_ID stands for the album of all media. valueOf builds an instance from
 * the cursor's current row, so the caller must move the cursor to a row first.
 */
package com.tencent.tavcam.picker.data;

import android.database.Cursor;

/**
 * One album (a MediaStore bucket) as AlbumCursorLoader lists it; the "all media" album has the
 * id ALL_ID.
 */
public class AlbumData {
    /**
     * isAll compares against this value. So any album whose id equals "-1" counts as the all-media
     * album.
     */
    public static final String ALL_ID = "-1";
    public static final String COLUMN_ID = "bucket_id";
    public static final String COLUMN_NAME = "bucket_display_name";
    public static final String COLUMN_COUNT = "count";
    public static final String COLUMN_COVER = "cover_path";

    private final String mId;
    private final String mDisplayName;
    private final int mCount;
    private final String mCoverPath;

    public AlbumData(String id, String displayName, int count, String coverPath) {
        mId = id;
        mDisplayName = displayName;
        mCount = count;
        mCoverPath = coverPath;
    }

    /** The album of the cursor's current row. */
    public static AlbumData valueOf(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks any of the
        // four columns, so a cursor from another query can't be read here.
        return new AlbumData(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME)),
                cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_COUNT)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_COVER)));
    }

    public boolean isAll() {
        return ALL_ID.equals(mId);
    }

    public String getId() {
        return mId;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public int getCount() {
        return mCount;
    }

    public String getCoverPath() {
        return mCoverPath;
    }
}

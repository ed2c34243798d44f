/*
 * Builds MediaStore queries over the external Files table for images, videos or both. newInstance
 * returns them as a CursorLoader on the fixed Files Uri, while getUpdateCursor runs them at once
 * against a Uri the caller supplies. Each path picks a projection, a selection with ? placeholders
 * and an argument array. The choice depends on the load mode and on whether an AlbumData is given
 * and reports isAll. Argument arrays must match their placeholders in count and order, and all
 * results are sorted newest-modified first.
 */
package com.tencent.tavcam.picker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.loader.content.CursorLoader;

import com.tencent.tavcam.base.common.utils.DeviceUtils;
import com.tencent.tavcam.picker.data.AlbumData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 负责查询图库内容
 */
public class MediaCursorLoader extends CursorLoader {
    /**
     * Load modes; any value other than LOAD_IMAGE or LOAD_VIDEO ends up in the LOAD_ALL branch
     * through the default case.
     */
    public static final int LOAD_ALL = 0;
    public static final int LOAD_VIDEO = 1;
    public static final int LOAD_IMAGE = 2;

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public @interface LoadMimeType {
    }

    /**
     * The Files table holds images, videos and other files alike, which is why the selections
     * below filter by media_type or mime type.
     */
    private static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");
    /**
     * A projection column, so the query becomes SELECT DISTINCT over every projected column; the
     * keyword is only valid at the start of the column list.
     */
    private static final String DISTINCT_DATA = "DISTINCT _data";
    /**
     * Leaves out zero-byte entries.
     */
    private static final String MEDIA_SIZE_SECTION = "_size>0";
    private static final String ORDER_BY = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC";

    /**
     * 照片支持类型
     */
    private static final String IMAGE_JPEG = "image/jpeg";
    private static final String IMAGE_JPG = "image/jpg";
    private static final String IMAGE_BMP = "image/bmp";
    private static final String IMAGE_PNG = "image/png";
    private static final String IMAGE_HEIF = "image/heif";
    private static final String IMAGE_HEIC = "image/heic";

    /**
     * Six ORed placeholders, bound by position to IMAGE_SUPPORT_TYPE_ARGS. The parentheses keep
     * the OR group together when it is ANDed with other terms.
     */
    private static final String IMAGE_SUPPORT_TYPE_SELECTION = "(" +
            MediaStore.Images.Media.MIME_TYPE + "=? or " +
            MediaStore.Images.Media.MIME_TYPE + "=? or " +
            MediaStore.Images.Media.MIME_TYPE + "=? or " +
            MediaStore.Images.Media.MIME_TYPE + "=? or " +
            MediaStore.Images.Media.MIME_TYPE + "=? or " +
            MediaStore.Images.Media.MIME_TYPE + "=?" + ")";

    /**
     * Order and count must match the six placeholders above; album queries repeat this list and
     * then add the album id.
     */
    private static final String[] IMAGE_SUPPORT_TYPE_ARGS = new String[]{
            IMAGE_JPEG,
            IMAGE_JPG,
            IMAGE_BMP,
            IMAGE_PNG,
            IMAGE_HEIF,
            IMAGE_HEIC
    };

    /**
     * 视频支持类型
     */
    private static final String VIDEO_MP4 = "video/mp4";
    private static final String VIDEO_3GPP = "video/3gpp";

    /**
     * Images.Media.MIME_TYPE is the shared mime_type column name, so it also works for videos
     * here; the two placeholders take VIDEO_SUPPORT_TYPE_ARGS.
     */
    private static final String VIDEO_SUPPORT_TYPE_SELECTION = "(" +
            MediaStore.Images.Media.MIME_TYPE + "=? or " +
            MediaStore.Images.Media.MIME_TYPE + "=?" + ")";

    private static final String[] VIDEO_SUPPORT_TYPE_ARGS = new String[]{
            VIDEO_MP4,
            VIDEO_3GPP
    };

    /**
     * SELECTION_ALL needs two type codes, and SELECTION_ALBUM_ALL needs those two followed by the
     * album id; the update variants drop the media_type test entirely.
     */
    private static final String SELECTION_ALL = "(media_type=? or media_type=?) and " + MEDIA_SIZE_SECTION;
    private static final String SELECTION_ALBUM_ALL = "(media_type=? or media_type=?) and  bucket_id=? and " + MEDIA_SIZE_SECTION;
    private static final String SELECTION_ALBUM_UPDATE_ALL = " bucket_id=? and " + MEDIA_SIZE_SECTION;
    private static final String SELECTION_UPDATE_ALL = MEDIA_SIZE_SECTION;
    /**
     * The media type codes are written into the string, so only the mime placeholders remain. With
     * MEDIA_TYPE_IMAGE = 1 this reads "_size>0 and media_type=1 and (mime_type=? or ... )".
     */
    private static final String SELECTION_IMAGE_ALL = MEDIA_SIZE_SECTION + " and media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " and " + IMAGE_SUPPORT_TYPE_SELECTION;
    private static final String SELECTION_VIDEO_ALL = MEDIA_SIZE_SECTION + " and media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + " and " + VIDEO_SUPPORT_TYPE_SELECTION;
    /**
     * Update selections omit media_type, so images and videos are picked out only by their mime
     * lists.
     */
    private static final String SELECTION_IMAGE_UPDATE_ALL = MEDIA_SIZE_SECTION + " and " + IMAGE_SUPPORT_TYPE_SELECTION;
    private static final String SELECTION_VIDEO_UPDATE_ALL = MEDIA_SIZE_SECTION + " and " + VIDEO_SUPPORT_TYPE_SELECTION;
    /**
     * bucket_id=? always comes last, so the album id is always the last argument.
     */
    private static final String SELECTION_ALBUM_IMAGE = MEDIA_SIZE_SECTION + " and media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " and " + IMAGE_SUPPORT_TYPE_SELECTION + " and bucket_id=?";
    private static final String SELECTION_ALBUM_IMAGE_SUPPORT = IMAGE_SUPPORT_TYPE_SELECTION + " and bucket_id=?";
    private static final String SELECTION_ALBUM_VIDEO = MEDIA_SIZE_SECTION + " and media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + " and " + VIDEO_SUPPORT_TYPE_SELECTION + " and bucket_id=?";
    private static final String SELECTION_ALBUM_VIDEO_SUPPORT = VIDEO_SUPPORT_TYPE_SELECTION + " and bucket_id=?";
    private static final String SELECTION_ALBUM_IMAGE_UPDATE = MEDIA_SIZE_SECTION + " and " + IMAGE_SUPPORT_TYPE_SELECTION + " and bucket_id=?";
    private static final String SELECTION_ALBUM_VIDEO_UPDATE = MEDIA_SIZE_SECTION + " and " + VIDEO_SUPPORT_TYPE_SELECTION + " and bucket_id=?";

    /**
     * some columns wrap with DISTINCT, must be placed in front
     */
    private static final String[] PROJECTION = {
            DISTINCT_DATA,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.Files.FileColumns.DURATION,

            MediaStore.Files.FileColumns.MIME_TYPE,
            "latitude",
            "longitude",
            MediaStore.Files.FileColumns.DATE_TAKEN,
            MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,

            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DURATION,
            MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME
    };

    /**
     * Chosen once when the class loads. When DeviceUtils.isTargetSDKMoreThanQ is true, column 0 is
     * _id instead of DISTINCT _data, so the cursor carries no file path and rows are not
     * de-duplicated.
     */
    private static final String[] PROJECTION_IMAGE = {
            DeviceUtils.isTargetSDKMoreThanQ() ? MediaStore.Files.FileColumns._ID : DISTINCT_DATA,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.HEIGHT};


    /**
     * Same choice as for images, with duration added for video.
     */
    private static final String[] PROJECTION_VIDEO = {
            DeviceUtils.isTargetSDKMoreThanQ() ? MediaStore.Files.FileColumns._ID : DISTINCT_DATA,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.Files.FileColumns.DURATION};

    /**
     * Image code first, then video, matching the two placeholders of SELECTION_ALL and the first
     * two of SELECTION_ALBUM_ALL.
     */
    private static final String[] SELECTION_ALL_ARGS = {
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
    };

    /**
     * Private; instances come only from newInstance, and the query runs when the loader is
     * started, not here.
     */
    private MediaCursorLoader(@NonNull Context context, @Nullable String[] projection, @NonNull String selection, @NonNull String[] selectionArgs) {
        super(context, QUERY_URI, projection, selection, selectionArgs, ORDER_BY);
    }

    /**
     * A null album queries the whole library; otherwise the album's isAll flag decides whether a
     * bucket_id filter is added. The query goes to params rather than QUERY_URI.
     */
    public static Cursor getUpdateCursor(@NonNull Context context, @NonNull Uri params, @Nullable AlbumData albumData, @MediaCursorLoader.LoadMimeType int mimeType) {
        if (albumData == null) {
            return getUpdateCursorAll(context, params, mimeType);
        } else {
            return getUpdateCursorAlbum(context, params, albumData, mimeType);
        }
    }

    /**
     * Example: LOAD_VIDEO with a non-all album whose id is "123" uses "_size>0 and (mime_type=? or
     * mime_type=?) and bucket_id=?" with the arguments video/mp4, video/3gpp, "123".
     */
    private static Cursor getUpdateCursorAlbum(@NonNull Context context, @NonNull Uri params, @NonNull AlbumData albumData, @MediaCursorLoader.LoadMimeType int mimeType) {
        String[] projection;
        String selection;
        String[] selectionArgs;
        switch (mimeType) {
            case LOAD_IMAGE:
                projection = PROJECTION_IMAGE;
                selection = albumData.isAll() ? SELECTION_IMAGE_UPDATE_ALL : SELECTION_ALBUM_IMAGE_UPDATE;
                // The six image types, written out again in placeholder order, then the album id
                // for bucket_id.
                selectionArgs = albumData.isAll() ? IMAGE_SUPPORT_TYPE_ARGS : new String[]{
                        IMAGE_JPEG,
                        IMAGE_JPG,
                        IMAGE_BMP,
                        IMAGE_PNG,
                        IMAGE_HEIF,
                        IMAGE_HEIC,
                        albumData.getId()};
                break;
            case LOAD_VIDEO:
                projection = PROJECTION_VIDEO;
                selection = albumData.isAll() ? SELECTION_VIDEO_UPDATE_ALL : SELECTION_ALBUM_VIDEO_UPDATE;
                selectionArgs = albumData.isAll() ? VIDEO_SUPPORT_TYPE_ARGS : new String[]{
                        VIDEO_MP4,
                        VIDEO_3GPP,
                        albumData.getId()};
                break;
            case LOAD_ALL:
            default:
                projection = PROJECTION;
                selection = albumData.isAll() ? SELECTION_UPDATE_ALL : SELECTION_ALBUM_UPDATE_ALL;
                // The all-album selection is only "_size>0" with no placeholders, hence null
                // arguments; otherwise the single id fills bucket_id.
                selectionArgs = albumData.isAll() ? null : new String[] {albumData.getId()};
                break;
        }
        // Runs synchronously on the calling thread, and ContentResolver.query can return null, for
        // example when no provider answers.
        return context.getContentResolver().query(params, projection, selection, selectionArgs, ORDER_BY);
    }

    private static Cursor getUpdateCursorAll(@NonNull Context context, @NonNull Uri params, @MediaCursorLoader.LoadMimeType int mimeType) {
        String[] projection;
        // In the LOAD_ALL branch selectionArgs stays null, so only the size filter applies and
        // the type filter does not.
        String selection = null;
        String[] selectionArgs = null;
        switch (mimeType) {
            // No bucket filter here, so the plain update selections and their type lists apply to
            // the whole library.
            case LOAD_IMAGE:
                projection = PROJECTION_IMAGE;
                selection = SELECTION_IMAGE_UPDATE_ALL;
                selectionArgs = IMAGE_SUPPORT_TYPE_ARGS;
                break;
            case LOAD_VIDEO:
                projection = PROJECTION_VIDEO;
                selection = SELECTION_VIDEO_UPDATE_ALL;
                selectionArgs = VIDEO_SUPPORT_TYPE_ARGS;
                break;
            case LOAD_ALL:
            default:
                projection = PROJECTION;
                selection = SELECTION_UPDATE_ALL;
                break;
        }
        // Same synchronous query as the album variant, and it may also return null.
        return context.getContentResolver().query(params, projection, selection, selectionArgs, ORDER_BY);
    }

    /**
     * Library-wide loader. Unlike the update queries, these selections also test media_type. For
     * example, LOAD_IMAGE binds six mime types to "_size>0 and media_type=1 and (...)".
     */
    public static CursorLoader newInstance(@NonNull Context context, @MediaCursorLoader.LoadMimeType int mimeType) {
        String[] projection;
        String selection;
        String[] selectionArgs;
        switch (mimeType) {
            case LOAD_IMAGE:
                projection = PROJECTION_IMAGE;
                selection = SELECTION_IMAGE_ALL;
                selectionArgs = IMAGE_SUPPORT_TYPE_ARGS;
                break;
            case LOAD_VIDEO:
                projection = PROJECTION_VIDEO;
                selection = SELECTION_VIDEO_ALL;
                selectionArgs = VIDEO_SUPPORT_TYPE_ARGS;
                break;
            case LOAD_ALL:
            default:
                projection = PROJECTION;
                selection = SELECTION_ALL;
                selectionArgs = SELECTION_ALL_ARGS;
                break;
        }
        return new MediaCursorLoader(context, projection, selection, selectionArgs);
    }

    /**
     * Album loader; an isAll album takes the same selections and arguments as the library-wide
     * newInstance.
     */
    public static CursorLoader newInstance(@NonNull Context context, @NonNull AlbumData albumData, @MediaCursorLoader.LoadMimeType int mimeType) {
        String[] projection;
        String[] selectionArgs;
        String selection;
        switch (mimeType) {
            case LOAD_IMAGE:
                projection = PROJECTION_IMAGE;
                selection = albumData.isAll() ? SELECTION_IMAGE_ALL : SELECTION_ALBUM_IMAGE;
                // Six image types in placeholder order, then the album id for the trailing
                // bucket_id.
                selectionArgs = albumData.isAll() ? IMAGE_SUPPORT_TYPE_ARGS : new String[]{
                        IMAGE_JPEG,
                        IMAGE_JPG,
                        IMAGE_BMP,
                        IMAGE_PNG,
                        IMAGE_HEIF,
                        IMAGE_HEIC,
                        albumData.getId()};
                break;
            case LOAD_VIDEO:
                projection = PROJECTION_VIDEO;
                selection = albumData.isAll() ? SELECTION_VIDEO_ALL : SELECTION_ALBUM_VIDEO;
                // Two video types, then the album id, matching SELECTION_ALBUM_VIDEO.
                selectionArgs = albumData.isAll() ? VIDEO_SUPPORT_TYPE_ARGS : new String[]{
                        VIDEO_MP4,
                        VIDEO_3GPP,
                        albumData.getId()};
                break;
            case LOAD_ALL:
            default:
                projection = PROJECTION;
                selection = albumData.isAll() ? SELECTION_ALL : SELECTION_ALBUM_ALL;
                // The three arguments follow "(media_type=? or media_type=?) and bucket_id=?":
                // image code, video code, then the album id.
                selectionArgs = albumData.isAll() ? SELECTION_ALL_ARGS : new String[]{
                        String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                        String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO),
                        albumData.getId()
                };
        }
        // The loader queries the fixed QUERY_URI, unlike getUpdateCursor, which takes its Uri from
        // the caller.
        return new MediaCursorLoader(context, projection, selection, selectionArgs);
    }
}

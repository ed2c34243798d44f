/*
 * Turns MediaStore cursor rows into TinLocalImageInfoBean entries and fills in their type,
 * duration and size. buildMediaData routes a row by a numeric selector to buildImageData,
 * buildVideoData or a per-row MIME check. Both builders first create the bean from a content URI
 * or file path in buildMediaDataFromCursor, then copy the MIME type, duration and dimensions from
 * the row. buildMediaMetadata can later refine a bean by reading the file itself: bitmap bounds
 * for images, or retriever metadata with rotation applied for videos.
 */
package com.tencent.tavcam.picker;

import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.common.utils.DeviceUtils;
import com.tencent.tavcam.base.common.utils.FileUtils;
import com.tencent.tavcam.base.common.utils.IOUtils;
import com.tencent.tavcam.base.common.utils.VideoUtils;
import com.tencent.tavcam.picker.data.TinLocalImageInfoBean;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class MediaPickerUtils {

    private static final String TAG = "MediaPickerUtils";
    private static final String TYPE_IMAGE = "image/";
    private static final String TYPE_VIDEO = "video/";

    /**
     * Reads only the image header to fill width and height without allocating pixels. Content
     * paths are opened through a read-only file descriptor, and a plain file is used when the path
     * is not a content path or no descriptor was obtained.
     */
    public static void buildImageMetadata(@NonNull TinLocalImageInfoBean tinLocalImageInfoBean) {
        FileDescriptor fileDescriptor = null;
        if (FileUtils.isContentPath(tinLocalImageInfoBean.getPath())) {
            fileDescriptor = FileUtils.getFileDesFromPath(tinLocalImageInfoBean.getPath(), "r");
        }
        File file = null;
        if (fileDescriptor == null) {
            file = new File(tinLocalImageInfoBean.getPath());
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag decodeStream returns no bitmap and only sets outWidth and outHeight.
        options.inJustDecodeBounds = true;
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        try {
            if (fileDescriptor == null) {
                fis = new FileInputStream(file);
            } else {
                fis = new FileInputStream(fileDescriptor);
            }
            bis = new BufferedInputStream(fis);
            BitmapFactory.decodeStream(bis, null, options);
            tinLocalImageInfoBean.mHeight = options.outHeight;
            tinLocalImageInfoBean.mWidth = options.outWidth;
        } catch (FileNotFoundException e) {
            Logger.w(TAG, e.getLocalizedMessage());
        } finally {
            // bis wraps fis, so bis is closed first; both calls are quiet, so either may still be
            // null when opening failed.
            IOUtils.closeQuietly(bis);
            IOUtils.closeQuietly(fis);
        }
    }

    /**
     * Dispatches on the bean's own kind; a bean that is neither an image nor a video is left
     * unchanged.
     */
    public static void buildMediaMetadata(@NonNull LocalSelectorMetaRetriever metaRetriever, @NonNull TinLocalImageInfoBean tinLocalImageInfoBean) {
        if (tinLocalImageInfoBean.isImage()) {
            buildImageMetadata(tinLocalImageInfoBean);
        } else if (tinLocalImageInfoBean.isVideo()) {
            buildVideoMetadata(metaRetriever, tinLocalImageInfoBean);
        }
    }

    @Nullable
    public static TinLocalImageInfoBean buildMediaData(@NonNull Cursor cursor, int mimeType) {
        // Selector 2 builds an image bean and 1 builds a video bean without checking the row. Any
        // other value decides per row from its MIME type column, so mixed queries must select that
        // column.
        if (mimeType == 2) {
            return MediaPickerUtils.buildImageData(cursor);
        } else if (mimeType == 1) {
            return MediaPickerUtils.buildVideoData(cursor);
        } else {
            return MediaPickerUtils.buildMediaDataFromMimeType(cursor);
        }
    }

    @Nullable
    private static TinLocalImageInfoBean buildMediaDataFromCursor(@NonNull Cursor cursor) {
        TinLocalImageInfoBean tinLocalImageInfoBean = null;
        // On the newer target SDK the bean is keyed by a content URI built from the row id. The
        // video collection is used when the row's MIME type starts with "video/", and the images
        // collection otherwise, including when the MIME type is null; for example, id 42 with
        // "video/mp4" gives the video external URI with /42 appended.
        if (DeviceUtils.isTargetSDKMoreThanQ()) {
            long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
            String rowMimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE));
            tinLocalImageInfoBean = TinLocalImageInfoBean.create(ContentUris.withAppendedId(
                    rowMimeType != null && rowMimeType.startsWith(TYPE_VIDEO)
                            ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id));
        } else {
            // Older targets use the raw file path from the DATA column instead.
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
            tinLocalImageInfoBean = TinLocalImageInfoBean.create(path);
        }
        return tinLocalImageInfoBean;
    }

    @Nullable
    private static TinLocalImageInfoBean buildMediaDataFromMimeType(@NonNull Cursor cursor) {
        String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE));
        if (mimeType.startsWith(TYPE_IMAGE)) {
            return buildImageData(cursor);
        } else if (mimeType.startsWith(TYPE_VIDEO)) {
            return buildVideoData(cursor);
        }
        // Rows that are neither image nor video yield null, which callers must skip.
        return null;
    }

    @Nullable
    public static TinLocalImageInfoBean buildVideoData(@NonNull Cursor cursor) {
        // A video bean gets a trim range covering the whole clip, and the row is dropped (null)
        // when no positive duration can be found.
        TinLocalImageInfoBean tinLocalImageInfoBean = buildMediaDataFromCursor(cursor);
        if (tinLocalImageInfoBean == null) {
            return null;
        }
        tinLocalImageInfoBean.mediaType = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        tinLocalImageInfoBean.mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.MIME_TYPE));
        // Some rows lack the duration column or fail to read it; the exception is swallowed so the
        // file-based fallback below can run.
        try {
            tinLocalImageInfoBean.mDuration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION));
        } catch (Exception ignore) {

        }
        // A zero or negative duration from the cursor is replaced by one read from the file
        // itself.
        if (tinLocalImageInfoBean.mDuration <= 0) {
            Logger.i(TAG, "buildMediaData cursor get mDuration <= 0");
            tinLocalImageInfoBean.mDuration = VideoUtils.getDurationImmediately(tinLocalImageInfoBean.getPath());
        }
        // If there is still no positive duration, the row is rejected rather than producing a clip
        // with an empty range.
        if (tinLocalImageInfoBean.mDuration <= 0) {
            Logger.e(TAG, "buildMediaData: duration <= 0");
            return null;
        }
        // The range starts at 0 and ends at the full duration; for example, a 5000 ms clip gets
        // start 0 and end 5000.
        tinLocalImageInfoBean.mStart = 0;
        tinLocalImageInfoBean.mEnd = tinLocalImageInfoBean.mDuration;
        tinLocalImageInfoBean.mWidth = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.WIDTH));
        tinLocalImageInfoBean.mHeight = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.HEIGHT));
        return tinLocalImageInfoBean;
    }

    /**
     * Overwrites the cursor values with what the retriever reads from the file. The MIME type is
     * replaced only when the retriever returns one, and the size only when both width and height
     * are present.
     */
    public static void buildVideoMetadata(@NonNull LocalSelectorMetaRetriever metaRetriever, @NonNull TinLocalImageInfoBean tinLocalImageInfoBean) {
        try {
            metaRetriever.setDataSource(tinLocalImageInfoBean.getPath());
            String mimeType = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            String rotation = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            String widthStr = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightStr = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (mimeType != null) {
                tinLocalImageInfoBean.mimeType = mimeType;
            }
            if (widthStr != null && heightStr != null) {
                // For a rotation of 90 or 270 degrees, width and height are swapped so the stored
                // size matches the displayed orientation; for example, a 1920x1080 stream rotated
                // 90 becomes width 1080 and height 1920.
                if (rotation != null && (rotation.equals("90") || rotation.equals("270"))) {
                    tinLocalImageInfoBean.mHeight = Integer.parseInt(widthStr);
                    tinLocalImageInfoBean.mWidth = Integer.parseInt(heightStr);
                } else {
                    tinLocalImageInfoBean.mHeight = Integer.parseInt(heightStr);
                    tinLocalImageInfoBean.mWidth = Integer.parseInt(widthStr);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "buildVideoMeta error,", e);
        }
    }

    /**
     * Unlike buildVideoData, no duration column is read; images get a fixed length so they can be
     * placed like clips.
     */
    public static TinLocalImageInfoBean buildImageData(@NonNull Cursor cursor) {
        TinLocalImageInfoBean tinLocalImageInfoBean = buildMediaDataFromCursor(cursor);
        if (tinLocalImageInfoBean == null) {
            return null;
        }
        tinLocalImageInfoBean.mediaType = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        tinLocalImageInfoBean.mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE));
        //类型为照片时，时长统一为 2s
        tinLocalImageInfoBean.mDuration = 2000L;
        tinLocalImageInfoBean.mStart = 0;
        tinLocalImageInfoBean.mEnd = 2000L;
        // Width and height come from the row and may be refined later by buildImageMetadata.
        tinLocalImageInfoBean.mWidth = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.WIDTH));
        tinLocalImageInfoBean.mHeight = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.HEIGHT));
        return tinLocalImageInfoBean;
    }
}

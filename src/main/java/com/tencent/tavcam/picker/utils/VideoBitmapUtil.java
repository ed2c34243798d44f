/*
 * Reads the rotation angle of an image file from its EXIF orientation tag. Any failure, or an
 * empty path, yields 0 degrees.
 */
package com.tencent.tavcam.picker.utils;

import android.media.ExifInterface;
import android.text.TextUtils;

import com.tencent.tavcam.base.common.log.Logger;

public class VideoBitmapUtil {
    private static final String TAG = "VideoBitmapUtil";

    /**
     * Returns 0 for a null or empty path and for any exception while opening or reading the file,
     * so callers cannot tell a failure from an unrotated file.
     */
    public static int getDegree(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            return getDegreeFromOrientation(exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED));
        } catch (Exception e) {
            Logger.e(TAG, e);
            return 0;
        }
    }

    /**
     * Only the three pure rotation values map to a non-zero angle; the mirrored orientations,
     * undefined and every other value all give 0.
     */
    public static int getDegreeFromOrientation(int orientation) {
        int degree;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;
            default:
                degree = 0;
                break;
        }
        return degree;
    }
}

/*
 * Decodes, rotates, scales, crops and saves Android bitmaps, mostly from file paths or content
 * paths. The usual flow is a bounds-only decode to learn the image size, then
 * calculateInSampleSize or an integer ratio to choose inSampleSize, then a full decode through
 * decodeFileWithBuffer. After that the bitmap is rotated from EXIF data if needed, then scaled
 * with a Matrix and optionally center-cropped. Several methods recycle the bitmap they are given
 * and return a new one, so callers must drop their old reference. Out-of-memory failures are
 * caught and turned into null or into a retry with a larger sample size.
 */
package com.tencent.tavcam.base.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import com.tencent.tavcam.base.common.log.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

@SuppressWarnings("unused")
public class BitmapUtils {
    private static final String TAG = "BitmapUtils";

    /**
     * A bounds-only decode reads just the image header, so the small buffer is enough; full
     * decodes use the larger 8 KB buffer.
     */
    public final static int BUFFER_SIZE_DECODE_BOUND = 1024 * 2;
    public final static int BUFFER_SIZE_DECODE_BITMAP = 1024 * 8;

    /**
     * Needs options already filled by a bounds-only decode. With 4000x1000 and req 1000x1000,
     * height does not exceed 1000 but width does, so the start is min(round(1), round(4)) = 1.
     * Then 4,000,000 pixels is over the 2,000,000 cap, so the loop raises it to 2 (1,000,000
     * pixels). A non-positive requested side always yields 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (reqWidth > 0 && reqHeight > 0) {
            if (height > reqHeight || width > reqWidth) {
                inSampleSize = Math.min(Math.round((float) height / (float) reqHeight),
                        Math.round((float) width / (float) reqWidth));
                // Keep the decoded pixel count at most twice the requested one
                final float totalPixels = width * height;
                final float totalReqPixelsCap = reqWidth * reqHeight * 2;

                while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                    inSampleSize++;
                }
            }
        }
        return inSampleSize;
    }

    /**
     * Type 1 keeps a horizontally centered window of reqWidth columns, starting at row 0. Type 2
     * keeps a vertically centered window of reqHeight rows, starting at column 0. Any other type
     * returns the input untouched. After a successful crop the input is recycled. If createBitmap
     * runs out of memory, null is returned and the input is left as it was.
     */
    public static Bitmap clipBitmap(Bitmap bitmap, int reqWidth, int reqHeight, int type) {
        Bitmap result = null;
        try {
            switch (type) {
                case 1:
                    result = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - reqWidth) / 2, 0,
                            reqWidth, reqHeight);
                    recycle(bitmap);
                    bitmap = result;
                    break;
                case 2:
                    result = Bitmap.createBitmap(bitmap, 0, (bitmap.getHeight() - reqHeight) / 2,
                            reqWidth, reqHeight);
                    recycle(bitmap);
                    bitmap = result;
                    break;
                default:
                    break;
            }
            result = bitmap;
        } catch (OutOfMemoryError e) {
            Logger.e(TAG, "catch out of mem clipBitmap", e);
        }
        return result;
    }

    /**
     * Content paths are opened through a file descriptor, other paths as plain files; if no stream
     * can be opened, the result is null. Exceptions are logged and give null. OutOfMemoryError is
     * not an Exception, so it escapes to the caller; the retryOptionBitmap methods depend on that.
     * The stream is always closed in the finally block.
     */
    public static Bitmap decodeFileWithBuffer(String path, BitmapFactory.Options opts) {
        FileInputStream bitmapSrcInputStream = null;
        Bitmap result = null;
        try {
            if (FileUtils.isContentPath(path)) {
                FileDescriptor fileDesFromPath = FileUtils.getFileDesFromPath(path, "r");
                if (fileDesFromPath != null) {
                    bitmapSrcInputStream = new FileInputStream(fileDesFromPath);
                }
            } else {
                bitmapSrcInputStream = new FileInputStream(path);
            }

            if (bitmapSrcInputStream == null) {
                if (bitmapSrcInputStream != null) {
                    try {
                        bitmapSrcInputStream.close();
                    } catch (IOException e) {
                        Logger.e(TAG, e.toString());
                    }
                }
                return null;
            }

            // For a bounds-only decode the returned bitmap is null, and the size lands in
            // opts.outWidth/outHeight.
            if (null != opts && opts.inJustDecodeBounds) {
                result = BitmapFactory.decodeStream(new BufferedInputStream(bitmapSrcInputStream, BUFFER_SIZE_DECODE_BOUND), null, opts);
            } else {
                result = BitmapFactory.decodeStream(new BufferedInputStream(bitmapSrcInputStream, BUFFER_SIZE_DECODE_BITMAP), null, opts);
            }

        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        } finally {
            if (bitmapSrcInputStream != null) {
                try {
                    bitmapSrcInputStream.close();
                } catch (IOException ex) {
                    Logger.e(TAG, ex.toString());
                }
            }
        }
        return result;
    }

    /**
     * Any IOException or OutOfMemoryError is printed and gives null; the asset stream is closed
     * either way.
     */
    public static Bitmap decodeFromAssets(Context context, String path) {
        InputStream is = null;
        Bitmap result = null;
        try {
            is = context.getAssets().open(path);
            result = BitmapFactory.decodeStream(is);
        } catch (IOException | OutOfMemoryError e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * The first decodeFile only fills outWidth/outHeight, which calculateInSampleSize needs before
     * the real decode. On OutOfMemoryError the sample size is doubled and the file is decoded once
     * more. That second call is not guarded, so a further OutOfMemoryError or exception reaches
     * the caller.
     */
    public static Bitmap decodeFromFile(String path, int reqWidth, int reqHeight) {
        /* First decode with inJustDecodeBounds=true to check dimensions */
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;

        options.inPreferQualityOverSpeed = true;

        Bitmap result = null;
        try {
            result = BitmapFactory.decodeFile(path, options);
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        } catch (OutOfMemoryError ex) {
            Logger.e(TAG, ex.toString());
            options.inSampleSize *= 2;
            result = BitmapFactory.decodeFile(path, options);
        }
        return result;
    }

    /**
     * If the EXIF rotation is 0, the decoded bitmap is returned unchanged. Otherwise the rotated
     * copy replaces it and the unrotated one is recycled. If rotating throws, the unrotated bitmap
     * is returned instead.
     */
    public static Bitmap decodeFromGallery(String path, int reqWidth, int reqHeight) {
        Bitmap result = decodeFromFile(path, reqWidth, reqHeight);
        int rotate = BitmapUtils.getPictureRotate(path);

        if (0 == rotate) {
            return result;
        }

        try {
            Bitmap tempBmp = BitmapUtils.rotateBitmap(rotate, result);
            result.recycle();
            result = tempBmp;
        } catch (Exception | OutOfMemoryError e) {
            Logger.w(TAG, e.toString());
        }

        return result;
    }

    /**
     * Returns null for a null Resources or a non-positive id. The image is decoded at full size,
     * because inSampleSize is fixed at 1, and any error or OutOfMemoryError gives null.
     */
    public static Bitmap decodeFromResource(Resources res, int resId) {
        Bitmap result = null;

        if (res == null) {
            return null;
        }

        if (resId <= 0) {
            return null;
        }

        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(res, resId, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;

            result = BitmapFactory.decodeResource(res, resId, options);
        } catch (OutOfMemoryError err) {
            err.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * 通过规定的高宽适配图片
     *
     * @param fit_imageWidth  原始图片宽度
     * @param fit_imageHeight 原始图片高度
     * @param reqWidth        requier 的宽度
     * @param reqHeight       requier的高度
     * @param rotate          对图片要进行的旋转
     */
    public static Bitmap getBitmapWithSize(String path, int fit_imageWidth, int fit_imageHeight, int reqWidth, int reqHeight, int rotate) {
        // The given width and height are taken as the source size without being checked against
        // the file. With 4000x3000 and req 1080x1920, the integer ratios are 3 and 1, so
        // inSampleSize is 1.
        if (!FileUtils.exists(path)) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;

        int scale = Math.min(fit_imageWidth / reqWidth, fit_imageHeight / reqHeight);
        options.inSampleSize = scale < 1 ? 1 : scale;

        Bitmap resBitmap = retryOptionBitmap(options, path, true);
        if (resBitmap == null) {
            return null;
        }

        if (rotate != 0) {
            // getRotateBitmap recycles the unrotated bitmap and returns null if rotating fails,
            // which the next check handles.
            resBitmap = getRotateBitmap(resBitmap, rotate);
        }

        if (resBitmap == null) {
            return null;
        }

        // Already at the requested size, no scaling or clipping needed
        if (resBitmap.getWidth() == reqWidth && resBitmap.getHeight() == reqHeight) {
            return resBitmap;
        }

        // scaleAndClipBitmap recycles resBitmap and returns a new bitmap of the requested size, or
        // null on OutOfMemoryError.
        return scaleAndClipBitmap(resBitmap, reqWidth, reqHeight);
    }

    /**
     * 函数功能：检测图片旋转角度
     */
    public static int getPictureRotate(String pathName) {
        // Only the three plain rotation tags map to 90, 180 or 270. Normal, mirrored or transposed
        // orientations, missing tags and read errors all give 0.
        int degree = 0;
        try {
            ExifInterface exifInterface = null;

            if (FileUtils.isContentPath(pathName)) {
                FileDescriptor fileDesFromPath = FileUtils.getFileDesFromPath(pathName, "r");
                if (fileDesFromPath != null) {
                    exifInterface = new ExifInterface(fileDesFromPath);
                }
            }

            // Covers plain file paths, and content paths whose descriptor could not be opened;
            // those fall back to reading the path string.
            if (exifInterface == null) {
                exifInterface = new ExifInterface(pathName);
            }

            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return degree;
    }

    /**
     * The input is recycled whether or not rotation succeeds, so on OutOfMemoryError the caller
     * gets null and has lost the original.
     */
    public static Bitmap getRotateBitmap(Bitmap orgBitmap, int orientation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        Bitmap result = null;
        try {
            result = Bitmap.createBitmap(orgBitmap, 0, 0, orgBitmap.getWidth(), orgBitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            Logger.e(TAG, "catch out of mem getRotateBitmap", e);
        }
        recycle(orgBitmap);
        return result;
    }

    /**
     * Returns true only when this call actually recycled the bitmap; null or already-recycled
     * input gives false.
     */
    public static boolean recycle(Bitmap bitmap) {
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
            return true;
        }
        return false;
    }

    /**
     * 有 retry 机制，内存不足时可再试一次。
     */
    public static Bitmap retryMatrixBitmap(Bitmap bitmap, int reqWidth, int reqHeight, Matrix matrix, boolean hasRetry) {
        Bitmap result = null;
        try {
            result = Bitmap.createBitmap(bitmap, 0, 0, reqWidth, reqHeight, matrix, true);
        } catch (OutOfMemoryError e) {
            Logger.e(TAG, "catch out of mem Matrix " + hasRetry, e);
            if (hasRetry) {
                result = retryMatrixBitmap(bitmap, reqWidth, reqHeight, matrix, false);
            }
        }
        return result;
    }

    /**
     * 有 retry 机制。
     */
    public static Bitmap retryOptionBitmap(BitmapFactory.Options options, String path, boolean hasRetry) {
        Bitmap result = null;
        try {
            result = decodeFileWithBuffer(path, options);
        } catch (OutOfMemoryError e) {
            Logger.e(TAG, "catch out of mem Option " + hasRetry, e);
            if (hasRetry) {
                result = retryOptionBitmap(options, path, false);
            }
        }
        return result;
    }

    /**
     * Unlike getRotateBitmap, the input is not recycled and OutOfMemoryError is not caught; null
     * is returned only for null input.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap orgBitmap) {
        if (orgBitmap == null) {
            return null;
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        return Bitmap.createBitmap(orgBitmap, 0, 0, orgBitmap.getWidth(), orgBitmap.getHeight(), matrix, true);
    }

    /**
     * 保存图片
     *
     * @param orgin    bitmap
     * @param filePath 存储路径 包含 +文件名
     */
    public static File saveBitmap(String filePath, Bitmap orgin) {
        // Any existing file at the path is deleted first, and missing parent folders are created.
        // The bitmap is written as JPEG at quality 100. On IOException the partly written file is
        // deleted and null is returned; on success the File is returned.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        File folder = file.getParentFile();
        if (!folder.exists()) {
            folder.mkdirs();
        }

        FileOutputStream fos = null;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            orgin.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return file;
        } catch (IOException e) {
            Logger.e(TAG, e);
            file.delete();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Scales so the side with less room matches the target and the other side overflows, then
     * center-crops the overflow. For 2000x1000 to 500x500, the bitmap ratio 2 is above 1, so it
     * scales by sy 0.5 to 1000x500 and clips type 1 from x = 250. Equal ratios scale by sx with no
     * crop. The input is always recycled.
     */
    public static Bitmap scaleAndClipBitmap(Bitmap bitmap, int reqWidth, int reqHeight) {
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        float bitmapRatio = (float) bmpWidth / (float) bmpHeight;
        float reqRatio = (float) reqWidth / (float) reqHeight;
        float sx = (float) reqWidth / (float) bmpWidth;
        float sy = (float) reqHeight / (float) bmpHeight;

        Matrix tempMat = new Matrix();

        int type;
        if (bitmapRatio > reqRatio) {
            tempMat.postScale(sy, sy);
            type = 1;
        } else if (bitmapRatio < reqRatio) {
            tempMat.postScale(sx, sx);
            type = 2;
        } else {
            tempMat.postScale(sx, sx);
            type = -1;
        }
        Bitmap result = null;
        try {
            result = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, tempMat, true);
            result = clipBitmap(result, reqWidth, reqHeight, type);
        } catch (OutOfMemoryError e) {
            Logger.e(TAG, "catch out of mem getRotateBitmap", e);
        }
        recycle(bitmap);
        return result;
    }

    /**
     * 内存不足时逐步增大 inSampleSize 重试，直到 inSampleSize 超过 7。
     */
    private static Bitmap retryOptionBitmap(BitmapFactory.Options options, String path) {
        Bitmap result = null;
        int retryCount = 0;
        while (retryCount <= 0 || options.inSampleSize <= 7) {
            try {
                result = decodeFileWithBuffer(path, options);
                Logger.i("QZoneUpload", "options.inSampleSize \uff1a " + options.inSampleSize);
                return result;
            } catch (OutOfMemoryError e) {
                Logger.e(TAG, "catch out of mem Option small options", e);
                options.inSampleSize++;
                retryCount++;
            }
        }
        return result;
    }

    /*
     * path:原始图片路径
     * targetVWidth:目标图象宽度
     * targetVHeight:目标图象高度
     * keepRatio：为 true 时等比缩放，否则宽高分别缩放到目标大小
     * centerCrop：等比缩放时取较大的缩放比例
     * return 经过压缩的后设定大小的图片。
     */
    @SuppressWarnings("SameParameterValue")
    public static Bitmap getBitmapWithSize(String path, int targetVWidth, int targetVHeight, boolean keepRatio, boolean centerCrop) {
        // Content paths pass this check even though they are not real files.
        if (!new File(path).exists() && !FileUtils.isContentPath(path)) {
            return null;
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapUtils.decodeFileWithBuffer(path, options);

        options.inJustDecodeBounds = false;
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;

        // For a 4000x3000 source and a 1000x1000 target, the integer ratios are 4 and 3, so
        // inSampleSize is 3.
        int scale = Math.min(imageWidth / targetVWidth, imageHeight / targetVHeight);
        options.inSampleSize = scale < 1 ? 1 : scale;

        Bitmap resPic = retryOptionBitmap(options, path, true);
        if (resPic == null) {
            // This is reached after two failed full-size attempts or a decode error. Decoding
            // resumes one sample step coarser, with the stepping retry loop.
            options.inSampleSize = options.inSampleSize + 1;
            resPic = retryOptionBitmap(options, path);
        }

        if (resPic == null) {
            return null;
        }

        int bmpWidth = resPic.getWidth();
        int bmpHeight = resPic.getHeight();
        float sx = (float) targetVWidth / (float) bmpWidth;
        float sy = (float) targetVHeight / (float) bmpHeight;
        // The image is only ever shrunk: if the decoded bitmap is smaller than the target in both
        // dimensions, it is returned without upscaling.
        if (sx > 1 && sy > 1) {
            return resPic;
        }

        // For a decoded 2000x1500 image and a 1000x1000 target, sx is 0.5 and sy about 0.667.
        // Fitting scales by 0.5 to 1000x750. centerCrop scales by 0.667 to about 1333x1000, so
        // both sides reach the target but nothing is cut off.
        Matrix tempMat = new Matrix();
        if (keepRatio) {
            float scale1 = Math.min(sx, sy);
            // Center cut needs to be scaled larger.
            if (centerCrop) {
                scale1 = Math.max(sx, sy);
            }
            tempMat.postScale(scale1, scale1);
        } else {
            tempMat.postScale(sx, sy);
        }

        return retryMatrixBitmap(resPic, bmpWidth, bmpHeight, tempMat, true);
    }
}

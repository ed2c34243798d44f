/*
 * Post-processes a captured JPEG for the older camera path. The task reads JPEG bytes, size,
 * quality, device index and device orientation from a TokenPictureData. getJpegRotation combines
 * the device orientation, snapped to 90 degrees, with the sensor orientation supplied by the
 * listener. clipAndRotateJpegToBitmap decodes only the centred crop and applies that rotation,
 * plus a mirror for device index 0. saveBitmapFileAsJPEG writes the result, and the same
 * TokenPictureData object is handed back to its callback.
 */
package com.tencent.lightcamera.capture.defaultagent.oldbase;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.view.OrientationEventListener;

import com.tencent.lightcamera.capture.LightCamera;
import com.tencent.lightcamera.capture.params.CameraSize;
import com.tencent.lightcamera.capture.params.TokenPictureData;
import com.tencent.lightcamera.common.LightCameraLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Off the main thread, this task crops the JPEG to the aspect ratio of outSize, rotates and
 * mirrors it, and writes it out. The picture callback then runs on the main thread, with outPath
 * null when the picture could not be written.
 */
public class BaseTakePictureTask extends AsyncTask<Void, Void, TokenPictureData> {

    public static final String TAG = "BaseTakePictureTask";
    private final TokenPictureData mData;
    /**
     * May be null, in which case the sensor orientation is taken as -1.
     */
    private final ICameraOrientationListener mListener;
    private final static int ROTATE_DEGREE_360 = 360;
    private final static int ROTATE_DEGREE_90 = 90;
    private final static int ROTATE_DEGREE_45 = 45;

    public BaseTakePictureTask(final TokenPictureData data, final ICameraOrientationListener listener) {
        mData = data;
        mListener = listener;
    }

    /**
     * Creates missing parent directories and the file. It returns true whenever no IOException is
     * thrown, and a failed compress throws one too. The stream is always closed.
     */
    public static boolean saveBitmapFileAsJPEG(final Bitmap bitmap, final int quality,
            final File file) throws IOException {
        final String parentPath = file.getParent();
        final File parentDir = new File(parentPath);
        // The results of mkdirs and createNewFile are not checked. If either fails, opening the
        // FileOutputStream throws an IOException.
        if (!parentDir.exists() || !parentDir.isDirectory()) {
            parentDir.mkdirs();
        }
        if (!file.exists() || !file.isFile()) {
            file.createNewFile();
        }
        BufferedOutputStream fos = null;
        try {
            fos = new BufferedOutputStream(new FileOutputStream(file));
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos)) {
                throw new IOException("compress failed");
            }
            fos.flush();
        } finally {
            if (fos != null) {
                fos.close();
            }
        }

        return true;
    }

    public Bitmap clipAndRotateJpegToBitmap(final byte[] source, final CameraSize outSize, final boolean isMirror, final int orientation) throws IOException, OutOfMemoryError {
        final BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inSampleSize = 1;
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeByteArray(source, 0, source.length, opts);
        final int bh = opts.outHeight;
        final int bw = opts.outWidth;
        final double factorWidth = bw;
        final double factorHeight = bh;
        double tw = bw;
        double th = bh;
        final double factorHeightMulFactorWidth = factorHeight * (double) outSize.width;
        final double factorHeightMulOutHeight = factorWidth * (double) outSize.height;

        // Compares aspect ratios by cross-multiplying, which avoids division: bw*outSize.height
        // against bh*outSize.width. If the first is smaller, the height is cut; if larger, the
        // width is cut; if equal, the full image is kept. For example, a 4000x3000 JPEG with a
        // 1080x1080 outSize gives 4320000 > 3240000, so tw = 3240000/1080 = 3000 and th stays
        // 3000.
        if (factorHeightMulOutHeight < factorHeightMulFactorWidth) {
            th = factorHeightMulOutHeight / outSize.width;
        } else if (factorHeightMulOutHeight > factorHeightMulFactorWidth) {
            tw = factorHeightMulFactorWidth / outSize.height;
        }
        if (LightCameraLog.isColorLevel()) {
            LightCameraLog.i(TAG, LightCameraLog.CLR, "clipJpegToBitmap tw=" + tw + " th=" + th + " bw=" + bw + " bh=" + bh);
        }

        opts.inJustDecodeBounds = false;
        final double centerTX = tw / 2.0;
        final double centerTY = th / 2.0;
        final double centerBX = bw / 2.0;
        final double centerBY = bh / 2.0;
        // Centres the crop in the source. For the 4000x3000 example, this gives left 500, right
        // 3500, top 0 and bottom 3000.
        final int left = (int) (centerBX - centerTX);
        final int right = (int) (centerBX + centerTX);
        final int top = (int) (centerBY - centerTY);
        final int bottom = (int) (centerBY + centerTY);

        if (Build.VERSION.SDK_INT >= 10) {
            final Rect rect = new Rect(left, top, right, bottom);
            // Only the crop rectangle is decoded, which keeps memory at the crop size instead of
            // the full image.
            final BitmapRegionDecoder decode = BitmapRegionDecoder.newInstance(source, 0, source.length, true);
            Bitmap bitmap = decode.decodeRegion(rect, opts);
            decode.recycle();
            final Matrix matrix = new Matrix();
            // The rotation pivots on the bitmap's centre, and the mirror is applied after the
            // rotation. createBitmap then builds a new bitmap with that transform.
            matrix.setRotate(orientation, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
            if (isMirror) {
                matrix.postScale(-1, 1);
            }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            return bitmap;
        } else {

            try {
                // Decodes at half resolution, so the crop rectangle is halved to match.
                opts.inSampleSize = 2;
                Bitmap sourceBm = BitmapFactory.decodeByteArray(source, 0, source.length, opts);
                final Matrix matrix = new Matrix();
                matrix.setRotate(orientation, sourceBm.getWidth() / 2.0f, sourceBm.getHeight() / 2.0f);
                if (isMirror) {
                    matrix.postScale(-1, 1);
                }
                final Bitmap bm2 = Bitmap.createBitmap(sourceBm, (int) (left / 2.0), (int) (top / 2.0), (int) (tw / 2.0), (int) (th / 2.0), matrix, false);
                sourceBm.recycle();
                return bm2;
            } catch (final OutOfMemoryError e) {
                e.printStackTrace();
                // The error is rethrown after printing, so doInBackground still clears outPath.
                throw e;
            }
        }
    }

    public int getCameraOrientation() {
        if (mListener != null) {
            return mListener.getCameraOrientation();
        }
        return -1;
    }

    public int getJpegRotation(final int cameraIndex, final int orientation) {
        int relativeOrientation = orientation;
        if (relativeOrientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            relativeOrientation = 0;
        }
        relativeOrientation += ROTATE_DEGREE_45;
        // Snaps to the nearest 90 degrees, with an unknown orientation counted as 0. Device index
        // 0 subtracts from the sensor orientation; other indexes add. For example, sensor 270 and
        // orientation 100 give 90, which yields 180 for index 0 and 0 otherwise. An orientation of
        // 330 snaps to 360, which the final modulo wraps.
        relativeOrientation = (relativeOrientation / ROTATE_DEGREE_90) * ROTATE_DEGREE_90;
        if (cameraIndex == 0) {
            return (getCameraOrientation() - relativeOrientation + ROTATE_DEGREE_360) % ROTATE_DEGREE_360;
        }
        return (getCameraOrientation() + relativeOrientation) % ROTATE_DEGREE_360;
    }

    @Override
    public TokenPictureData doInBackground(final Void... params) {
        final byte[] source = mData.mSource;
        final File destFile = new File(mData.outPath);
        // With no JPEG bytes nothing is written, and outPath is kept unchanged.
        if (source != null) {
            try {
                // Mirroring applies exactly when the device index is 0.
                final Bitmap bitmap = clipAndRotateJpegToBitmap(source, mData.outSize, mData.cameraDeviceIndex == 0, getJpegRotation(mData.cameraDeviceIndex, mData.orientation));
                saveBitmapFileAsJPEG(bitmap, mData.mQuality, destFile);
            } catch (final OutOfMemoryError e) {
                LightCameraLog.e(TAG, LightCameraLog.CLR, "[onPictureTaken] createBitmap failed orientation:" + mData.orientation + ", " + e.getMessage(), e);
                mData.outPath = null;
            } catch (final IOException e) {
                e.printStackTrace();
                mData.outPath = null;
            }
        }
        return mData;
    }

    @Override
    public void onPostExecute(final TokenPictureData tokenPictureData) {
        if (tokenPictureData != null && tokenPictureData.pictureCallback != null) {
            tokenPictureData.pictureCallback.onPictureToken(tokenPictureData);
            // Cleared after the call, so the same data object cannot invoke its callback twice
            // through this method.
            tokenPictureData.pictureCallback = null;
        }
    }

    /**
     * Supplies the sensor orientation in degrees, used as the base of getJpegRotation.
     */
    public interface ICameraOrientationListener {
        public int getCameraOrientation();

    }
}

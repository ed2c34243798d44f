/*
 * The JPEG is written in doInBackground and the outcome is delivered in onPostExecute. The
 * anonymous task's reason field carries the failure text between the two, because the returned
 * string is only the path, or null on failure.
 */
package com.tencent.ilive.covercomponent.covercrop;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves one cropped cover as a JPEG at the given path off the main thread and tells the callback on the main
 * thread: the path on success, the reason on failure. Written from its caller (LiveStartPhotoCropActivity).
 */
public class StoreFileTask {
    /**
     * Compression quality for Bitmap.compress, on its 0 to 100 scale.
     */
    private static final int JPEG_QUALITY = 90;

    public interface OnStorePhotoCallback {
        void onSuccess(String path);

        void onFail(String reason);
    }

    private final Bitmap bitmap;
    private final String path;

    public StoreFileTask(Bitmap bitmap, String path) {
        this.bitmap = bitmap;
        this.path = path;
    }

    /**
     * Each call starts a new AsyncTask, so two calls write the file twice. The callback is invoked
     * without a null check.
     */
    public void execute(final OnStorePhotoCallback callback) {
        new AsyncTask<Void, Void, String>() {
            private String reason;

            @Override
            protected String doInBackground(Void... voids) {
                if (bitmap == null) {
                    reason = "图片为空，保存失败";
                    return null;
                }
                File file = new File(path);
                // A bare file name has no parent, so mkdirs is skipped. Its result is ignored, so
                // a folder that could not be made shows up as the stream's IOException.
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // When compress returns false there is no exception, so the failure reason is
                    // set after the if, and try-with-resources still closes the stream.
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                        return path;
                    }
                    reason = "图片保存失败";
                } catch (IOException e) {
                    reason = "图片保存失败";
                }
                return null;
            }

            @Override
            protected void onPostExecute(String saved) {
                if (saved != null) {
                    callback.onSuccess(saved);
                } else {
                    callback.onFail(reason);
                }
            }
        }.execute();
    }
}

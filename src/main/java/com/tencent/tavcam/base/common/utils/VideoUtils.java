/*
 * Reads basic facts about a media file through Android's MediaMetadataRetriever and
 * MediaExtractor: duration, bitrate, rotation, width and height, and whether the file can be
 * opened at all. Each query builds its own retriever or extractor, reads what it needs and
 * releases it in a finally block, so no native media object outlives the call. Failures are caught
 * and logged, and the caller gets 0, {0, 0} or false instead of an exception. A separate helper
 * reports whether mounted external storage is readable.
 */
package com.tencent.tavcam.base.common.utils;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.text.TextUtils;

import com.tencent.tavcam.base.common.log.Logger;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * video operating utils
 */
public class VideoUtils {

    private static final String VIDEO = "video";
    /**
     * The display-* keys are tried first; the standard MediaFormat width and height keys are the
     * fallback when a display key is absent or zero.
     */
    private static final String DISPLAY_WIDTH = "display-width";
    private static final String DISPLAY_HEIGHT = "display-height";

    private static final String TAG = "VideoUtils";

    /**
     * Returns the duration metadata string, which is in milliseconds, or "0" for a null retriever;
     * extractMetadata itself can return null when the key is missing, and callers must handle
     * that.
     */
    public static String extractMetadataRetriever(MediaMetadataRetriever retriever) {
        if (retriever != null) {
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        }
        return "0";
    }

    /**
     * Returns the container bitrate in bits per second, or 0 for an empty path, missing metadata
     * or any failure while opening or parsing.
     */
    public static int getBitrate(String videoPath) throws IOException {

        if (TextUtils.isEmpty(videoPath)) {
            return 0;
        }

        MediaMetadataRetriever retriever = null;
        int result = 0;

        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);

            String bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            // Missing bitrate becomes "0" so that parseInt yields 0 instead of throwing.
            if (TextUtils.isEmpty(bitrate)) {
                bitrate = "0";
            }
            result = Integer.parseInt(bitrate);
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        } finally {
            // Runs on success and failure alike; releaseRetriever tolerates the null left when the
            // constructor itself failed.
            releaseRetriever(retriever);
        }
        return result;
    }

    /**
     * Returns the rotation metadata in degrees, or 0 for an empty path or any failure.
     */
    public static int getRotation(String videoPath) throws IOException {
        if (TextUtils.isEmpty(videoPath)) {
            return 0;
        }

        MediaMetadataRetriever retriever = null;
        int result = 0;

        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);

            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // There is no empty guard here: a missing rotation passes null to parseInt, which
            // throws NumberFormatException, and the catch turns that into 0.
            result = Integer.parseInt(rotation);
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        } finally {
            releaseRetriever(retriever);
        }
        return result;
    }

    /**
     * video is valid or not
     */
    public static boolean validateVideoFile(String videoPath) throws IOException {
        // The existence check runs first so that a missing file is reported without creating a
        // retriever.
        if (TextUtils.isEmpty(videoPath) || !FileUtils.exist(videoPath)) {
            Logger.e(TAG, "validateVideoFile not exist:" + videoPath);
            return false;
        }

        MediaMetadataRetriever retriever = null;
        boolean result = false;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            // Reached only when setDataSource did not throw; no metadata is read, so "valid" means
            // only that the retriever could open the source.
            result = true;
        } catch (Exception e) {
            Logger.e(TAG, "validateVideoFile error file:" + videoPath);
            e.printStackTrace();
        } finally {
            releaseRetriever(retriever);
        }
        return result;
    }

    /**
     * Same open-only check as validateVideoFile, but uses FileUtils.exists for the existence test
     * and declares no checked exception.
     */
    public static boolean validateMediaFile(String mediaPath) {
        if (TextUtils.isEmpty(mediaPath) || !FileUtils.exists(mediaPath)) {
            Logger.e(TAG, "validateVideoFile not exist:" + mediaPath);
            return false;
        }

        MediaMetadataRetriever retriever = null;
        boolean result = false;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(mediaPath);
            result = true;
        } catch (Exception e) {
            Logger.e(TAG, "validateVideoFile error file:" + mediaPath);
            e.printStackTrace();
        } finally {
            releaseRetriever(retriever);
        }
        return result;
    }

    /**
     * Parses the duration through extractMetadataRetriever; a null or non-numeric value throws
     * inside the try and the method returns 0.
     */
    public static int getDurationImmediately(String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            return 0;
        }

        MediaMetadataRetriever retriever = null;
        int result = 0;

        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);

            String duration = extractMetadataRetriever(retriever);
            result = Integer.parseInt(duration);
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        } finally {
            releaseRetriever(retriever);
        }
        return result;
    }

    /**
     * Returns {width, height} of the first video track, with {0, 0} for an empty path or on
     * failure.
     */
    public static int[] getDimensions(String videoPath) {
        int[] dimensions = new int[]{0, 0};
        if (!TextUtils.isEmpty(videoPath)) {
            MediaExtractor mex = null;
            FileInputStream fis = null;
            try {
                mex = new MediaExtractor();
                File file = new File(videoPath);
                fis = new FileInputStream(file);
                // The extractor reads from the open descriptor, so the stream must stay open until
                // the extractor is done; it is closed only in the finally block.
                FileDescriptor fd = fis.getFD();
                mex.setDataSource(fd);
                int numTracks = mex.getTrackCount();
                for (int i = 0; i < numTracks; ++i) {
                    MediaFormat format = mex.getTrackFormat(i);
                    String mime = format.getString(MediaFormat.KEY_MIME);
                    // Only the first track whose MIME type starts with "video" is used; the break
                    // ends the scan after it, even if it lacks size keys.
                    if (mime.startsWith(VIDEO)) {
                        if (format.containsKey(DISPLAY_WIDTH)) {
                            dimensions[0] = format.getInteger(DISPLAY_WIDTH);
                        }

                        // Example: display-width 0 with width 1920 gives 1920; display-width 1080
                        // keeps 1080 and the width key is ignored.
                        if (dimensions[0] == 0 && format.containsKey(MediaFormat.KEY_WIDTH)) {
                            dimensions[0] = format.getInteger(MediaFormat.KEY_WIDTH);
                        }

                        if (format.containsKey(DISPLAY_HEIGHT)) {
                            dimensions[1] = format.getInteger(DISPLAY_HEIGHT);
                        }

                        if (dimensions[1] == 0 && format.containsKey(MediaFormat.KEY_HEIGHT)) {
                            dimensions[1] = format.getInteger(MediaFormat.KEY_HEIGHT);
                        }
                        break;
                    }
                }

            } catch (Throwable e) {
                // Catching Throwable also covers a null MIME string, whose startsWith call throws
                // NullPointerException.
                Logger.e(TAG, e);
            } finally {
                // The stream is closed and the extractor released on every path, and a close
                // failure does not stop the release.
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (mex != null) {
                    mex.release();
                }
            }

        }
        return dimensions;
    }

    /**
     * Same track scan as getDimensions but opens the extractor by path and returns only the
     * height, 0 when none is found.
     */
    public static int getHeight(String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            return 0;
        }
        MediaExtractor mex = null;
        int height = 0;
        try {
            mex = new MediaExtractor();
            mex.setDataSource(videoPath);
            int numTracks = mex.getTrackCount();
            for (int i = 0; i < numTracks; ++i) {
                MediaFormat format = mex.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith(VIDEO)) {
                    if (format.containsKey(DISPLAY_HEIGHT)) {
                        height = format.getInteger(DISPLAY_HEIGHT);
                    }

                    if (height == 0 && format.containsKey(MediaFormat.KEY_HEIGHT)) {
                        height = format.getInteger(MediaFormat.KEY_HEIGHT);
                    }
                    break;
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (mex != null) {
                mex.release();
            }
        }
        return height;
    }


    /**
     * Width counterpart of getHeight, with the same display-width first, width-key fallback.
     */
    public static int getWidth(String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            return 0;
        }
        MediaExtractor mex = null;
        int width = 0;
        try {
            mex = new MediaExtractor();
            mex.setDataSource(videoPath);
            int numTracks = mex.getTrackCount();
            for (int i = 0; i < numTracks; ++i) {
                MediaFormat format = mex.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);

                if (mime.startsWith(VIDEO)) {
                    if (format.containsKey(DISPLAY_WIDTH)) {
                        width = format.getInteger(DISPLAY_WIDTH);
                    }

                    if (width == 0 && format.containsKey(MediaFormat.KEY_WIDTH)) {
                        width = format.getInteger(MediaFormat.KEY_WIDTH);
                    }
                    break;
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (mex != null) {
                mex.release();
            }
        }
        return width;
    }


    /**
     * Returns true only when the storage state is MEDIA_MOUNTED and its root directory is
     * readable; any exception gives false.
     */
    public static boolean checkExternalStorageCanRead() {
        try {
            String externalStorageState = Environment.getExternalStorageState();
            if (externalStorageState.equals(Environment.MEDIA_MOUNTED)) {
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
                return file.canRead();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Null-tolerant release; the IOException that release may throw is swallowed so callers can
     * use this inside finally blocks.
     */
    public static void releaseRetriever(MediaMetadataRetriever retriever) {
        if (retriever != null) {
            try {
                retriever.release();
            } catch (java.io.IOException ignored) {
            }
        }
    }
}

package com.tencent.tavcam.record.utils;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.text.TextUtils;

import com.tencent.tavcam.base.common.log.Logger;

import java.io.IOException;

/**
 * Reads audio file facts.
 */
public class AudioUtils {

    private static final String TAG = "AudioUtils";

    /**
     * The format of the file's first audio track; null when there is none or the file can't be
     * read.
     */
    public static MediaFormat getMediaFormat(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    return format;
                }
            }
        } catch (IOException e) {
            Logger.e(TAG, "getMediaFormat failed: " + path, e);
        } finally {
            extractor.release();
        }
        return null;
    }
}

package com.tencent.tav.asset;

import android.media.MediaMetadataRetriever;

import com.tencent.tav.coremedia.CMTime;
import com.tencent.tav.coremedia.CMTimeRange;

/**
 * Stand-in for TAV's URLAsset (outside SDK): a media file; its duration is read with
 * MediaMetadataRetriever (0 when the file can't be read), and it has one audio track.
 */
public class URLAsset extends Asset {
    private final String path;

    public URLAsset(String path) {
        this.path = path;
        long ms = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            ms = d == null ? 0 : Long.parseLong(d);
        } catch (RuntimeException ignore) {
            // unreadable file: duration 0
        } finally {
            try {
                retriever.release();
            } catch (Exception ignore) {
                // nothing to free
            }
        }
        duration = CMTime.fromMs(ms);
        tracks.add(new AssetTrack(2, new CMTimeRange(CMTime.CMTimeZero, duration)));
    }

    public String getPath() {
        return path;
    }
}

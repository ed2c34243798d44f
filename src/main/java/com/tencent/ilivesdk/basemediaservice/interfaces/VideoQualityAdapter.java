/*
 * Reads the current video quality stats and takes stats to report; VideoQualityStats declares no
 * fields.
 */
package com.tencent.ilivesdk.basemediaservice.interfaces;

import com.tencent.ilivesdk.basemediaservice.interfaces.model.VideoQualityStats;

public interface VideoQualityAdapter {
    VideoQualityStats getVideoQualityStats();
    void reportVideoQualityStats(VideoQualityStats videoQualityStats);
}

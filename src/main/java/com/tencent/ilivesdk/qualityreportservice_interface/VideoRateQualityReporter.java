package com.tencent.ilivesdk.qualityreportservice_interface;

/**
 * Reports the anchor's video rate events: the room, the anchor and the reporting user.
 */
public interface VideoRateQualityReporter {
    void anchorStartNetDetect(long roomId, long anchorUid, long uid);

    void anchorCaton(long roomId, long anchorUid, long uid);

    void anchorNetDetectHigher(long roomId, long anchorUid, long uid);

    void anchorAutoSwitchHigh(long roomId, long anchorUid, long uid);

    void anchorSwitchLevel(long roomId, long anchorUid, long uid);
}

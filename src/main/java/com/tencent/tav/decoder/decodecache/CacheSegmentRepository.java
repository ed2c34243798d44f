/*
 * Manages the decoded-frame cache for one asset as three segments: a using segment that frames are
 * popped from, a buffering segment that newly decoded segments are appended to, and a decoding
 * segment the caller registers. getCacheSegment plans the time range of the next segment to
 * decode. In forward mode it measures from the seek time. In revert mode it measures a distance
 * back from the asset end, bounded by the I-frame list loaded in the constructor.
 * appendSegmentBuffer, swapSegmentBuffer and clearIfNotExistsCacheFrame move frames between the
 * using and buffering segments, and getNextSegmentMaxCacheSize sizes the next decode batch from
 * how full they are.
 */
package com.tencent.tav.decoder.decodecache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.tav.asset.Asset;
import com.tencent.tav.coremedia.CMSampleBuffer;
import com.tencent.tav.coremedia.CMSampleState;
import com.tencent.tav.coremedia.CMTime;
import com.tencent.tav.coremedia.CMTimeRange;
import com.tencent.tav.decoder.logger.Logger;

import java.util.List;

public class CacheSegmentRepository {
    private static final String TAG = "CacheSegmentRepository";
    private Asset asset;
    /**
     * Selects getCacheSegmentForRevertMode instead of the forward planning in getCacheSegment.
     */
    private boolean revert;

    @CachedVideoDecoderTrack.Mode
    public int mode = 0;

    /**
     * Frame count of one forward segment; it also caps exportMaxSize, and three times this value
     * is the play-mode capacity across the using and buffering segments.
     */
    public int segmentMaxFrameSize = 60;
    public CacheSegment bufferingSegment;
    public CacheSegment usingSegment;
    public List<IFrameCache> iFrameCacheList;
    public CacheSegment decodingSegment;
    /**
     * Batch size returned by getNextSegmentMaxCacheSize in export mode; it is only recomputed by
     * calculateExportMaxSize.
     */
    private int exportMaxSize = 60;

    /**
     * 直出模式，单次缓存帧数的上下限
     */
    public static int MIN_FRAME_CACHE_SIZE_EXPORT = 60;
    public static int MAX_FRAME_CACHE_SIZE_EXPORT = 150;
    private int averageGOP;

    /**
     * The I-frame list and average GOP are computed once here, and exportMaxSize starts from the
     * default segmentMaxFrameSize of 60.
     */
    public CacheSegmentRepository(@NonNull Asset asset, boolean revert) {
        this.asset = asset;
        this.revert = revert;
        this.iFrameCacheList = IFrameCacheUtils.getAllIFrameCacheFromAsset(asset);
        averageGOP = IFrameCacheUtils.averageGOP(iFrameCacheList);
        calculateExportMaxSize();
    }

    /**
     * 直出模式，一次处理的缓存大小
     */
    private void calculateExportMaxSize() {
        // 将 averageGOP 向上取整到 15 的倍数，再限制在上下限以及 segmentMaxFrameSize 之内
        int size = (averageGOP + 14) / 15 * 15;
        // Example: an averageGOP of 100 rounds up to 105, which is within 60..150, then the
        // segmentMaxFrameSize cap below turns it into 60.
        if (size < MIN_FRAME_CACHE_SIZE_EXPORT) {
            exportMaxSize = MIN_FRAME_CACHE_SIZE_EXPORT;
        } else if (size > MAX_FRAME_CACHE_SIZE_EXPORT) {
            exportMaxSize = MAX_FRAME_CACHE_SIZE_EXPORT;
        } else {
            exportMaxSize = size;
        }
        // Applied last, so a small segmentMaxFrameSize such as 30 wins even over
        // MIN_FRAME_CACHE_SIZE_EXPORT.
        if (exportMaxSize > segmentMaxFrameSize) {
            exportMaxSize = segmentMaxFrameSize;
        }
    }

    /**
     * True only when an I-frame was found (pre is not -1) and decodingTime lies more than five
     * frame durations past it; at 33,333 us per frame that threshold is 166,665 us.
     */
    private boolean isCheckedSmallerIFrame(@NonNull CMTime frameDuration, CMTime decodingTime, long pre) {
        if ((-1 != pre) && (decodingTime.getTimeUs() - pre > frameDuration.multi(5.0f).getTimeUs())) {
            return true;
        }
        return false;
    }

    /**
     * Not synchronized; exportMaxSize is rederived from the new value immediately.
     */
    public void setSegmentMaxFrameSize(int segmentMaxFrameSize) {
        this.segmentMaxFrameSize = segmentMaxFrameSize;
        calculateExportMaxSize();
    }

    @Nullable
    public synchronized CacheSegment swapSegmentBuffer() {
        // Buffering is promoted to using, and the old using segment is cleared and dropped, so
        // bufferingSegment is always null after this call.
        CacheSegment oldUsing = usingSegment;
        usingSegment = bufferingSegment;
        bufferingSegment = oldUsing;
        if (oldUsing != null) {
            oldUsing.clear();
            bufferingSegment = null;
        }
        return usingSegment;
    }

    public synchronized CacheSegment getUsingSegment() {
        return usingSegment;

    }

    public synchronized CacheSegment getBufferingSegment() {
        return bufferingSegment;
    }

    public synchronized CacheSegment getDecodingSegment() {
        return decodingSegment;
    }

    /**
     * Walks from the head: frames at or after seekTime are removed and their textures released,
     * frames before zero are removed without release, and the scan stops at the first frame in [0,
     * seekTime). The i-- keeps the index on the element shifted into place.
     */
    public synchronized void clearUsingSegment(CMTime seekTime) {
        if (usingSegment == null) {
            return;
        }
        for (int i = 0; i < usingSegment.frameCacheList.size(); i++) {
            CacheFrame cacheFrame = usingSegment.frameCacheList.get(i);
            if (!cacheFrame.frameTime.smallThan(seekTime)) {
                usingSegment.frameCacheList.remove(i);
                cacheFrame.sampleBuffer.getTextureInfo().release();
                i--;
                continue;
            }
            if (cacheFrame.frameTime.smallThan(CMTime.CMTimeZero)) {
                usingSegment.frameCacheList.remove(i);
                i--;
                continue;
            }
            if (cacheFrame.frameTime.smallThan(seekTime)) {
                break;
            }
        }
    }

    /**
     * Leaves decodingSegment untouched, unlike release.
     */
    public synchronized void clear() {
        if (usingSegment != null) {
            usingSegment.clear();
            usingSegment = null;
        }
        if (bufferingSegment != null) {
            bufferingSegment.clear();
            bufferingSegment = null;
        }
    }

    /**
     * Priority: with only a using segment, its last frame; otherwise the buffering segment's last
     * frame; otherwise the decoding segment's first frame. A negative range duration turns the
     * buffering or decoding result into CMTimeInvalid.
     */
    public synchronized CMTime getLastCacheFrameTime() {
        CMTime cmTime = CMTime.CMTimeInvalid;
        if (bufferingSegment == null && usingSegment != null) {
            return usingSegment.getLastFrameTime();
        }
        if (bufferingSegment != null) {
            cmTime = bufferingSegment.getLastFrameTime();
            if (bufferingSegment.getSegmentTimeRange().getDuration().smallThan(CMTime.CMTimeZero)) {
                cmTime = CMTime.CMTimeInvalid;
            }
        } else if (decodingSegment != null) {
            cmTime = decodingSegment.getFirstFrameTime();
            if (decodingSegment.getSegmentTimeRange().getDuration().smallThan(CMTime.CMTimeZero)) {
                cmTime = CMTime.CMTimeInvalid;
            }
        }
        return cmTime;
    }

    public synchronized boolean isInBufferSegment(CMTime seekTime) {
        return bufferingSegment != null && bufferingSegment.getSegmentTimeRange() != null && bufferingSegment.getSegmentTimeRange().containsTime(seekTime);
    }

    public synchronized boolean isInDecodingSegment(CMTime seekTime) {
        return decodingSegment != null && decodingSegment.getSegmentTimeRange() != null && decodingSegment.getSegmentTimeRange().containsTime(seekTime);
    }

    @Nullable
    public synchronized CacheSegment getCacheSegment(@NonNull CMTime seekTime, @NonNull CMTime frameDuration, int bufferSize) {
        if (revert) {
            return getCacheSegmentForRevertMode(seekTime, frameDuration, bufferSize);
        }
        // end is a length here, not an absolute time.
        CMTime end = frameDuration.multi(segmentMaxFrameSize);
        if (asset.getDuration().smallThan(end.add(seekTime))) {
            end = asset.getDuration().sub(seekTime);
        }
        if (end.smallThan(frameDuration)) {
            return null;
        }

        CMTime start = seekTime.add(CMTime.fromMs(2));
        CacheSegment cacheSegment = new CacheSegment(new CMTimeRange(start, end), frameDuration);

        return cacheSegment;
    }

    /**
     * 得到一段片段对象，这一段取决于
     * 1、需要保持在最大帧数之内
     * 2、保持在离最后一个 IFrame 范围内
     */
    @Nullable
    public synchronized CacheSegment getCacheSegmentForRevertMode(@NonNull CMTime seek, @NonNull CMTime frameDuration, int bufferSize) {
        // end is the distance from seek to the asset end, not an absolute position.
        CMTime end = asset.getDuration().sub(seek);
        // In export mode near the tail (less than two segments of time left), a bufferSize above
        // half a segment is cut to exactly half.
        if (mode == CachedVideoDecoderTrack.MODE_EXPORT && bufferSize > segmentMaxFrameSize / 2) {
            if (end.getTimeUs() < frameDuration.getTimeUs() * segmentMaxFrameSize * 2) {
                // 直出接近尾部时的处理。segmentMaxFrameSize 是 segmentMaxSeconds 对应的帧数
                // 如果大于两个 segmentMaxSeconds 则还是使用 segmentMaxSeconds 对应的帧数
                bufferSize = segmentMaxFrameSize / 2;
            }
        }
        // Two extra frames of margin; with bufferSize 30 and 33,333 us frames maxCacheByUs is 32 ×
        // 33,333 = 1,066,656 us.
        bufferSize += 2;
        long maxCacheByUs = (long) bufferSize * frameDuration.getTimeUs();

        long pre = -1;
        long exitIFrame = -1;

        // Scans from the last entry backward, looking only at I-frames before end. Each one within
        // maxCacheByUs is stored in both pre and exitIFrame. The first one farther away, or at
        // time 0, sets only exitIFrame and stops the scan.
        for (int i = iFrameCacheList.size() - 1; i >= 0; i--) {
            IFrameCache iFrameCache = iFrameCacheList.get(i);
            if (end.getTimeUs() > iFrameCache.frameTimeInComposition) {
                // 当 end 离当前 iFrameCache 大于 maxCacheByUs 或者 iFrameCache 是 0 时停止查找
                if (end.getTimeUs() - iFrameCache.frameTimeInComposition > maxCacheByUs || iFrameCache.frameTimeInComposition == 0) {
                    exitIFrame = iFrameCache.frameTimeInComposition;
                    break;
                } else {
                    exitIFrame = iFrameCache.frameTimeInComposition;
                    pre = iFrameCache.frameTimeInComposition;
                }

            }
        }

        // No I-frame before end, or a negative end: export caches everything from seek with an
        // invalid length, while play returns null.
        if (end.smallThan(CMTime.CMTimeZero) || exitIFrame == -1) {
            if (mode == CachedVideoDecoderTrack.MODE_EXPORT) {
                Logger.d(TAG, "end mode == CachedVideoDecoderTrack.MODE_EXPORT");
                // 直接返回，把剩余的视频帧全都缓存下来
                CacheSegment cacheSegment = new CacheSegment(new CMTimeRange(seek, CMTime.CMTimeInvalid), frameDuration);
                return cacheSegment;
            }

            Logger.d(TAG, "end mode == CachedVideoDecoderTrack.MODE_PLAY");
            return null;
        }

        // Example: end 2,000,000 us and pre 1,500,000 us give a 500,000 us gap, over five frames,
        // so the range is 500,000 − 2,000 = 498,000 us.
        if (isCheckedSmallerIFrame(frameDuration, end, pre)) {
            CMTime cutTime = end.sub(CMTime.fromUs(pre)).sub(CMTime.fromMs(2));
            CacheSegment cacheSegment = new CacheSegment(new CMTimeRange(seek, cutTime), frameDuration);
            return cacheSegment;
        }

        // Example: exitIFrame 0 and end 2,000,000 us give 2,000,000, capped to maxCacheByUs
        // 1,066,656 and then reduced by 2 ms to 1,064,656 us.
        CMTime cutTime = end.sub(CMTime.fromUs(exitIFrame));
        if (cutTime.getTimeUs() > maxCacheByUs) {
            cutTime = CMTime.fromUs(maxCacheByUs);
        }

        if (cutTime.bigThan(end)) {
            cutTime = end;
        }
        cutTime = cutTime.sub(CMTime.fromMs(2));
        CacheSegment cacheSegment = new CacheSegment(new CMTimeRange(seek, cutTime), frameDuration);
        return cacheSegment;
    }

    public synchronized void setUseMode(@CachedVideoDecoderTrack.Mode int mode) {
        this.mode = mode;
    }

    /**
     * Export mode ignores occupancy. In play mode with 60 frames per segment the capacity is 180.
     * With 50 frames in using and 40 in buffering, 90 slots are free and the result is min(90 +
     * 30, 90) = 90. Fewer than 60 free gives 0, both empty gives 120, and frames only in buffering
     * give 60.
     */
    public synchronized Integer getNextSegmentMaxCacheSize() {
        if (mode == CachedVideoDecoderTrack.MODE_EXPORT) {
            return exportMaxSize;
        }
        int maxSize = segmentMaxFrameSize * 3;
        int blankCount = maxSize;

        if (bufferingSegment != null) {
            blankCount -= bufferingSegment.frameCacheList.size();
        }

        if (usingSegment != null) {
            blankCount -= usingSegment.frameCacheList.size();
        }

        // 计算 using 和 buffer segment 的帧数
        int useCount = maxSize - blankCount;
        if (blankCount < segmentMaxFrameSize) {
            return 0;
        }

        if (useCount == 0) {
            return maxSize * 2 / 3;
        }

        if (usingSegment != null && !usingSegment.frameCacheList.isEmpty()) {
            return Math.min(useCount + segmentMaxFrameSize / 2, blankCount);
        } else {
            return segmentMaxFrameSize;
        }
    }

    /**
     * Peeks without removing; null when the using segment is absent or empty.
     */
    public synchronized CacheFrame getFirstFrame() {
        if (usingSegment != null && !usingSegment.frameCacheList.isEmpty()) {
            return usingSegment.frameCacheList.get(0);
        }
        return null;
    }

    /**
     * A miss empties both segments in order, so after a null return neither holds frames, though
     * the segment objects stay assigned.
     */
    public synchronized CacheFrame clearIfNotExistsCacheFrame(CMTime seekTime) {
        CacheFrame cacheFrame;
        if (usingSegment != null) {
            if (usingSegment.containsFrame(seekTime)) {
                cacheFrame = usingSegment.popFrame(seekTime);
                return cacheFrame;
            } else {
                usingSegment.clear();
            }
        }
        if (bufferingSegment != null) {
            if (bufferingSegment.containsFrame(seekTime)) {
                cacheFrame = bufferingSegment.popFrame(seekTime);
                return cacheFrame;
            } else {
                bufferingSegment.clear();
            }
        }
        return null;
    }

    /**
     * 是否存在不晚于 seekTime 前 100ms 的 IFrame
     */
    public synchronized boolean containsIFrame(CMTime seekTime) {
        // Returns at the first match; this uses iFrameTime, whereas revert planning uses
        // frameTimeInComposition.
        long us = seekTime.getTimeUs();
        for (IFrameCache iFrameCache : iFrameCacheList) {
            if (iFrameCache.iFrameTime <= us - 100 * 1000) {
                return true;
            }
        }
        return false;
    }

    public synchronized boolean noneBufferFrame() {
        if (bufferingSegment == null || bufferingSegment.frameCacheList.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Not synchronized, and unlike clear it also empties and drops the decoding segment.
     */
    public void release() {
        if (usingSegment != null) {
            usingSegment.clear();
            usingSegment = null;
        }
        if (bufferingSegment != null) {
            bufferingSegment.clear();
            bufferingSegment = null;
        }
        if (decodingSegment != null) {
            decodingSegment.clear();
            decodingSegment = null;
        }
        Logger.d(TAG, "release finish");
    }

    public synchronized void appendSegmentBuffer(@NonNull CacheSegment appendSegment) {
        // A segment whose first frame lies more than one frame duration in is merged into
        // buffering. One starting at or near zero pushes the current buffering frames into using
        // and becomes the new buffering segment.
        if (appendSegment.getFirstFrameTime().bigThan(appendSegment.getFrameDuration())) {
            if (bufferingSegment == null) {
                bufferingSegment = appendSegment;
            } else {
                bufferingSegment.pushSegment(appendSegment);
            }
        } else {
            if (usingSegment == null) {
                // If using was empty, the old buffering segment, possibly null, becomes using
                // directly.
                usingSegment = bufferingSegment;
            } else if (bufferingSegment != null) {
                usingSegment.pushSegment(bufferingSegment);
            }
            bufferingSegment = appendSegment;
        }
        printAppendedBuffer(appendSegment);
    }

    public void printAppendedBuffer(CacheSegment appendSegment) {
        Logger.d(TAG, "appendSegmentBuffer now = " + (bufferingSegment == null ? 0 : bufferingSegment.frameCacheList.size()) + " append = " + appendSegment.frameCacheList.size() +
                (bufferingSegment == null ? CMTime.CMTimeZero : bufferingSegment.getFirstFrameTime()) +
                " lastFrameTime = " + (bufferingSegment == null ? CMTime.CMTimeZero : bufferingSegment.getLastFrameTime()));
    }

    public synchronized void appendFinishFrame() {
        // Marker frame built from an error state of -1, with its time taken from that sample
        // buffer; it is dropped when neither segment exists.
        CacheFrame cacheFrame = new CacheFrame();
        cacheFrame.sampleBuffer = new CMSampleBuffer(CMSampleState.fromError(-1L));
        cacheFrame.frameTime = cacheFrame.sampleBuffer.getTime();
        if (bufferingSegment != null) {
            bufferingSegment.pushFrame(cacheFrame);
        } else if (usingSegment != null) {
            usingSegment.pushFrame(cacheFrame);
        }
    }

    public synchronized void setDecodingSegment(CacheSegment decodingSegment) {
        this.decodingSegment = decodingSegment;
    }

    /**
     * Logs the cache position together with each segment and its range.
     */
    public void printCachedSegment() {
        Logger.d(TAG, "getLastCacheFrameTime = " + getLastCacheFrameTime() +
                " decodingSegment = " + decodingSegment + " range = " + (decodingSegment == null ? "" : decodingSegment.getSegmentTimeRange()) +
                " usingSegment = " + usingSegment + " range = " + (usingSegment == null ? "" : usingSegment.getSegmentTimeRange()) +
                " bufferingSegment = " + bufferingSegment + " range = " + (bufferingSegment == null ? "" : bufferingSegment.getSegmentTimeRange()));
    }
}

package com.tencent.tav.coremedia;

/**
 * Stand-in for TAV's CMTimeRange (outside SDK): a start and a duration.
 */
public class CMTimeRange {
    private final CMTime start;
    private final CMTime duration;

    public CMTimeRange(CMTime start, CMTime duration) {
        this.start = start;
        this.duration = duration;
    }

    public static CMTimeRange fromMs(long startMs, long durationMs) {
        return new CMTimeRange(CMTime.fromMs(startMs), CMTime.fromMs(durationMs));
    }

    public CMTime getStart() {
        return start;
    }

    public CMTime getDuration() {
        return duration;
    }

    public CMTime getEnd() {
        return start.add(duration);
    }
}

package com.tencent.tavcam.base.common.core;

/**
 * A media time as a value counted in units of 1/timescale second.
 */
public class CMTime {

    public final long value;
    public final int timescale;

    public CMTime(long value, int timescale) {
        this.value = value;
        this.timescale = timescale;
    }

    public long getTimeUs() {
        return timescale == 0 ? 0 : value * 1000_000L / timescale;
    }
}

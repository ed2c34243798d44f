package com.tencent.tav.coremedia;

/**
 * Stand-in for TAV's CMTime (outside SDK, not served): a time as value / timeScale seconds, with the
 * arithmetic its callers use. Results are kept in microseconds.
 */
public class CMTime {
    public static final CMTime CMTimeZero = new CMTime(0, 1);
    public static final CMTime CMTimeInvalid = new CMTime(-1, 1);
    private static final int US = 1000000;

    public final long value;
    public final int timeScale;

    public CMTime(long value, int timeScale) {
        this.value = value;
        this.timeScale = timeScale;
    }

    public static CMTime fromMs(long ms) {
        return new CMTime(ms * 1000, US);
    }

    public static CMTime fromUs(long us) {
        return new CMTime(us, US);
    }

    public long getTimeUs() {
        return timeScale == US ? value : value * US / timeScale;
    }

    public CMTime add(CMTime other) {
        return fromUs(getTimeUs() + other.getTimeUs());
    }

    public CMTime sub(CMTime other) {
        return fromUs(getTimeUs() - other.getTimeUs());
    }

    public CMTime multi(int times) {
        return fromUs(getTimeUs() * times);
    }

    public boolean smallThan(CMTime other) {
        return getTimeUs() < other.getTimeUs();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CMTime && ((CMTime) o).getTimeUs() == getTimeUs();
    }

    @Override
    public int hashCode() {
        return Long.hashCode(getTimeUs());
    }

    @Override
    public String toString() {
        return getTimeUs() + "us";
    }
}

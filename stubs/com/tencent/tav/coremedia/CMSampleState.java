package com.tencent.tav.coremedia;

/**
 * Stand-in for TAV's CMSampleState (outside SDK): the time of a sample, or a negative state code
 * (-1: the end was reached; other negatives: errors).
 */
public class CMSampleState {
    private final long stateCode;
    private final CMTime time;

    public CMSampleState(CMTime time) {
        this(0, time);
    }

    private CMSampleState(long stateCode, CMTime time) {
        this.stateCode = stateCode;
        this.time = time;
    }

    public static CMSampleState fromError(long code) {
        return new CMSampleState(code, CMTime.CMTimeInvalid);
    }

    public long getStateCode() {
        return stateCode;
    }

    public CMTime getTime() {
        return time;
    }
}

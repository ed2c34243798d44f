/*
 * Holds the engine lifecycle state behind synchronized accessors, so reads and changes from
 * different threads see one value; it starts at 0.
 */
package com.tencent.rtcengine.core.enginewrapper;

public class RTCEngineStateWrapper {
    private int mCurState = 0;

    public synchronized int getEngineState() {
        return mCurState;
    }

    public synchronized boolean is(int state) {
        return mCurState == state;
    }

    public synchronized void resetState() {
        mCurState = 0;
    }

    public synchronized void changeToState(int state) {
        if (mCurState != state) {
            mCurState = state;
        }
    }
}

/*
 * Clock for sprite animations, measured in milliseconds since start, that can pause, run backward
 * and stop at a target frame. start fixes the origin, update recomputes mCurrentTime from the wall
 * clock, and currentTime returns it. pause and resume shift the origin by the paused span so
 * paused time is not counted. playTo and setDirect set a target time and a direction, and when the
 * target is reached the OnKeyTimeListener gets its frame number. Frames convert to time at
 * designFPS.
 */
package com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface;

public class AniTime {
    public static final int DIRECT_ALL = 3;
    public static final int DIRECT_BACKWARD = 2;
    public static final int DIRECT_FORWARD = 1;
    public static final int TIME_FOREVER = -1;
    public volatile long mPauseStart = 0;
    public volatile long mPauseTime = 0;
    public volatile long mStartTime = 0;
    public volatile long mCurrentTime = 0;
    public volatile long mBackTime = 0L;
    public volatile long mPointTime = 0L;
    public volatile long mBackDistance = 0L;
    public volatile boolean isPause = false;
    public static int designFPS = 30;
    public volatile int mDirect = DIRECT_FORWARD;
    private int counter = 0;
    public static final String TAG = "lightsurface:AniTime";
    private OnKeyTimeListener mOnKeyTimeListener = null;


    /**
     * Converts frames to milliseconds at designFPS: 60 frames give 60 * 1000 / 30 = 2000 ms.
     */
    public static long fpsToTime(long fps) {
        return fps * 1000 / designFPS;
    }

    /**
     * Converts milliseconds to frames, truncating: 2000 ms gives 60 and 45 ms gives 1.
     */
    public static int timeToFPS(long time) {
        return (int) (time * designFPS / 1000);
    }

    public long currentTime() {
        // counter cycles from 1 to 120 while BaseAniEngine.isDebug is set and has no effect on the
        // returned value.
        if (BaseAniEngine.isDebug && ++counter > 120) {
            counter = 0;
        }
        return mCurrentTime;
    }

    public int direct() {
        return mDirect;
    }

    public interface OnKeyTimeListener {

        public void onKeyTime(int frame);

    }

    public void pause(){
        if(!isPause){
            isPause = true;
            mPauseStart = System.currentTimeMillis();
            if(QLog.isColorLevel()) {
                QLog.d(TAG,5,"pause  mPauseTime:"+mPauseTime);
            }
        }
    }

    public void playTo(int frame,int direction,OnKeyTimeListener listener){
        mOnKeyTimeListener = listener;
        // TIME_FOREVER means no target, so no key-time callback fires.
        if(frame == TIME_FOREVER){
            mPointTime = TIME_FOREVER;
        }else{
            mPointTime = fpsToTime(frame);
        }
        setDirect(direction);
        if(direction == DIRECT_BACKWARD){
            // Distance still to travel backward: at 3000 ms with frame 30, the target is 1000 ms
            // and the distance 2000 ms.
            mBackDistance = mCurrentTime - mPointTime;
        }
    }

    public void resume(){
        if(!isPause){
            return;
        }
        mPauseTime = System.currentTimeMillis() - mPauseStart;
        // Moving the origin by the paused span keeps forward time where it was at pause.
        mStartTime = mStartTime + mPauseTime;
        if(mDirect == DIRECT_BACKWARD){
            // Backward time is mBackTime - mStartTime - now; both mStartTime and now grew by the
            // pause, so mBackTime must grow by twice the pause to keep the value unchanged.
            mBackTime = mBackTime + mPauseTime * 2L;
        }
        isPause = false;
    }
    public void setDirect(int directType){
        mDirect = directType;
        if(mDirect != DIRECT_BACKWARD){
            mBackTime = 0L;

        }else {
            // With mBackTime at twice the switch time, update yields the elapsed time at the
            // moment of the switch, and that value falls by 1 for each millisecond afterward.
            mBackTime = System.currentTimeMillis() * 2L;
        }
    }
    public void start() {
        mStartTime = System.currentTimeMillis();
    }

    public void update() {
        if(!isPause){
            if(mDirect != DIRECT_BACKWARD){
                long prevTime = mCurrentTime;
                mCurrentTime = System.currentTimeMillis() - mStartTime;
                if(mPointTime != TIME_FOREVER){
                    // The callback fires on the update whose elapsed time first reaches or
                    // passes mPointTime.
                    if(prevTime < mPointTime && mCurrentTime >= mPointTime){
                        if(mOnKeyTimeListener != null){
                            mOnKeyTimeListener.onKeyTime(timeToFPS(mPointTime));
                        }
                    }
                }
                return;
            }

            // Example: origin 0, switched backward at 3000, target 1000: at 4000 the value is
            // 2000, and at 5000 it reaches 1000.
            mCurrentTime = mBackTime - mStartTime - System.currentTimeMillis();
            if(mPointTime != TIME_FOREVER && mCurrentTime <= mPointTime){
                // Shifting the origin by twice the travelled distance makes forward time continue
                // from the target: in the example the origin becomes 4000, and forward time at
                // 5000 is 1000.
                mStartTime = mStartTime + mBackDistance * 2L;
                mCurrentTime = mPointTime;
                setDirect(DIRECT_FORWARD);
                if(mOnKeyTimeListener != null){
                    mOnKeyTimeListener.onKeyTime(timeToFPS(mPointTime));
                }
                // The target is consumed, so the callback fires once per backward playTo.
                mPointTime = TIME_FOREVER;
            }
        }
    }
}

/*
 * Keeps recorded video as back-to-back time segments in seconds and redraws whenever they change,
 * leaving the drawing to subclasses. Committed progress mProgress is kept at the end of the last
 * segment. mPendingProgress is time recorded since then, set by updateDuration, and newSegment
 * commits it as a segment starting at mCurrentSegmentStart. The delete, restore and rebuild paths
 * reset these three values together so the next segment continues from the right place. setMax
 * must run before updateDuration or drawing, because mMax is an unboxed Float.
 */
package com.tencent.tavcam.ui.camera.view.bottombar;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.common.utils.TimeUtils;
import com.tencent.tavcam.base.common.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class SegmentProgressView extends View {
    private static final String TAG = "SegmentProgressView";

    @NonNull
    public List<Segment> mSegments = new ArrayList<>();
    //current Progress value
    public float mProgress = 0;
    //Max value
    public Float mMax;
    //default color of a segment
    public int mSegColor;
    //highlight color
    public int mHighLightColor;
    //paint of the progress bar
    public Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //start of the segment being recorded
    private float mCurrentSegmentStart = mProgress;
    //last segment selected
    public boolean mLastSegSelected;
    //all segment selected
    public boolean mAllSegSelected;
    //progress not yet committed to a segment
    public float mPendingProgress = 0;
    public final int mScreenWidth = DisplayUtils.getScreenWidth(getContext());
    public float mMusicEndTime;
    public ArrayList<Float> mPausePoints = new ArrayList<>();

    public SegmentProgressView(Context context) {
        this(context, null);
    }

    public SegmentProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void newSegment() {
        newSegment(mSegColor, false);
    }

    /**
     * 增加新的段节点
     *
     * @param rebuild 是否按默认颜色重建已有的段
     */
    public void newSegment(boolean rebuild) {
        newSegment(mSegColor, rebuild);
    }

    /**
     * 增加新的段节点
     *
     * @param color   段的颜色
     * @param rebuild 是否按默认颜色重建已有的段
     */
    public void newSegment(int color, boolean rebuild) {
        // With no pending time nothing is committed, so no zero-length segment is added, even when
        // rebuild is requested.
        if (mProgress + mPendingProgress == mCurrentSegmentStart) {
            return;
        }
        List<Long> durations = new ArrayList<>();
        // Rebuild saves the old segments as millisecond durations and clears them, places the new
        // one at 0, then appends the old ones after it, e.g. old 0-3 and 3-5 plus pending 2 become
        // 0-2, 2-5, 5-7.
        if (rebuild) {
            for (Segment segment : mSegments) {
                long duration = TimeUtils.sToMs(segment.mEnd) - TimeUtils.sToMs(segment.mStart);
                durations.add(duration);
            }
            mSegments.clear();
            mProgress = 0;
            mCurrentSegmentStart = 0;
        }
        Segment seg = new Segment();
        seg.mStart = mCurrentSegmentStart;
        seg.mEnd = seg.mStart + mPendingProgress;
        seg.color = color;
        mSegments.add(seg);
        mProgress += mPendingProgress;
        mPendingProgress = 0;
        mCurrentSegmentStart = mProgress;
        if (rebuild) {
            loadSegFromDurations(durations);
        }
        postInvalidate();
    }

    public void updateDuration(long duration) {
        // The duration is the total elapsed time in ms, capped at mMax, e.g. max 60 and progress
        // 10: 15000 gives pending 5, 70000 gives 50.
        float time = duration / 1000f;
        if (time > mMax) {
            mPendingProgress = mMax - mProgress;
        } else {
            mPendingProgress = time - mProgress;
        }
        postInvalidate();
    }

    public void deleteAllSegment() {
        if (mSegments.isEmpty()) {
            return;
        }
        mSegments.clear();
        // All three reset together so the next segment starts at 0.
        mProgress = mPendingProgress = mCurrentSegmentStart = 0;
        mLastSegSelected = false;
        postInvalidate();
    }

    public void restoreSegments(List<Long> durations) {
        // A null list leaves the current segments as they are; an empty list clears them all.
        if (durations == null) {
            return;
        }
        mSegments.clear();
        mProgress = 0;
        mPendingProgress = 0;
        mCurrentSegmentStart = mProgress;
        loadSegFromDurations(durations);
        postInvalidate();
    }

    public void deleteLastSegment() {
        if (mSegments.isEmpty()) {
            return;
        }
        Segment segment = mSegments.remove(mSegments.size() - 1);
        // Rewinds to the removed segment's start and drops any pending time.
        mProgress = segment.mStart;
        mCurrentSegmentStart = mProgress;
        mPendingProgress = 0;
        mLastSegSelected = false;
        postInvalidate();
    }

    public void selectAllSegment(boolean allSegmentSel) {
        mAllSegSelected = allSegmentSel;
        postInvalidate();
    }

    public void selectLastSegment(boolean selected) {
        mLastSegSelected = selected;
        postInvalidate();
    }

    public boolean isLastSegmentSelected() {
        return mLastSegSelected;
    }

    public boolean isAllSegmentSelected() {
        return mAllSegSelected;
    }

    public void setMax(float m) {
        Logger.d(TAG, "[setMax] m=" + m);
        mMax = m;
        postInvalidate();
    }

    public int getSegmentCount() {
        return mSegments.size();
    }

    public void resetPendingProgress() {
        mPendingProgress = 0;
        // invalidate, unlike postInvalidate, must be called on the UI thread.
        invalidate();
    }

    /**
     * 设置音乐结束点
     *
     * @param musicEndDuration 音乐结束点(ms)
     */
    public void setMusicEndPoint(long musicEndDuration) {
        // Converts to seconds, the unit of mProgress and mMax, e.g. 15000 ms gives 15.0.
        mMusicEndTime = musicEndDuration * 1.0f / 1000;
        invalidate();
    }

    /**
     * 设置暂停点
     *
     * @param pausePoints 暂停点
     */
    public void setPausePoint(ArrayList<Float> pausePoints) {
        if (pausePoints == null) {
            return;
        }

        // The values are copied into this view's own list, so later changes to the caller's list
        // don't show here.
        mPausePoints.clear();
        mPausePoints.addAll(pausePoints);

        invalidate();
    }

    private void loadSegFromDurations(List<Long> durations) {
        // Lays segments end to end from the current mProgress and moves mCurrentSegmentStart
        // along, so a later newSegment continues after the last one.
        for (Long duration : durations) {
            Segment segment = new Segment();
            segment.mStart = mProgress;
            segment.mEnd = segment.mStart + TimeUtils.msToS(duration);
            segment.color = mSegColor;
            mSegments.add(segment);

            float time = TimeUtils.msToS(duration);
            mProgress += time;
            mCurrentSegmentStart = mProgress;
        }
    }

    //每一段视频对应的数据信息
    public static class Segment {
        public int color;
        /**
         * Start and end times in seconds from the start of recording.
         */
        public float mStart;
        public float mEnd;
    }
}

/*
 * Picks the [start, end] time range to render once the timeline is dragged to offsetTime. It
 * centres a window of limitRenderDuration on the offset and slides it to stay inside
 * 0..preRenderDuration. When the offset is out of range or the window cannot fit, it returns the
 * whole range 0..preRenderDuration instead.
 */
package com.tencent.kandian.biz.viola.components.video.edit.util;

/**
 * 时间轴拖动到某一处后，计算应该渲染的时间范围
 */
public class VideoRangeComputeUtil {

    public static int[] computeVideoRange(int offsetTime, int preRenderDuration, int limitRenderDuration) {
        int[] timeRange = new int[2];
        if (limitRenderDuration > preRenderDuration && preRenderDuration > offsetTime) {
            timeRange[0] = 0;
            timeRange[1] = preRenderDuration;
            return timeRange;
        }
        if (offsetTime <= preRenderDuration && offsetTime >= 0) {
            int i = limitRenderDuration / 2;
            int start = offsetTime - i;
            if (start < 0 && offsetTime + i > preRenderDuration) {
                timeRange[0] = 0;
                timeRange[1] = preRenderDuration;
                return timeRange;
            }

            int end = offsetTime + i;
            // A window past the end slides left: offset 9000, clip 10000 and limit 4000 give
            // 7000..11000, which is shifted by 1000 to 6000..10000.
            if (end > preRenderDuration) {
                int sub = end - preRenderDuration;
                start = start - sub;
                end = preRenderDuration;
            }

            // A window before 0 slides right: offset 500 and limit 4000 give -1500..2500, so end
            // grows by 1500 to 4000 and start becomes 0.
            if (start < 0) {
                int sub = i - offsetTime;
                end = end + sub;
                start = 0;
            }

            timeRange[0] = start;
            timeRange[1] = end;
            return timeRange;
        } else {
            timeRange[0] = 0;
            timeRange[1] = preRenderDuration;
            return timeRange;
        }
    }

}

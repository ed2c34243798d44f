/*
 * Picks a camera preview frame-rate range {min,max} from the ranges a camera reports, for a
 * requested fps. selectFpsRange converts the request into the unit of the camera API in use and
 * asks isFixedFps whether to favour a fixed rate. It then calls getFpsRange, which tries
 * getZoneFps and getMaxRangeFps in an order that depends on that answer. setSupportCamera2 should
 * be called before selecting, because both the unit conversion and the 15 fps floor read that
 * flag.
 */
package com.tencent.rtcengine.core.trtc.video.videosource.camera;

import com.tencent.qqcamerakit.capture.CameraProxy;
import com.tencent.qqcamerakit.capture.camerastrategy.CameraCompatible;
import com.tencent.qqcamerakit.capture.camerastrategy.CameraCompatibleConfig;
import com.tencent.rtcengine.core.utils.RTCLog;

import java.util.ArrayList;
import java.util.List;

public class RTCCameraFpsStrategy implements CameraProxy.CustomFpsStrategy {
    public static final String TAG = "RTCCameraFpsStrategy";
    /**
     * Both constants are the same 15 fps floor. The camera1 value is in thousandths of a frame per
     * second.
     */
    private final static int CAMERA1_LOW_FPS = 15000;
    private final static int CAMERA2_LOW_FPS = 15;
    /**
     * This defaults to false, so until setSupportCamera2(true) is called, requests and ranges are
     * treated in camera1 units.
     */
    private boolean mIsSupportCamera2 = false;
    private boolean mFixedFpsMode;

    public RTCCameraFpsStrategy(boolean fixedFpsMode) {
        mFixedFpsMode = fixedFpsMode;
    }

    /**
     * 在给定的多个帧率范围里选择一个帧率范围
     *
     * @param fixedFps      目前是固定fps
     * @param fpsRangeList1 Android，{min,max}的形式
     * @param targetFps
     * @return {min,max} 的形式 或者 null
     */
    private int[] getFpsRange(boolean fixedFps, List<int[]> fpsRangeList1, int targetFps) {
        // 如果是固定帧率，先筛选帧率区间，如果区间内找不到，再找最大帧率
        // 如果是自动帧率，正好相反
        int[] selectFps = null;
        if (fixedFps) {
            selectFps = getZoneFps(fpsRangeList1, targetFps);
            if (selectFps == null) {
                selectFps = getMaxRangeFps(fpsRangeList1, targetFps);
            }
        } else {
            selectFps = getMaxRangeFps(fpsRangeList1, targetFps);
            if (selectFps == null) {
                selectFps = getZoneFps(fpsRangeList1, targetFps);
            }
        }
        // The length check keeps the log from indexing past the end of a short array.
        if (selectFps != null && selectFps.length > 1) {
            RTCLog.i(TAG, "select fps min:" + selectFps[0] + ",max:" + selectFps[1]);
        }
        return selectFps;
    }

    /**
     * 在最小帧率不超过目标帧率的区间中，选择最大帧率最大的区间
     *
     * @param fpsRangeList
     * @param targetFps
     * @return {min,max}的形式
     */
    private int[] getMaxFpsRange(List<int[]> fpsRangeList, int targetFps) {
        // This starts from {0,0}, so when no range has min <= target the result is {0,0}, never
        // null. Values are copied into this array, not aliased. For example, with target 30000 and
        // ranges [15000,30000], [30000,30000] and [7000,60000], the highest max is 60000, so the
        // result is [7000,60000].
        int[] selectFpsRange = {0, 0};
        for (int[] item : fpsRangeList) {
            if (!isValidFpsItem(item)) {
                continue;
            }

            if (item[0] <= targetFps && item[1] > selectFpsRange[1]) {
                selectFpsRange[0] = item[0];
                selectFpsRange[1] = item[1];
            } else if (item[0] <= targetFps && item[1] == selectFpsRange[1]
                    && item[0] > selectFpsRange[0]) {
                selectFpsRange[0] = item[0];
                selectFpsRange[1] = item[1];
            }
        }
        return selectFpsRange;
    }

    /**
     * 在最大帧率不低于目标帧率的区间中，选择最小帧率最大的区间
     *
     * @param fpsRangeList
     * @param targetFps
     * @return
     */
    private int[] getMaxRangeFps(List<int[]> fpsRangeList, int targetFps) {
        List<int[]> candidateList = new ArrayList<>();
        for (int[] item : fpsRangeList) {
            // Only ranges that can reach the target, meaning max >= target, stay as candidates.
            if (item[1] >= targetFps) {
                candidateList.add(item);
            }
        }

        // 从候选中选择最小帧率不低于下限、不超过targetFps且最大的区间
        int minSupportFps = mIsSupportCamera2 ? CAMERA2_LOW_FPS : CAMERA1_LOW_FPS;
        int[] selectFpsRange = null;
        for (int[] item : candidateList) {
            // The comparison is strict, so among candidates with equal min the first one in the
            // list wins. For example, with camera2 and target 30, the ranges [15,30], [30,30] and
            // [24,60] all qualify, and the largest min, 30, gives [30,30]. The list's own array is
            // returned, not a copy.
            if (item[0] >= minSupportFps && item[0] <= targetFps && (selectFpsRange == null
                    || selectFpsRange[0] < item[0])) {
                selectFpsRange = item;
            }
        }
        if (selectFpsRange != null) {
            return selectFpsRange;
        }
        // 如果都不满足条件，则选择跨度最大的帧率区间
        selectFpsRange = getRange(fpsRangeList);
        return selectFpsRange;
    }

    /**
     * 找到最小帧率不低于目标帧率，且最大帧率最小的区间
     *
     * @param fpsRangeList
     * @param targetFps
     * @return 找不到时返回{Max,Max}
     */
    private int[] getMisFpsRange(List<int[]> fpsRangeList, int targetFps) {
        // The MAX_VALUE sentinel stays in place when no range has min >= target, and isMaxFps
        // detects that case. For example, with target 30 and ranges [30,30], [30,60] and [15,30],
        // the qualifying ranges are [30,30] and [30,60], so the smallest max gives [30,30].
        int[] selectFpsRange = {Integer.MAX_VALUE, Integer.MAX_VALUE};
        for (int[] item : fpsRangeList) {
            if (item == null || item.length < 2) {
                continue;
            }
            // 优先选择最小帧率不低于目标帧率，且最大帧率更小的区间
            if (item[0] >= targetFps && item[1] < selectFpsRange[1]) {
                selectFpsRange[0] = item[0];
                selectFpsRange[1] = item[1];
            } else if (item[0] >= targetFps && item[1] == selectFpsRange[1]
                    && item[0] < selectFpsRange[0]) {
                // 最大帧率相同时，选择最小帧率更小的区间
                selectFpsRange[0] = item[0];
                selectFpsRange[1] = item[1];
            }
        }
        return selectFpsRange;
    }

    /**
     * 在多个帧率范围中，选择最小帧率不高于下限且跨度最大的区间（第一项作为初始值）
     *
     * @param fpsRange
     * @return
     */
    private int[] getRange(List<int[]> fpsRange) {
        // The first item is taken as-is even if its min is above the floor. Later items replace it
        // only if their min is at or below the floor and their span is strictly wider. An empty
        // list gives null. For example, with camera2 and ranges [30,30], [15,30] and [7,30], the
        // spans are 0, 15 and 23, so the result is [7,30].
        int[] maxRange = null;
        int minSupportFps = mIsSupportCamera2 ? CAMERA2_LOW_FPS : CAMERA1_LOW_FPS;
        for (int[] item : fpsRange) {
            if (maxRange == null) {
                maxRange = item;
                continue;
            }
            if (item[0] <= minSupportFps && ((item[1] - item[0]) > (maxRange[1] - maxRange[0]))) {
                maxRange = item;
            }
        }
        return maxRange;
    }

    /**
     * 优先选择最小帧率不低于目标帧率的区间，找不到时选择最大帧率最大的区间
     *
     * @param fpsRangeList
     * @param targetFps
     * @return 找不到时返回null
     */
    private int[] getZoneFps(List<int[]> fpsRangeList, int targetFps) {
        int[] selectFpsRange = getMisFpsRange(fpsRangeList, targetFps);
        if (isMaxFps(selectFpsRange)) {
            selectFpsRange = getMaxFpsRange(fpsRangeList, targetFps);
        }
        // getMaxFpsRange never produces MAX_VALUE entries, so once it has run this check passes
        // and {0,0} can come back.
        if (selectFpsRange[0] != Integer.MAX_VALUE && selectFpsRange[1] != Integer.MAX_VALUE) {
            return selectFpsRange;
        }
        return null;
    }

    /**
     * In fixed mode the rate stays fixed unless the device is listed under
     * KEY_NEED_FORBID_PREVIEW_DARK. In automatic mode it becomes fixed only when the device is
     * listed under KEY_NEED_FORBID_LOWFPS.
     */
    private boolean isFixedFps() {
        if (mFixedFpsMode) {
            return !CameraCompatible.isFoundProduct2(CameraCompatibleConfig.KEY.KEY_NEED_FORBID_PREVIEW_DARK);
        } else {
            return CameraCompatible.isFoundProduct2(CameraCompatibleConfig.KEY.KEY_NEED_FORBID_LOWFPS);
        }
    }

    /**
     * @param range
     * @return 如果是最大fps的结构
     */
    private boolean isMaxFps(int[] range) {
        return range[0] == Integer.MAX_VALUE || range[1] == Integer.MAX_VALUE;
    }

    /**
     * @param item
     * @return 是不是合法的帧率, [最小帧率， 最大帧率] 的形式
     */
    private boolean isValidFpsItem(int[] item) {
        return item != null && item.length >= 2;
    }

    @Override
    public int[] selectFpsRange(List<int[]> fpsRangeList, int customFps) {
        // 如果是相机1类型，自定义的帧率倍扩大1000倍(帧率单位千分之一fps)
        int fps = mIsSupportCamera2 ? customFps : customFps * 1000;
        int[] selectFpsRange = {Integer.MAX_VALUE, Integer.MAX_VALUE};

        // 没有可选帧率范围时，直接使用目标帧率
        if (fpsRangeList == null) {
            selectFpsRange[0] = fps;
            selectFpsRange[1] = fps;
            return selectFpsRange;
        }

        // With an empty (non-null) list, both branches end in getZoneFps returning {0,0}. In
        // automatic mode, getRange first returns null and then getZoneFps runs.
        int[] fpsRange = getFpsRange(isFixedFps(), fpsRangeList, fps);
        if (fpsRange == null) {
            // This fallback takes the first range containing fps and returns {fps, that range's
            // max}. If no range contains fps, the null fpsRange is returned.
            for (int[] item : fpsRangeList) {
                if (item == null || item.length < 2) {
                    continue;
                }
                if (fps >= item[0] && fps <= item[1]) {
                    selectFpsRange[0] = fps;
                    selectFpsRange[1] = item[1];
                    return selectFpsRange;
                }
            }
        }
        return fpsRange;
    }

    /**
     * 设置支持camera2
     *
     * @param isSupportCamera2
     */
    public void setSupportCamera2(boolean isSupportCamera2) {
        mIsSupportCamera2 = isSupportCamera2;
    }
}

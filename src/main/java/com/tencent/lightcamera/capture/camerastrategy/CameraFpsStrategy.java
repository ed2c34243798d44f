package com.tencent.lightcamera.capture.camerastrategy;

import com.tencent.lightcamera.capture.LightCamera;

import java.util.List;

/**
 * Picks the preview fps range out of the ranges a camera supports.
 */
public class CameraFpsStrategy {
    /**
     * A custom choice set by the app; it replaces the default rule for every agent.
     */
    public static LightCamera.CustomFpsStrategy fpsStrategy;
    /**
     * Prefer a range whose both ends are the target fps.
     */
    public static boolean fixedFpsMode = false;

    /**
     * What a camera backend knows about its fps ranges, in its own scale.
     */
    public interface ICameraFPSListener {
        List<int[]> getPreviewFps();

        int getLowerFPS();

        int getTargetFPS(int videoFps);
    }

    /**
     * Returns {lower, upper} or null when the camera reports no ranges. The default rule takes,
     * among the ranges that reach the target, the one whose upper end is closest to it and whose
     * lower end is closest to the wanted minimum (minFps, or the backend's lower fps when not set).
     */
    public static int[] getFpsRange(int maxFps, int minFps, ICameraFPSListener listener) {
        List<int[]> ranges = listener.getPreviewFps();
        if (ranges == null || ranges.isEmpty()) {
            return null;
        }
        int target = listener.getTargetFPS(maxFps);
        int lower = minFps > 0 ? minFps : listener.getLowerFPS();
        if (fpsStrategy != null) {
            int[] custom = fpsStrategy.selectFpsRange(ranges, lower, target);
            if (custom != null && custom.length >= 2) {
                return custom;
            }
        }
        int[] best = null;
        for (int[] range : ranges) {
            if (range == null || range.length < 2) {
                continue;
            }
            if (fixedFpsMode && range[0] == target && range[1] == target) {
                return new int[]{range[0], range[1]};
            }
            if (range[1] < target) {
                continue;
            }
            if (best == null || score(range, target, lower) < score(best, target, lower)) {
                best = range;
            }
        }
        if (best == null) {
            // No range reaches the target: take the one with the highest upper end.
            for (int[] range : ranges) {
                if (range != null && range.length >= 2 && (best == null || range[1] > best[1])) {
                    best = range;
                }
            }
        }
        return best == null ? null : new int[]{best[0], best[1]};
    }

    private static long score(int[] range, int target, int lower) {
        return (long) (range[1] - target) * 4L + Math.abs(range[0] - lower);
    }
}

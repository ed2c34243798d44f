package com.tencent.lightcamera.capture.camerastrategy;

import com.tencent.lightcamera.capture.params.CameraSize;

import java.util.List;

/**
 * Picks the photo size out of the sizes a camera supports.
 */
public class PictureSizeStrategy {

    /**
     * The aspect to match is the preview's (previewWidth x previewHeight) when given (> 0), else
     * the wanted size's. Among the sizes of that aspect the smallest that holds width x height
     * wins, else the largest of them; with no size of that aspect, the closest aspect. A positive
     * maxLongSide leaves out sizes whose long side is larger.
     */
    public static CameraSize getPictureSize(int width, int height, int previewWidth, int previewHeight, int maxLongSide, List<CameraSize> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        float target = previewWidth > 0 && previewHeight > 0
                ? ResolutionStrategy.ratio(previewWidth, previewHeight) : ResolutionStrategy.ratio(width, height);
        long wanted = (long) width * height;
        CameraSize best = null;
        for (CameraSize size : sizes) {
            if (size == null || (maxLongSide > 0 && Math.max(size.width, size.height) > maxLongSide)) {
                continue;
            }
            if (best == null || isBetter(size, best, target, wanted)) {
                best = size;
            }
        }
        return best;
    }

    private static boolean isBetter(CameraSize size, CameraSize best, float target, long wanted) {
        float diff = Math.abs(ResolutionStrategy.ratio(size.width, size.height) - target);
        float bestDiff = Math.abs(ResolutionStrategy.ratio(best.width, best.height) - target);
        if (Math.abs(diff - bestDiff) > 0.01f) {
            return diff < bestDiff;
        }
        long area = (long) size.width * size.height;
        long bestArea = (long) best.width * best.height;
        boolean fits = area >= wanted;
        boolean bestFits = bestArea >= wanted;
        if (fits != bestFits) {
            return fits;
        }
        return fits ? area < bestArea : area > bestArea;
    }
}

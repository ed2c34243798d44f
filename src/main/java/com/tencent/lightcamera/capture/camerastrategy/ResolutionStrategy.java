package com.tencent.lightcamera.capture.camerastrategy;

import com.tencent.lightcamera.capture.LightCamera;
import com.tencent.lightcamera.capture.params.CameraSize;

import java.util.List;

/**
 * Picks the preview size (and with it the picture size) out of the sizes a camera supports.
 */
public class ResolutionStrategy {
    /**
     * A custom choice set by the app; it replaces selectPreviewSize for every agent.
     */
    public static LightCamera.CustomPreviewSizeStrategy previewSizeStrategy;

    /**
     * Returns {previewSize, pictureSize}. The preview is chosen for the view (at least the
     * preferred size when one is given), the picture size then matches the preview's aspect.
     */
    public static CameraSize[] getPreviewAndPictureSize(CameraSize viewSize, CameraSize preferSize, CameraSize pictureSize,
            List<CameraSize> previewSizes, List<CameraSize> pictureSizes) {
        CameraSize min = preferSize != null ? preferSize : viewSize;
        CameraSize preview;
        if (previewSizeStrategy != null) {
            preview = previewSizeStrategy.selectPreviewSize(previewSizes, viewSize.width, viewSize.height, min.width, min.height);
        } else {
            preview = selectPreviewSize(previewSizes, viewSize.width, viewSize.height, min.width, min.height);
        }
        CameraSize picture = null;
        if (pictureSize != null) {
            int w = preview != null ? preview.width : viewSize.width;
            int h = preview != null ? preview.height : viewSize.height;
            picture = PictureSizeStrategy.getPictureSize(pictureSize.width, pictureSize.height, w, h, -1, pictureSizes);
        }
        return new CameraSize[]{preview, picture};
    }

    /**
     * Sizes are compared long side to long side, so a portrait view matches landscape camera
     * sizes. Among the sizes at least minWidth x minHeight, the one closest to the view's aspect
     * wins, the smaller on a tie; when none is large enough, the largest of the closest aspect.
     */
    public static CameraSize selectPreviewSize(List<CameraSize> sizes, int viewWidth, int viewHeight, int minWidth, int minHeight) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        float viewRatio = ratio(viewWidth, viewHeight);
        int minLong = Math.max(minWidth, minHeight);
        int minShort = Math.min(minWidth, minHeight);
        CameraSize best = null;
        CameraSize fallback = null;
        for (CameraSize size : sizes) {
            if (size == null) {
                continue;
            }
            float diff = Math.abs(ratio(size.width, size.height) - viewRatio);
            boolean bigEnough = Math.max(size.width, size.height) >= minLong && Math.min(size.width, size.height) >= minShort;
            if (bigEnough && (best == null || better(size, diff, best, viewRatio, false))) {
                best = size;
            }
            if (fallback == null || better(size, diff, fallback, viewRatio, true)) {
                fallback = size;
            }
        }
        return best != null ? best : fallback;
    }

    private static boolean better(CameraSize size, float diff, CameraSize current, float viewRatio, boolean preferLarge) {
        float currentDiff = Math.abs(ratio(current.width, current.height) - viewRatio);
        if (Math.abs(diff - currentDiff) > 0.001f) {
            return diff < currentDiff;
        }
        long area = (long) size.width * size.height;
        long currentArea = (long) current.width * current.height;
        return preferLarge ? area > currentArea : area < currentArea;
    }

    static float ratio(int width, int height) {
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        return shortSide <= 0 ? 0 : (float) longSide / shortSide;
    }
}

/*
 * Picks a recording size from Android Size values by converting them to CameraSize, running the
 * shared preview-size selection, and converting the result back.
 */
package com.tencent.huaweicam;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Size;

import com.tencent.lightcamera.capture.camerastrategy.ResolutionStrategy;
import com.tencent.lightcamera.capture.params.CameraSize;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class HwResolutionStrategy {
    /**
     * 从List中选出合适的录制分辨率
     * @param list 可选Size
     * @param width 宽度
     * @param height 高度
     */
    public static Size selectRecordSize(List<Size> list, int width, int height) {
        // width and height serve as both the view size and the wanted size. The choice follows
        // ResolutionStrategy, including any custom strategy set in its static field.
        CameraSize recordSize = ResolutionStrategy.selectPreviewSize(sizeToCameraSizeList(list), width, height, width, height);
        return cameraSizeToSize(recordSize);
    }

    private static Size cameraSizeToSize(CameraSize cameraSize) {
        // Null from the selection becomes null, not a Size.
        if (cameraSize == null) return null;
        return new Size(cameraSize.width, cameraSize.height);
    }

    private static CameraSize sizeToCameraSize(Size size) {
        if (size == null) return null;
        return new CameraSize(size.getWidth(), size.getHeight());
    }

    private static List<CameraSize> sizeToCameraSizeList(List<Size> list) {
        // A null or empty input list gives an empty list, so selection always gets a non-null
        // list.
        if (list == null || list.size() == 0) return new ArrayList<>();
        List<CameraSize> cameraSizes = new ArrayList<>();
        for (Size size : list) {
            // A null entry in the input stays null in the output list.
            cameraSizes.add(sizeToCameraSize(size));
        }
        return cameraSizes;
    }
}

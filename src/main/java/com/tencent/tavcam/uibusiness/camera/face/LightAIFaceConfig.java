/*
 * Immutable set of rules that decide whether a detected face is acceptable: allowed directions, an
 * optional region and an optional minimum size, both given as fractions of the image, plus
 * face-count limits and a type label. The getters hand out the stored lists themselves, so any
 * change a caller makes to a list shows up in later checks.
 */
package com.tencent.tavcam.uibusiness.camera.face;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class LightAIFaceConfig {
    public static final int KEY_FACE_FRONT = 1; // 正脸
    public static final int KEY_FACE_SIDE  = 2; // 侧脸

    public static final int DEFAULT_MAX_FACE_COUNT = 5;  // 默认最多人脸数量
    public static final int DEFAULT_MIN_FACE_COUNT = 1;  // 默认最少人脸数量

    @NonNull
    private final ArrayList<Integer> faceDirections;     // 有效脸朝向
    private final boolean enableFacePosition;           // 是否需要判断人脸位置信息
    @NonNull
    private final List<Float> facePosition;             // 人脸合格位置(x,y,w,h)
    private final boolean enableMinFaceSize;            // 是否需要判断人脸最小大小信息
    @Nullable
    private final LightLimitFaceSize minFaceSize;        // 人脸合格最小大小(w,h)
    private final int maxFaceCount;             // 最大人脸数量
    private final int minFaceCount;             // 最小人脸数量
    @NonNull
    private final String type;


    public LightAIFaceConfig(@NonNull String type, @NonNull ArrayList<Integer> faceDirections,
                             boolean enableMinFaceSize, @Nullable LightLimitFaceSize minFaceSize, boolean enableFacePosition,
                             @NonNull List<Float> facePosition, int minFaceCount, int maxFaceCount) {
        this.type = type;
        this.faceDirections = faceDirections;
        this.enableMinFaceSize = enableMinFaceSize;
        this.minFaceSize = minFaceSize;
        this.enableFacePosition = enableFacePosition;
        this.facePosition = facePosition;
        this.minFaceCount = minFaceCount;
        this.maxFaceCount = maxFaceCount;
    }

    public boolean enableFacePosition() {
        return enableFacePosition;
    }

    public boolean enableMinFaceSize() {
        return enableMinFaceSize;
    }

    @NonNull
    public ArrayList<Integer> getFaceDirections() {
        return faceDirections;
    }

    @NonNull
    public List<Float> getFacePosition() {
        return facePosition;
    }

    public int getMinFaceCount() {
        return minFaceCount;
    }

    @Nullable
    public LightLimitFaceSize getMinFaceSize() {
        return minFaceSize;
    }
}

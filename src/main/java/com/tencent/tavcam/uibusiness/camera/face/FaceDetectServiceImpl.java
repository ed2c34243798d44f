/*
 * Runs face detection on a bitmap and tests the detected faces against a LightAIFaceConfig. Each
 * getFaceData call builds a new CPU detector from the bundled face model, runs one detection,
 * frees the model data and recycles the bitmap. isFacesSatisfyConfig then sorts each face into
 * front or side by its yaw and pitch. It accepts the image when one face of an allowed direction
 * lies inside the configured region and meets the minimum size. All members are static and share
 * no mutable state.
 */
package com.tencent.tavcam.uibusiness.camera.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.gyailib.library.FaceDetector;
import com.gyailib.library.FaceDetectorFeature;
import com.gyailib.library.GYAIFace;
import com.gyailib.library.SDKDeviceConfig;
import com.gyailib.library.SDKModelConfig;
import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.common.res.ResManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 人脸检测服务
 */
public class FaceDetectServiceImpl {
    private static final String TAG = "FaceDetectServiceImpl";

    private static final String DEVICE_CPU = "CPU";

    /**
     * Lower bound on the smaller of |cos(yaw)| and |cos(pitch)| for a face to count as
     * front-facing.
     */
    private static final float FACE_ANGLE_THRESHOLD = 0.94f;

    /**
     * 判断人脸是否在设定区域
     *
     * @param lightAIFaceConfig 算法检测人脸配置
     * @param feature           人脸数据
     * @param imageWidth        图像宽度
     * @param imageHeight       图像高度
     * @return true 人脸在设定区域
     */
    public static boolean checkFacePosition(LightAIFaceConfig lightAIFaceConfig, FaceDetectorFeature feature, int imageWidth, int imageHeight) {
        // When position checking is off, every face passes.
        if (!lightAIFaceConfig.enableFacePosition()) {
            return true;
        }
        // Converts the face's origin and size into edges, because Rect takes left, top, right and
        // bottom.
        Rect faceRect = new Rect(feature.boundsX,
                feature.boundsY,
                feature.boundsX + feature.boundsW,
                feature.boundsY + feature.boundsH);

        Rect normalRect = getPositionRect(lightAIFaceConfig, imageWidth, imageHeight);

        // The whole face must fit inside the region; one edge outside rejects it.
        return normalRect.contains(faceRect);
    }

    /**
     * 判断人脸大小区域是否合格
     *
     * @param lightAIFaceConfig 算法检测人脸配置
     * @param feature           人脸数据
     * @param imageWidth        图像宽度
     * @param imageHeight       图像高度
     * @return true 人脸大小合格
     */
    public static boolean checkFaceSize(LightAIFaceConfig lightAIFaceConfig, FaceDetectorFeature feature, int imageWidth, int imageHeight) {
        if (!lightAIFaceConfig.enableMinFaceSize()) {
            return true;
        }

        // Minimums are fractions of the image size. For example, a face with boundsH 300 in a
        // 1000-pixel-high image gives 0.3, which passes a minimum height of 0.25.
        LightLimitFaceSize minFaceSize = lightAIFaceConfig.getMinFaceSize();
        float minHeight = 0f;
        float minWidth = 0f;
        // With no size object, both minimums stay 0, so any face with non-negative bounds passes.
        if (minFaceSize != null) {
            minWidth = minFaceSize.getWidth();
            minHeight = minFaceSize.getHeight();
        }
        boolean minHeightResult = feature.boundsH * 1.0f / imageHeight >= minHeight;
        boolean minWidthResult = feature.boundsW * 1.0f / imageWidth >= minWidth;
        return minHeightResult && minWidthResult;
    }

    /**
     * 获取人脸数据
     *
     * @param context 上下文
     * @param bitmap  图片
     * @return 检测到的人脸数据, 没有人脸时返回空数组
     */
    public static List<FaceDetectorFeature> getFaceData(Context context, Bitmap bitmap) {
        // Uses detection mode 0, and recycles the bitmap just like the three-argument form.
        return getFaceData(context, bitmap, 0);
    }

    private static int getFaceDirection(FaceDetectorFeature feature) {
        // Math.cos takes radians. Both angles must be near zero to count as front.
        double minCos = Math.min(Math.abs(Math.cos(feature.yaw)), Math.abs(Math.cos(feature.pitch)));
        if (minCos >= FACE_ANGLE_THRESHOLD) {
            return LightAIFaceConfig.KEY_FACE_FRONT;
        }
        return LightAIFaceConfig.KEY_FACE_SIDE;
    }

    /**
     * facePosition must hold at least four fractions (x, y, w, h), or get() throws. Here w and h
     * end up holding the right and bottom edges. Example: a 1000x2000 image with [0.1, 0.2, 0.8,
     * 0.6] gives (100, 400, 900, 1600), with each value cut to an int.
     */
    public static Rect getPositionRect(LightAIFaceConfig lightAIFaceConfig, int imageWidth, int imageHeight) {
        int x = (int) (imageWidth * lightAIFaceConfig.getFacePosition().get(0));
        int y = (int) (imageHeight * lightAIFaceConfig.getFacePosition().get(1));
        int w = (int) (imageWidth * (lightAIFaceConfig.getFacePosition().get(0) + lightAIFaceConfig.getFacePosition().get(2)));
        int h = (int) (imageHeight * (lightAIFaceConfig.getFacePosition().get(1) + lightAIFaceConfig.getFacePosition().get(3)));

        return new Rect(x, y, w, h);
    }

    /**
     * Returns null on a null context or on any nonzero SDK return code. Callers treat null as "no
     * faces".
     */
    private static GYAIFace init(Context context) {
        if (context == null) {
            Logger.e(TAG, "init FaceDetect but context is null");
            return null;
        }
        GYAIFace gyaiFace = new GYAIFace();
        SDKDeviceConfig deviceConfig = new SDKDeviceConfig();
        deviceConfig.setDevice(DEVICE_CPU);

        int ret = gyaiFace.initInstance(deviceConfig);
        if (ret != 0) {
            return null;
        }

        SDKModelConfig modelConfig = new SDKModelConfig();
        modelConfig.modelPaths = new HashMap<>();
        String baseDir = ResManager.getResLoader().getResPath("DYNAMIC_LIGHT_BASE");
        // The model bundle is read from the directory that the resource loader resolves for the
        // dynamic base key.
        modelConfig.modelPaths.put("face-root", baseDir + "/models/LightFaceModel.bundle/");
        Logger.i(TAG, "baseDir = " + baseDir);
        ret = gyaiFace.setupWithModel(modelConfig);
        if (ret != 0) {
            // Frees any partially loaded model before giving up.
            gyaiFace.cleanupModelData();
            return null;
        }

        return gyaiFace;
    }

    /**
     * 获取人脸数据
     *
     * @param context       上下文
     * @param bitmap        图片
     * @param detectionMode 检测模式
     * @return 检测到的人脸数据, 没有人脸时返回空数组
     */
    public static List<FaceDetectorFeature> getFaceData(Context context, Bitmap bitmap, int detectionMode) {
        List<FaceDetectorFeature> faceList = new ArrayList<>();
        // A null bitmap or a failed init returns an empty list early and leaves the bitmap
        // untouched.
        if (bitmap == null) {
            return faceList;
        }

        GYAIFace gyaiFace = init(context);
        if (gyaiFace == null) {
            return faceList;
        }

        FaceDetector faceDetector = new FaceDetector();
        int errorCode = gyaiFace.forwardDetect(bitmap, faceDetector, detectionMode);
        if (errorCode == 0) {
            // On a nonzero error code the list stays empty, so a detection failure looks the same
            // as an image with no faces.
            faceList.addAll(Arrays.asList(faceDetector.faces));
        }
        // The detector is created per call and freed here, so no native model stays loaded between
        // calls.
        gyaiFace.cleanupModelData();

        if (!bitmap.isRecycled()) {
            // Takes ownership of the bitmap: once detection has run, the caller must not draw or
            // reuse it.
            bitmap.recycle();
        }
        return faceList;
    }

    /**
     * 判断人脸是否合格
     *
     * @param config           算法检测人脸配置
     * @param aiFaceFeatures   人脸数据
     * @param bitmapHeight     图片高度
     * @param bitmapWidth      图片宽度
     * @return true 人脸合格
     */
    public static boolean isFacesSatisfyConfig(LightAIFaceConfig config, List<FaceDetectorFeature> aiFaceFeatures, int bitmapHeight, int bitmapWidth) {
        // Stops at the first face that passes. An empty list returns false. Face counts from the
        // config are not checked here.
        for (FaceDetectorFeature faceFeature: aiFaceFeatures) {
            if (config.getFaceDirections().contains(getFaceDirection(faceFeature))) {
                boolean eachFaceResult = checkFacePosition(config, faceFeature, bitmapWidth, bitmapHeight)
                        && checkFaceSize(config, faceFeature, bitmapWidth, bitmapHeight);
                if (eachFaceResult) {
                    return true;
                }
            }
        }
        return false;
    }

}

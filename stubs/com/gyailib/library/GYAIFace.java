/*
 * Stand-in for the GYAI face SDK (com.gyailib.library), the maker's face detection engine, not rebuilt here:
 * only the members the app calls. Detection hands on to Android's own android.media.FaceDetector.
 */
package com.gyailib.library;

import android.graphics.Bitmap;
import android.graphics.PointF;

/** A face detector instance: set up, then detect faces in bitmaps. */
public class GYAIFace {

    private static final int MAX_FACES = 5;

    /** 0 on success. */
    public int initInstance(SDKDeviceConfig config) {
        return config == null ? -1 : 0;
    }

    /** 0 on success; the platform detector needs no model files. */
    public int setupWithModel(SDKModelConfig config) {
        return config == null ? -1 : 0;
    }

    /** Fills the detector with the faces found in the bitmap; 0 on success. */
    public int forwardDetect(Bitmap bitmap, FaceDetector detector, int detectionMode) {
        if (bitmap == null || detector == null) {
            return -1;
        }
        int width = bitmap.getWidth() & ~1;
        Bitmap rgb565 = Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight(), false)
                .copy(Bitmap.Config.RGB_565, false);
        android.media.FaceDetector.Face[] found = new android.media.FaceDetector.Face[MAX_FACES];
        int count = new android.media.FaceDetector(width, rgb565.getHeight(), MAX_FACES).findFaces(rgb565, found);
        detector.faces = new FaceDetectorFeature[count];
        for (int i = 0; i < count; i++) {
            android.media.FaceDetector.Face face = found[i];
            PointF mid = new PointF();
            face.getMidPoint(mid);
            float eyes = face.eyesDistance();
            FaceDetectorFeature feature = new FaceDetectorFeature();
            feature.boundsX = Math.round(mid.x - eyes);
            feature.boundsY = Math.round(mid.y - eyes);
            feature.boundsW = Math.round(eyes * 2);
            feature.boundsH = Math.round(eyes * 2.5f);
            feature.yaw = (float) Math.toRadians(face.pose(android.media.FaceDetector.Face.EULER_Y));
            feature.pitch = (float) Math.toRadians(face.pose(android.media.FaceDetector.Face.EULER_X));
            detector.faces[i] = feature;
        }
        return 0;
    }

    public void cleanupModelData() {
    }
}

/*
 * Stand-in for the GYAI face SDK (com.gyailib.library), the maker's face detection engine, not rebuilt here:
 * only the members the app calls. Detection hands on to Android's own android.media.FaceDetector.
 */
package com.gyailib.library;

/** The faces of the last detection. */
public class FaceDetector {

    public FaceDetectorFeature[] faces = new FaceDetectorFeature[0];
}

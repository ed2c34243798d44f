/*
 * Stand-in for the GYAI face SDK (com.gyailib.library), the maker's face detection engine, not rebuilt here:
 * only the members the app calls. Detection hands on to Android's own android.media.FaceDetector.
 */
package com.gyailib.library;

/** One detected face: its bounds in pixels and its turn (yaw) and tilt (pitch) in radians. */
public class FaceDetectorFeature {

    public int boundsX;
    public int boundsY;
    public int boundsW;
    public int boundsH;
    public float yaw;
    public float pitch;
}

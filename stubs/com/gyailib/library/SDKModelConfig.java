/*
 * Stand-in for the GYAI face SDK (com.gyailib.library), the maker's face detection engine, not rebuilt here:
 * only the members the app calls. Detection hands on to Android's own android.media.FaceDetector.
 */
package com.gyailib.library;

import java.util.HashMap;

/** Where the detector's model files are, by model name. */
public class SDKModelConfig {

    public HashMap<String, String> modelPaths;
}

package io.flutter.view;

import android.hardware.display.DisplayManager;

import io.flutter.embedding.engine.FlutterJNI;

/** Stand-in for Flutter's VsyncWaiter: no engine waits for frames here. */
public class VsyncWaiter {
    private static VsyncWaiter instance;

    public static VsyncWaiter getInstance(DisplayManager displayManager, FlutterJNI flutterJNI) {
        if (instance == null) instance = new VsyncWaiter();
        return instance;
    }

    public void init() {
    }
}

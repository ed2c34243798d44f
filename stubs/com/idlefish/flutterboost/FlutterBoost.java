package com.idlefish.flutterboost;

import android.app.Application;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Stand-in for FlutterBoost (the hybrid page stack over the Flutter engine, not rebuilt): one
 * cached engine, created by setup, which then reports it through the callback.
 */
public class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();
    private FlutterEngine engine;
    private boolean isAppInBackground;

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void setup(Application application, Callback callback) {
        if (engine == null) {
            engine = new FlutterEngine(application);
        }
        if (callback != null) callback.onStart(engine);
    }

    public FlutterEngine getEngine() {
        return engine;
    }

    public boolean isAppInBackground() {
        return isAppInBackground;
    }

    public interface Callback {
        void onStart(FlutterEngine engine);
    }
}

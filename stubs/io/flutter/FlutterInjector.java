package io.flutter;

import io.flutter.embedding.engine.loader.FlutterLoader;

/** Stand-in for Flutter's FlutterInjector: the one FlutterLoader of the process. */
public final class FlutterInjector {
    private static final FlutterInjector INSTANCE = new FlutterInjector();
    private FlutterLoader flutterLoader = new FlutterLoader();

    public static FlutterInjector instance() {
        return INSTANCE;
    }

    public FlutterLoader flutterLoader() {
        return flutterLoader;
    }
}

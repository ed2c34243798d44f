package io.flutter.embedding.engine;

/** Stand-in for the engine's JNI bridge: there is no native engine, so calls do nothing. */
public class FlutterJNI {
    public void prefetchDefaultFontManager() {
    }
}

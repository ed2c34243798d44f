package io.flutter.plugin.common;

/**
 * Stand-in for the Flutter engine's BinaryMessenger (the engine is not rebuilt): a channel name
 * routes a method call from one side to the handler the other side registered.
 */
public interface BinaryMessenger {
    /** Native to Dart: there is no Dart isolate here, so an unanswered call ends in notImplemented. */
    void send(String channel, MethodCall call, MethodChannel.Result result);

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);
}

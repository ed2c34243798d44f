package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the engine's DartExecutor: no Dart code runs. Native handlers registered per
 * channel are kept, and {@link #dispatchFromDart} hands a call to them as a Dart page would.
 */
public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result result) {
        if (result != null) result.notImplemented();
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) handlers.remove(channel); else handlers.put(channel, handler);
    }

    /** Returns false when no native handler listens on the channel. */
    public boolean dispatchFromDart(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler h = handlers.get(channel);
        if (h == null) return false;
        h.onMethodCall(call, result);
        return true;
    }
}

package io.flutter.embedding.engine.loader;

import android.content.Context;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.util.PathUtils;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Stand-in for Flutter's FlutterLoader (the engine is not rebuilt). Keeps the private state a
 * subclass may set through reflection; loads no native library.
 */
public class FlutterLoader {
    private Settings settings;
    private long initStartTimestampMillis;
    private FlutterApplicationInfo flutterApplicationInfo;
    private final FlutterJNI flutterJNI = new FlutterJNI();
    private Future<InitResult> initResultFuture;

    /**
     * Unlike Flutter, which demands the main thread and loads its native library in the
     * background, this resolves the folders at once on any thread; initialized() is then true.
     */
    public void startInitialization(Context applicationContext, Settings settings) {
        if (this.settings != null) return;
        this.settings = settings;
        Context appContext = applicationContext.getApplicationContext();
        flutterApplicationInfo = ApplicationInfoLoader.load(appContext);
        FutureTask<InitResult> task = new FutureTask<>(() -> new InitResult(PathUtils.getFilesDir(appContext),
                PathUtils.getCacheDirectory(appContext), PathUtils.getDataDirectory(appContext)));
        task.run();
        initResultFuture = task;
    }

    public boolean initialized() {
        return initResultFuture != null && initResultFuture.isDone();
    }

    private Object initResources(Context applicationContext) {
        return null;
    }

    public static class Settings {
    }

    private static class InitResult {
        final String appStoragePath;
        final String engineCachesPath;
        final String dataDirPath;

        private InitResult(String appStoragePath, String engineCachesPath, String dataDirPath) {
            this.appStoragePath = appStoragePath;
            this.engineCachesPath = engineCachesPath;
            this.dataDirPath = dataDirPath;
        }
    }
}

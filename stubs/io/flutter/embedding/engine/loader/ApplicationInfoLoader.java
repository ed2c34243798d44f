package io.flutter.embedding.engine.loader;

import android.content.Context;

/** Stand-in for Flutter's ApplicationInfoLoader: the default names, and the app's library folder. */
public final class ApplicationInfoLoader {
    private ApplicationInfoLoader() {
    }

    public static FlutterApplicationInfo load(Context applicationContext) {
        return new FlutterApplicationInfo("libapp.so", "vm_snapshot_data", "isolate_snapshot_data",
                "flutter_assets", null, applicationContext.getApplicationInfo().nativeLibraryDir, true);
    }
}

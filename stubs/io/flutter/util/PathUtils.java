package io.flutter.util;

import android.content.Context;

/** Stand-in for Flutter's PathUtils: the app's folders the engine uses. */
public final class PathUtils {
    private PathUtils() {
    }

    public static String getFilesDir(Context context) {
        return context.getFilesDir().getPath();
    }

    public static String getDataDirectory(Context context) {
        return context.getDir("flutter", Context.MODE_PRIVATE).getPath();
    }

    /**
     * Flutter uses the code cache folder first.
     */
    public static String getCacheDirectory(Context context) {
        return context.getCacheDir().getPath();
    }
}

package com.tencent.falco.utils;

import android.content.Context;

import java.io.File;

/**
 * A folder of the app's external files (its internal files when there is no external storage), made if
 * missing.
 */
public class ExternalFilesUtil {
    public static File getExternalFilesDir(Context context, String name) {
        File dir = context.getExternalFilesDir(name);
        if (dir == null) {
            dir = new File(context.getFilesDir(), name);
        }
        dir.mkdirs();
        return dir;
    }
}

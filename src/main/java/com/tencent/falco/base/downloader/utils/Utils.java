package com.tencent.falco.base.downloader.utils;

import android.content.Context;
import android.os.Process;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {
    /**
     * The calling process, as the download service tells its clients apart.
     */
    public static String getProcesses(Context context) {
        return String.valueOf(Process.myPid());
    }

    /**
     * The downloader's own folder in the app's files, ending with a separator.
     */
    public static String getRootDir(Context context) {
        File dir = new File(context.getFilesDir(), "txdownloader");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Moves a finished download to its place: a rename, or a copy where the two are on different volumes.
     */
    public static boolean moveFile(String from, String to) {
        File src = new File(from);
        File dst = new File(to);
        if (dst.exists() && !dst.delete()) {
            return false;
        }
        if (src.renameTo(dst)) {
            return true;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            dst.delete();
            return false;
        }
        return src.delete();
    }
}

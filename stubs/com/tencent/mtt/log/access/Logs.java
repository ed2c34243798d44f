package com.tencent.mtt.log.access;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the mtt log SDK: writes each line to a log file per day under the app's files dir
 * (mttlog/), and uploads the files of the asked hours by HTTP POST to the URL of the system property
 * "mttlog.upload.url" (no URL set: the upload fails with -1).
 */
public class Logs {
    private static final String TAG = "Logs";
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();
    private static volatile File dir;
    private static volatile boolean console;
    private static volatile String userId = "";
    private static volatile String header = "";
    private static LogSdkProfile profile = new LogSdkProfile();

    public static void configure(LogSdkProfile logSdkProfile) {
        profile = logSdkProfile == null ? new LogSdkProfile() : logSdkProfile;
    }

    public static void enableConsoleLog(boolean enable) {
        console = enable;
    }

    public static void init(Context context, String appId, String version, String uuid) {
        dir = new File(context.getFilesDir(), "mttlog");
        dir.mkdirs();
        header = appId + " " + version + " " + uuid;
    }

    public static void postInit() {
        write("I", TAG, "start " + header);
    }

    public static void setUserId(String id) {
        userId = id == null ? "" : id;
    }

    public static void d(String tag, String msg) {
        write("D", tag, msg);
    }

    public static void i(String tag, String msg) {
        write("I", tag, msg);
    }

    public static void v(String tag, String msg) {
        write("V", tag, msg);
    }

    public static void w(String tag, String msg) {
        write("W", tag, msg);
    }

    public static void e(String tag, String msg) {
        write("E", tag, msg);
    }

    public static void onAppStart() {
        write("I", TAG, "app start");
    }

    public static void onAppStop() {
        write("I", TAG, "app stop");
    }

    public static void onAppExit() {
        write("I", TAG, "app exit");
    }

    /**
     * Runs the callback once every line written before has reached its file.
     */
    public static void flush(Runnable done) {
        IO.execute(done == null ? new Runnable() {
            @Override
            public void run() {
            }
        } : done);
    }

    public static void upload(final UploadSetting setting, final UploadCallback callback) {
        IO.execute(new Runnable() {
            @Override
            public void run() {
                int ret;
                String msg;
                String url = System.getProperty("mttlog.upload.url");
                if (url == null || url.isEmpty() || dir == null) {
                    ret = -1;
                    msg = "no upload url";
                } else {
                    try {
                        ret = post(url, setting);
                        msg = ret == 0 ? "ok" : "http " + ret;
                    } catch (IOException e) {
                        ret = -2;
                        msg = String.valueOf(e.getMessage());
                    }
                }
                if (callback != null) {
                    callback.onResult(ret, msg);
                }
            }
        });
    }

    static File[] logFiles(float hours) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return new File[0];
        }
        long since = System.currentTimeMillis() - (long) (hours * 3600_000L);
        List<File> picked = new ArrayList<>();
        for (File f : files) {
            if (f.lastModified() >= since) {
                picked.add(f);
            }
        }
        return picked.toArray(new File[0]);
    }

    private static int post(String url, UploadSetting setting) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("X-Search-Tag", setting.searchTag);
        conn.setRequestProperty("X-User-Id", userId);
        try (OutputStream out = conn.getOutputStream()) {
            for (File f : logFiles(setting.uploadLogHours)) {
                out.write(Files.readAllBytes(f.toPath()));
            }
        }
        int code = conn.getResponseCode();
        conn.disconnect();
        if (code == 200 && !profile.reserveUploadedLogs) {
            for (File f : logFiles(setting.uploadLogHours)) {
                f.delete();
            }
        }
        return code == 200 ? 0 : code;
    }

    private static void write(final String level, final String tag, final String msg) {
        if (console || LogSdkExt.sdkLog) {
            Log.println(Log.INFO, tag == null ? TAG : tag, level + " " + msg);
        }
        final File d = dir;
        if (d == null) {
            return;
        }
        final long now = System.currentTimeMillis();
        IO.execute(new Runnable() {
            @Override
            public void run() {
                String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(now));
                String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date(now));
                try (Writer w = new FileWriter(new File(d, day + ".log"), true)) {
                    w.write(time + " " + level + "/" + tag + " [" + userId + "] " + msg + "\n");
                } catch (IOException e) {
                    Log.w(TAG, "can't write the log file", e);
                }
            }
        });
    }
}

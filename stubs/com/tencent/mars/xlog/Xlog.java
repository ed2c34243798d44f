// Stand-in for Mars xlog's appender (com.tencent.mars.xlog.Xlog): plain text lines, one file per
// prefix and day (<logDir>/<prefix>_<yyyyMMdd>.xlog); no compression or encryption.
package com.tencent.mars.xlog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;
    public static final int AppednerModeAsync = 0;
    public static final int AppednerModeSync = 1;
    private static final String LEVELS = "VDIWEF";

    private static int level = LEVEL_INFO;
    private static boolean console;
    private static String cacheDir;
    private static String logDir;
    private static String prefix;

    /**
     * The mode is ignored here, so each line is written to disk at once, whereas the SDK's async
     * mode buffers lines before writing them.
     */
    public static void appenderOpen(int logLevel, int mode, String cachePath, String logPath, String namePrefix, String pubKey) {
        level = logLevel;
        cacheDir = cachePath;
        logDir = logPath;
        prefix = namePrefix;
        new File(logPath).mkdirs();
        new File(cachePath).mkdirs();
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        console = isOpen;
    }

    public static void setAsyncFlushOpportunity(long interval, double percent) {
    }

    public static void setMaxLogAliveTime(long seconds) {
        File[] files = logDir == null ? null : new File(logDir).listFiles();
        long oldest = System.currentTimeMillis() - seconds * 1000;
        if (files != null) {
            for (File f : files) {
                if (f.lastModified() < oldest) f.delete();
            }
        }
    }

    @Override
    public synchronized void write(int lvl, String tag, String msg) {
        if (lvl < level || logDir == null) return;
        Date now = new Date();
        String line = "[" + LEVELS.charAt(lvl) + "][" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now)
                + "][" + tag + "] " + msg + "\n";
        if (console) System.out.print(line);
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        try (Writer w = new FileWriter(new File(logDir, prefix + "_" + day + ".xlog"), true)) {
            w.write(line);
        } catch (IOException ignored) {
        }
    }

    /**
     * Close and flush are empty because each write already reaches the file, whereas the SDK's
     * close and flush write out its buffered lines.
     */
    @Override
    public void close() {
    }

    @Override
    public void flush(boolean sync) {
    }

    @Override
    public void setLevel(int lvl) {
        level = lvl;
    }

    @Override
    public synchronized String periodLogs(String namePrefix, String day, int beginHour, int endHour) {
        File src = new File(logDir, namePrefix + "_" + day + ".xlog");
        if (!src.isFile()) return "";
        File out = new File(cacheDir, namePrefix + "_" + day + "_" + beginHour + "_" + endHour + ".log");
        boolean any = false;
        try (BufferedReader r = new BufferedReader(new FileReader(src)); Writer w = new FileWriter(out)) {
            boolean keep = false;
            for (String line; (line = r.readLine()) != null; ) {
                if (line.length() > 17 && line.charAt(0) == '[' && line.charAt(2) == ']') {
                    int hour = Integer.parseInt(line.substring(15, 17));
                    keep = hour >= beginHour && hour < endHour;
                }
                if (keep) {
                    w.write(line + "\n");
                    any = true;
                }
            }
        } catch (IOException | NumberFormatException e) {
            return "";
        }
        return any ? out.getAbsolutePath() : "";
    }
}

/*
 * Stand-in for the FFmpeg executor (the native FFmpeg library the capture SDK bundles), with only
 * the members the app calls. It runs an FFmpeg command line in the FFmpeg program of this machine:
 * the one the system property "ffmpeg.path" names, else "ffmpeg" on the PATH. Without that
 * program a command fails (onFinishExecute(-1), false).
 */
package com.tencent.ffmpeg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegExecutor {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+)\\.(\\d+)");

    public interface OnExecuteListener {
        void onStartExecute();

        void onFinishExecute(int result);

        void onExecuting(int msec);
    }

    private OnExecuteListener mListener;
    private volatile Process mProcess;

    public void setOnExecuteListener(OnExecuteListener listener) {
        mListener = listener;
    }

    /**
     * Runs cmd (cmd[0] is the program name, "ffmpeg") to its end. Returns whether it exited with 0.
     */
    public boolean executeCommand(String[] cmd) {
        OnExecuteListener listener = mListener;
        if (listener != null) {
            listener.onStartExecute();
        }
        int result;
        try {
            List<String> args = new ArrayList<>();
            args.add(System.getProperty("ffmpeg.path", "ffmpeg"));
            args.addAll(Arrays.asList(cmd).subList(1, cmd.length));
            args.add(1, "-nostdin");
            Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
            mProcess = process;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    Matcher m = TIME.matcher(line);
                    if (m.find() && listener != null) {
                        long ms = ((Long.parseLong(m.group(1)) * 60 + Long.parseLong(m.group(2))) * 60
                                + Long.parseLong(m.group(3))) * 1000 + Long.parseLong((m.group(4) + "00").substring(0, 3));
                        listener.onExecuting((int) ms);
                    }
                }
            }
            result = process.waitFor();
        } catch (IOException e) {
            result = -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            result = -1;
        } finally {
            mProcess = null;
        }
        if (listener != null) {
            listener.onFinishExecute(result);
        }
        return result == 0;
    }

    /** Stops the command that is running, if any. */
    public void destroy() {
        Process process = mProcess;
        if (process != null) {
            process.destroy();
        }
    }
}

package com.tencent.halley.downloader;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.halley.common.HalleyException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for a Halley download task: one OkHttp GET into a temp file next to the save path (resumed with
 * a Range request), renamed when complete.
 */
public class OkHttpTask implements DownloaderTask, Runnable, Comparable<OkHttpTask> {
    enum State { NEW, WAITING, RUNNING, PAUSED, FAILED, COMPLETED, DELETED }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final OkHttpDownloader downloader;
    private final String url;
    private final String savePath;
    private final List<DownloaderTaskListener> listeners = new CopyOnWriteArrayList<>();
    volatile State state = State.NEW;
    volatile DownloaderTaskCategory category = DownloaderTaskCategory.Cate_DefaultMass;
    private volatile DownloaderTaskPriority priority = DownloaderTaskPriority.NORMAL;
    private volatile boolean useTempFile = true;
    private volatile int speedLimit;
    private volatile long received;
    private volatile long total = -1;
    private volatile int speed;
    private volatile String contentType = "";
    private volatile int failCode;
    private volatile String failInfo = "";
    private volatile Call call;

    OkHttpTask(OkHttpDownloader downloader, String url, String savePath) {
        this.downloader = downloader;
        this.url = url;
        this.savePath = savePath;
    }

    void markWaiting() {
        state = State.WAITING;
        failCode = 0;
        failInfo = "";
        notifyMain(Step.PENDING);
    }

    @Override
    public int compareTo(OkHttpTask other) {
        return other.priority.ordinal() - priority.ordinal();
    }

    private File target() {
        return useTempFile ? new File(savePath + ".tmp") : new File(savePath);
    }

    @Override
    public void run() {
        if (state != State.WAITING) {
            return;
        }
        state = State.RUNNING;
        notifyBoth(Step.STARTED);
        File file = target();
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        long offset = file.exists() ? file.length() : 0;
        Request.Builder request = new Request.Builder().url(url);
        if (offset > 0) {
            request.header("Range", "bytes=" + offset + "-");
        }
        try {
            call = downloader.client.newCall(request.build());
            try (Response response = call.execute()) {
                if (response.code() != 200 && response.code() != 206) {
                    fail(response.code(), "http " + response.code());
                    return;
                }
                boolean append = response.code() == 206;
                received = append ? offset : 0;
                long length = response.body().contentLength();
                total = length < 0 ? -1 : received + length;
                contentType = response.header("Content-Type", "");
                notifyBoth(Step.DETECTED);
                if (!copy(response.body().byteStream(), file, append)) {
                    return;
                }
            }
        } catch (IOException e) {
            if (state == State.RUNNING) {
                fail(-1, String.valueOf(e.getMessage()));
            }
            return;
        }
        if (useTempFile && !file.renameTo(new File(savePath))) {
            fail(-2, "can't move the file to " + savePath);
            return;
        }
        total = received;
        state = State.COMPLETED;
        notifyBoth(Step.COMPLETED);
    }

    private boolean copy(InputStream in, File file, boolean append) throws IOException {
        byte[] buf = new byte[16 * 1024];
        long lastNotify = SystemClock.uptimeMillis();
        long windowStart = lastNotify;
        long windowBytes = 0;
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            int n;
            while ((n = in.read(buf)) > 0) {
                if (state != State.RUNNING) {
                    if (state == State.PAUSED) {
                        notifyBoth(Step.PAUSED);
                    }
                    return false;
                }
                out.write(buf, 0, n);
                received += n;
                windowBytes += n;
                long now = SystemClock.uptimeMillis();
                if (speedLimit > 0 && windowBytes > speedLimit) {
                    long wait = 1000 - (now - windowStart);
                    if (wait > 0) {
                        SystemClock.sleep(wait);
                    }
                }
                if (now - windowStart >= 1000) {
                    speed = (int) (windowBytes * 1000 / Math.max(1, now - windowStart));
                    windowStart = now;
                    windowBytes = 0;
                }
                if (now - lastNotify >= downloader.progressInterval) {
                    lastNotify = now;
                    notifyBoth(Step.RECEIVED);
                }
            }
        }
        return state == State.RUNNING;
    }

    private void fail(int code, String info) {
        failCode = code;
        failInfo = info;
        state = State.FAILED;
        notifyBoth(Step.FAILED);
    }

    void delete(boolean deleteFile) {
        state = State.DELETED;
        // a deleted task tells no one anything more, not even what was already posted
        listeners.clear();
        Call c = call;
        if (c != null) {
            c.cancel();
        }
        if (deleteFile) {
            new File(savePath).delete();
            new File(savePath + ".tmp").delete();
        }
    }

    private enum Step { PENDING, STARTED, DETECTED, RECEIVED, PAUSED, FAILED, COMPLETED }

    private void notifyBoth(Step step) {
        for (DownloaderTaskListener l : listeners) {
            switch (step) {
                case STARTED: l.onTaskStartedSubloop(this); break;
                case DETECTED: l.onTaskDetectedSubloop(this); break;
                case RECEIVED: l.onTaskReceivedSubloop(this); break;
                case PAUSED: l.onTaskPausedSubloop(this); break;
                case FAILED: l.onTaskFailedSubloop(this); break;
                case COMPLETED: l.onTaskCompletedSubloop(this); break;
                default: break;
            }
        }
        notifyMain(step);
    }

    private void notifyMain(final Step step) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (DownloaderTaskListener l : listeners) {
                    switch (step) {
                        case PENDING: l.onTaskPendingMainloop(OkHttpTask.this); break;
                        case STARTED: l.onTaskStartedMainloop(OkHttpTask.this); break;
                        case DETECTED: l.onTaskDetectedMainloop(OkHttpTask.this); break;
                        case RECEIVED: l.onTaskReceivedMainloop(OkHttpTask.this); break;
                        case PAUSED: l.onTaskPausedMainloop(OkHttpTask.this); break;
                        case FAILED: l.onTaskFailedMainloop(OkHttpTask.this); break;
                        case COMPLETED: l.onTaskCompletedMainloop(OkHttpTask.this); break;
                        default: break;
                    }
                }
            }
        });
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getSavePath() {
        return savePath;
    }

    @Override
    public String getUniqueKey() {
        return url + "|" + savePath;
    }

    @Override
    public int getPercentage() {
        return total > 0 ? (int) (received * 100 / total) : 0;
    }

    @Override
    public DownloaderTaskPriority getPriority() {
        return priority;
    }

    @Override
    public void setPriority(DownloaderTaskPriority priority) {
        this.priority = priority == null ? DownloaderTaskPriority.NORMAL : priority;
    }

    @Override
    public int getRealTimeSpeed() {
        return speed;
    }

    @Override
    public long getReceivedLength() {
        return received;
    }

    @Override
    public long getTotalLength() {
        return total;
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    @Override
    public int getFailCode() {
        return failCode;
    }

    @Override
    public String getFailInfo() {
        return failInfo;
    }

    @Override
    public boolean isRunning() {
        return state == State.RUNNING;
    }

    @Override
    public boolean isPaused() {
        return state == State.PAUSED;
    }

    @Override
    public boolean isCompleted() {
        return state == State.COMPLETED;
    }

    @Override
    public void addListener(DownloaderTaskListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(DownloaderTaskListener listener) {
        listeners.remove(listener);
    }

    /**
     * A waiting task stays out of the queue; a running one stops after its current block.
     */
    @Override
    public void pause() {
        if (state == State.WAITING) {
            state = State.PAUSED;
            notifyMain(Step.PAUSED);
        } else if (state == State.RUNNING) {
            state = State.PAUSED;
        }
    }

    @Override
    public void resume() throws HalleyException {
        if (state == State.DELETED) {
            throw new HalleyException("task deleted: " + url);
        }
        if (state == State.PAUSED || state == State.FAILED || state == State.NEW) {
            downloader.schedule(this);
        }
    }

    @Override
    public void setCategory(DownloaderTaskCategory category) {
        this.category = category == null ? DownloaderTaskCategory.Cate_DefaultMass : category;
    }

    @Override
    public void setMultiSectionOn(boolean on) {
    }

    @Override
    public void setNotPreOccupySpace() {
    }

    @Override
    public void setNotUseTempFile() {
        useTempFile = false;
    }

    @Override
    public void setPauseTaskOnMobile(boolean pause) {
    }

    @Override
    public void setTaskSpeedLimit(int limit) {
        speedLimit = Math.max(0, limit);
    }
}

package com.tencent.halley.downloader;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the Halley downloader, handing each download to OkHttp: one pool per task category (2 tasks
 * at once unless set), higher priorities first.
 */
public class OkHttpDownloader implements Downloader {
    final OkHttpClient client = new OkHttpClient();
    volatile int progressInterval = 500;
    private final Map<String, OkHttpTask> tasks = new LinkedHashMap<>();
    private final Map<DownloaderTaskCategory, ThreadPoolExecutor> pools = new EnumMap<>(DownloaderTaskCategory.class);

    @Override
    public DownloaderTask createNewTask(String url, String saveDir, String saveName, DownloaderTaskListener listener) {
        OkHttpTask task = new OkHttpTask(this, url, new File(saveDir, saveName).getAbsolutePath());
        if (listener != null) {
            task.addListener(listener);
        }
        return task;
    }

    @Override
    public synchronized void addNewTask(DownloaderTask task) {
        OkHttpTask t = (OkHttpTask) task;
        tasks.put(t.getUniqueKey(), t);
        schedule(t);
    }

    synchronized void schedule(OkHttpTask task) {
        task.markWaiting();
        pool(task.category).execute(task);
    }

    private ThreadPoolExecutor pool(DownloaderTaskCategory category) {
        ThreadPoolExecutor pool = pools.get(category);
        if (pool == null) {
            pool = new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>());
            pool.allowCoreThreadTimeOut(true);
            pools.put(category, pool);
        }
        return pool;
    }

    @Override
    public void deleteTask(DownloaderTask task, boolean deleteFile) {
        if (task == null) {
            return;
        }
        OkHttpTask t = (OkHttpTask) task;
        synchronized (this) {
            tasks.remove(t.getUniqueKey());
        }
        t.delete(deleteFile);
    }

    @Override
    public void deleteTaskByKey(String uniqueKey, boolean deleteFile) {
        OkHttpTask task;
        synchronized (this) {
            task = tasks.get(uniqueKey);
        }
        deleteTask(task, deleteFile);
    }

    @Override
    public void deleteAllTask(boolean deleteFile) {
        for (DownloaderTask task : getAllTasks()) {
            deleteTask(task, deleteFile);
        }
    }

    @Override
    public synchronized List<DownloaderTask> getAllTasks() {
        return new ArrayList<DownloaderTask>(tasks.values());
    }

    private synchronized List<DownloaderTask> select(OkHttpTask.State... states) {
        List<DownloaderTask> list = new ArrayList<>();
        for (OkHttpTask task : tasks.values()) {
            for (OkHttpTask.State state : states) {
                if (task.state == state) {
                    list.add(task);
                }
            }
        }
        return list;
    }

    @Override
    public List<DownloaderTask> getRunningTasks() {
        return select(OkHttpTask.State.RUNNING);
    }

    @Override
    public List<DownloaderTask> getWaitingTasks() {
        return select(OkHttpTask.State.WAITING);
    }

    @Override
    public List<DownloaderTask> getIncompleteTasks() {
        return select(OkHttpTask.State.WAITING, OkHttpTask.State.RUNNING, OkHttpTask.State.PAUSED, OkHttpTask.State.FAILED);
    }

    @Override
    public List<DownloaderTask> getCompletedTasks() {
        return select(OkHttpTask.State.COMPLETED);
    }

    @Override
    public List<DownloaderTask> getFailedTasks() {
        return select(OkHttpTask.State.FAILED);
    }

    @Override
    public List<DownloaderTask> getCancelledTasks() {
        return select(OkHttpTask.State.PAUSED);
    }

    @Override
    public void pauseTasks(boolean running, boolean waiting) {
        for (DownloaderTask task : getAllTasks()) {
            OkHttpTask t = (OkHttpTask) task;
            if ((running && t.state == OkHttpTask.State.RUNNING) || (waiting && t.state == OkHttpTask.State.WAITING)) {
                t.pause();
            }
        }
    }

    @Override
    public void resumeTasks(boolean paused, boolean failed) {
        for (DownloaderTask task : getAllTasks()) {
            OkHttpTask t = (OkHttpTask) task;
            if ((paused && t.state == OkHttpTask.State.PAUSED) || (failed && t.state == OkHttpTask.State.FAILED)) {
                schedule(t);
            }
        }
    }

    @Override
    public void setProgressInterval(int intervalMillis) {
        progressInterval = Math.max(0, intervalMillis);
    }

    @Override
    public synchronized void setTaskNumForCategory(DownloaderTaskCategory category, int num) {
        int n = Math.max(1, num);
        ThreadPoolExecutor pool = pool(category);
        if (n > pool.getMaximumPoolSize()) {
            pool.setMaximumPoolSize(n);
            pool.setCorePoolSize(n);
        } else {
            pool.setCorePoolSize(n);
            pool.setMaximumPoolSize(n);
        }
    }
}

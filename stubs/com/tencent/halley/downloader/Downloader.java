package com.tencent.halley.downloader;

import java.util.List;

/**
 * Stand-in for the Halley downloader: creates, runs and keeps the tasks.
 */
public interface Downloader {
    DownloaderTask createNewTask(String url, String saveDir, String saveName, DownloaderTaskListener listener);

    void addNewTask(DownloaderTask task);

    void deleteTask(DownloaderTask task, boolean deleteFile);

    void deleteTaskByKey(String uniqueKey, boolean deleteFile);

    void deleteAllTask(boolean deleteFile);

    List<DownloaderTask> getAllTasks();

    List<DownloaderTask> getRunningTasks();

    List<DownloaderTask> getWaitingTasks();

    List<DownloaderTask> getIncompleteTasks();

    List<DownloaderTask> getCompletedTasks();

    List<DownloaderTask> getFailedTasks();

    List<DownloaderTask> getCancelledTasks();

    void pauseTasks(boolean running, boolean waiting);

    void resumeTasks(boolean paused, boolean failed);

    void setProgressInterval(int intervalMillis);

    void setTaskNumForCategory(DownloaderTaskCategory category, int num);
}

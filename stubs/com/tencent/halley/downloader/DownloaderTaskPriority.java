package com.tencent.halley.downloader;

/**
 * Stand-in for the Halley downloader's task priorities; higher ones start first.
 */
public enum DownloaderTaskPriority {
    LOW,
    NORMAL,
    HIGH,
    URGENT
}

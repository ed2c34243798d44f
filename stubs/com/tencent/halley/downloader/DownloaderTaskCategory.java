package com.tencent.halley.downloader;

/**
 * Stand-in for the Halley downloader's task categories; each runs its own number of tasks at once.
 */
public enum DownloaderTaskCategory {
    Cate_DefaultMass,
    Cate_DefaultEase,
    Cate_CustomMass1,
    Cate_CustomMass2
}

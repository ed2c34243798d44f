/*
 * Converts between the Halley downloader's types and the app's download types. Priorities map both
 * ways, and categories map one way into Halley. A raw DownloaderTask is wrapped in a
 * HalleyDownloadTaskProxy, and that wrapper is then set as the active listener of a
 * HalleyListenerProxy. toHalley on an IDownloadTask unwraps such a proxy back to its Halley task.
 */
package com.tencent.videocut.download.halley

import com.tencent.halley.downloader.Downloader
import com.tencent.halley.downloader.DownloaderTask
import com.tencent.halley.downloader.DownloaderTaskCategory
import com.tencent.halley.downloader.DownloaderTaskPriority
import com.tencent.videocut.download.DownloadPriority
import com.tencent.videocut.download.DownloadTaskCategory
import com.tencent.videocut.download.IDownloadTask
import com.tencent.videocut.download.proxy.IProxy

/**
 * Scans all tasks in order and matches savePath exactly. If several tasks match, the first one
 * wins; if none match, the result is null.
 */
fun Downloader.findTask(path: String): DownloaderTask? =
    allTasks.firstOrNull { it.savePath == path }

/**
 * One-to-one mapping where each value keeps the same name.
 */
fun DownloaderTaskPriority.toDownloadPriority() = when (this) {
    DownloaderTaskPriority.LOW -> DownloadPriority.LOW
    DownloaderTaskPriority.NORMAL -> DownloadPriority.NORMAL
    DownloaderTaskPriority.HIGH -> DownloadPriority.HIGH
    DownloaderTaskPriority.URGENT -> DownloadPriority.URGENT
}

fun DownloadPriority.toHalley() = when (this) {
    DownloadPriority.LOW -> DownloaderTaskPriority.LOW
    DownloadPriority.NORMAL -> DownloaderTaskPriority.NORMAL
    DownloadPriority.HIGH -> DownloaderTaskPriority.HIGH
    DownloadPriority.URGENT -> DownloaderTaskPriority.URGENT
}

/**
 * 封装Halley原始DownloaderTask到IDownloadTask，且监听到新task的监听
 */
internal fun DownloaderTask.toIDownloadTask(listenerProxy: HalleyListenerProxy): IDownloadTask {
    val proxy = HalleyDownloadTaskProxy(this, listenerProxy)
    // HalleyListenerProxy calls this on every main-loop callback, so each event builds a new
    // wrapper and sets it as active listener again.
    listenerProxy.setActiveListener(proxy)
    return proxy
}

/**
 * 封装Halley原始DownloaderTask到IDownloadTask，但是不去监听新task的监听
 */
internal fun DownloaderTask.toIDownloadTaskWithoutCreateNewTask(): IDownloadTask {
    // This fresh HalleyListenerProxy belongs only to this wrapper, and nothing here attaches it to
    // the Halley task.
    val listenerProxy = HalleyListenerProxy()
    val proxy = HalleyDownloadTaskProxy(this, listenerProxy)
    listenerProxy.setActiveListener(proxy)
    return proxy
}

internal fun IDownloadTask.toHalley(): DownloaderTask {
    // Unwrapping works only when the task is an IProxy that holds a DownloaderTask.
    if (this is IProxy<*> && proxyObj is DownloaderTask) {
        return proxyObj as DownloaderTask
    }
    // Any other IDownloadTask implementation ends here, with an exception that names its class.
    throw IllegalAccessException("Can not get halley proxy instance from ${this::class.java.simpleName}")
}

/**
 * The two default categories and the two custom mass categories each map to their Halley
 * counterpart.
 */
internal fun DownloadTaskCategory.toHalley() = when (this) {
    DownloadTaskCategory.MASS -> DownloaderTaskCategory.Cate_DefaultMass
    DownloadTaskCategory.EASE -> DownloaderTaskCategory.Cate_DefaultEase
    DownloadTaskCategory.CUSTOM_MASS1 -> DownloaderTaskCategory.Cate_CustomMass1
    DownloadTaskCategory.CUSTOM_MASS2 -> DownloaderTaskCategory.Cate_CustomMass2
}

/*
 * Receives Halley task callbacks and forwards main-loop events to the registered
 * IDownloadListeners through a ListenerRegistry. For each main-loop event, a null task is ignored.
 * Otherwise the raw task is wrapped with toIDownloadTask(this), which also makes the wrapper this
 * registry's active listener, and a Param with the matching ListenerMethod is sent out. Subloop
 * callbacks are empty, so listeners only ever see main-loop events.
 */
package com.tencent.videocut.download.halley

import com.tencent.halley.downloader.DownloaderTask
import com.tencent.halley.downloader.DownloaderTaskListener
import com.tencent.videocut.download.IDownloadListener
import com.tencent.videocut.download.model.ErrorInfo
import com.tencent.videocut.download.model.ListenerMethod
import com.tencent.videocut.utils.registry.EasyRegistry
import com.tencent.videocut.utils.registry.IRegistry

internal class HalleyListenerProxy : DownloaderTaskListener, IRegistry<IDownloadListener> {

    /**
     * Created on first use by a callback, register, unregister or setActiveListener. It is
     * non-sticky because it passes false.
     */
    private val registry by lazy { ListenerRegistry(false) }

    override fun onTaskCompletedMainloop(task: DownloaderTask?) {
        task ?: return
        // The argument is built before notifyListeners runs, so the wrapper is already set as
        // active listener when listeners are informed.
        registry.notifyListeners(ListenerRegistry.Param(ListenerMethod.ON_COMPLETED, task.toIDownloadTask(this)))
    }

    override fun onTaskDetectedMainloop(task: DownloaderTask?) {
        task ?: return
        registry.notifyListeners(ListenerRegistry.Param(ListenerMethod.ON_DETECTED, task.toIDownloadTask(this)))
    }

    override fun onTaskFailedMainloop(task: DownloaderTask?) {
        task ?: return
        // Failure is the only event that carries details: failCode and failInfo are read from the
        // task when the callback arrives.
        val errorInfo = ErrorInfo(task.failCode, task.failInfo)
        registry.notifyListeners(ListenerRegistry.Param(ListenerMethod.ON_FAILED, task.toIDownloadTask(this), errorInfo))
    }

    override fun onTaskPausedMainloop(task: DownloaderTask?) {
        task ?: return
        registry.notifyListeners(ListenerRegistry.Param(ListenerMethod.ON_PAUSED, task.toIDownloadTask(this)))
    }

    override fun onTaskPendingMainloop(task: DownloaderTask?) {
        task ?: return
        registry.notifyListeners(ListenerRegistry.Param(ListenerMethod.ON_PENDING, task.toIDownloadTask(this)))
    }

    override fun onTaskReceivedMainloop(task: DownloaderTask?) {
        task ?: return
        registry.notifyListeners(ListenerRegistry.Param(ListenerMethod.ON_RECEIVED, task.toIDownloadTask(this)))
    }

    override fun onTaskStartedMainloop(task: DownloaderTask?) {
        task ?: return
        registry.notifyListeners(ListenerRegistry.Param(ListenerMethod.ON_STARTED, task.toIDownloadTask(this)))
    }

    /**
     * Subloop callbacks do nothing, so events on these paths never reach listeners.
     */
    override fun onTaskCompletedSubloop(task: DownloaderTask?) {}
    override fun onTaskDetectedSubloop(task: DownloaderTask?) {}
    override fun onTaskFailedSubloop(task: DownloaderTask?) {}
    override fun onTaskPausedSubloop(task: DownloaderTask?) {}
    override fun onTaskReceivedSubloop(task: DownloaderTask?) {}
    override fun onTaskStartedSubloop(task: DownloaderTask?) {}

    /**
     * Called by both wrapping functions in HalleyExts with the new task wrapper.
     */
    fun setActiveListener(activeListener: EasyRegistry.IActiveListener) {
        registry.setActiveListener(activeListener)
    }

    /**
     * Passes a nullable listener straight on, so the registry decides how null is handled.
     */
    override fun register(listener: IDownloadListener?) {
        registry.register(listener)
    }

    override fun unregister(listener: IDownloadListener?) {
        registry.unregister(listener)
    }
}

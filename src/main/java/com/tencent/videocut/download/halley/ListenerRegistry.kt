/*
 * Specializes EasyRegistry for download listeners, with an informer that turns each Param into the
 * matching IDownloadListener callback. The sticky flag is passed to EasyRegistry unchanged.
 */
package com.tencent.videocut.download.halley

import com.tencent.videocut.download.IDownloadListener
import com.tencent.videocut.download.IDownloadTask
import com.tencent.videocut.download.model.ErrorInfo
import com.tencent.videocut.download.model.ListenerMethod
import com.tencent.videocut.utils.registry.EasyRegistry

internal class ListenerRegistry(
    sticky: Boolean
) : EasyRegistry<IDownloadListener, ListenerRegistry.Param>(
    informer = object : EasyRegistry.Informer<IDownloadListener, Param> {
        override fun inform(listener: IDownloadListener, params: Param?) {
            // Without params there is nothing to dispatch, so the listener is skipped.
            params ?: return
            val method = params.method
            val task = params.task
            // Any ListenerMethod value not listed below reaches else, and no callback is made.
            when (method) {
                ListenerMethod.ON_PENDING -> listener.onTaskPending(task)
                ListenerMethod.ON_STARTED -> listener.onTaskStarted(task)
                ListenerMethod.ON_DETECTED -> listener.onTaskDetected(task)
                ListenerMethod.ON_RECEIVED -> listener.onTaskReceived(task)
                ListenerMethod.ON_PAUSED -> listener.onTaskPaused(task)
                ListenerMethod.ON_FAILED -> listener.onTaskFailed(
                    task,
                    params.errorInfo ?: ErrorInfo(0, null)
                )
                ListenerMethod.ON_COMPLETED -> listener.onTaskCompleted(task)
                else -> Unit
            }
        }
    },
    sticky = sticky
) {
    // method picks the callback to run. errorInfo is read only for ON_FAILED, and other events
    // leave it at its null default.
    data class Param(
        val method: ListenerMethod,
        val task: IDownloadTask,
        val errorInfo: ErrorInfo? = null
    )
}

/*
 * Adapts a Halley DownloaderTask to the app's IDownloadTask interface. Almost every property and
 * call forwards straight to the wrapped instance, converting priority and category to and from
 * Halley types. App listeners are never attached to the Halley task individually. addListener and
 * removeListener register them with the shared HalleyListenerProxy instead. That one proxy is
 * attached to or detached from the task only through onActiveChange.
 */
package com.tencent.videocut.download.halley

import com.tencent.halley.downloader.DownloaderTask
import com.tencent.videocut.download.DownloadPriority
import com.tencent.videocut.download.DownloadTaskCategory
import com.tencent.videocut.download.IDownloadListener
import com.tencent.videocut.download.IDownloadTask
import com.tencent.videocut.download.proxy.BaseProxy
import com.tencent.videocut.utils.registry.EasyRegistry

internal class HalleyDownloadTaskProxy(
    task: DownloaderTask, private val listenerProxy: HalleyListenerProxy
) : BaseProxy<DownloaderTask>(task), IDownloadTask, EasyRegistry.IActiveListener {

    override val contentType: String get() = instance.contentType

    override val percentage: Int get() = instance.percentage

    /**
     * Both reading and writing go through to the Halley task and convert the value on each access;
     * this class keeps no copy of its own.
     */
    override var priority: DownloadPriority
        get() = instance.priority.toDownloadPriority()
        set(priority) {
            instance.priority = priority.toHalley()
        }

    override val receivedLength: Long get() = instance.receivedLength

    override val savePath: String get() = instance.savePath

    override val speed: Int get() = instance.realTimeSpeed

    override val totalLength: Long get() = instance.totalLength

    override val uniqueKey: String get() = instance.uniqueKey

    override val url: String get() = instance.url

    override fun addListener(listener: IDownloadListener) {
        listenerProxy.register(listener)
    }

    /**
     * An isActive of true attaches the single listenerProxy to the task, and false detaches it, so
     * registered IDownloadListeners only hear task events while the proxy is attached.
     */
    override fun onActiveChange(isActive: Boolean) {
        if (isActive) {
            instance.addListener(listenerProxy)
        } else {
            instance.removeListener(listenerProxy)
        }
    }

    override fun pause() {
        instance.pause()
    }

    override fun removeListener(listener: IDownloadListener) {
        listenerProxy.unregister(listener)
    }

    override fun resume() {
        instance.resume()
    }

    override fun setCategory(category: DownloadTaskCategory) {
        instance.setCategory(category.toHalley())
    }

    override fun setMultiSectionOn(isOn: Boolean) {
        return instance.setMultiSectionOn(isOn)
    }

    override fun setNotPreOccupySpace() {
        instance.setNotPreOccupySpace()
    }

    override fun setNotUseTempFil() {
        instance.setNotUseTempFile()
    }

    override fun setPauseTaskOnMobile(pause: Boolean) {
        instance.setPauseTaskOnMobile(pause)
    }


    override fun setSpeedLimitKbs(speed: Int) {
        instance.setTaskSpeedLimit(speed)
    }

    override val proxyObj: DownloaderTask get() = instance

    /**
     * Reads several live properties from the task, so the text reflects the task's state at the
     * moment it is built.
     */
    override fun toString(): String {
        return "[task: uniqueKey = $uniqueKey, url = $url, savePath = $savePath, priority = $priority, percent = $percentage]"
    }
}

/*
 * Adapts the shared download proxy's preload API to IPreloadProxy. startPreload turns a
 * WsVideoInfo into a one-URL TPDownloadParam and passes listenerProxy as the callback.
 * listenerProxy weakly forwards to listenerDispatcher, which wraps each callback in a PreloadInfo
 * state code. ListenerRegistry's informer then maps that code back onto every registered
 * IPreloadListener. All preloads started here share one dispatcher and pass no preload id, so
 * every listener hears every preload's events.
 */
package com.tencent.player.core.tp

import com.tencent.player.WsVideoInfo
import com.tencent.player.core.IPreloadProxy
import com.tencent.thumbplayer.core.downloadproxy.api.ITPDownloadProxy
import com.tencent.thumbplayer.core.downloadproxy.api.ITPPreLoadListener
import com.tencent.thumbplayer.core.downloadproxy.api.TPDownloadParam
import com.tencent.videocut.utils.registry.EasyRegistry
import java.lang.ref.WeakReference

class WsTpPreloadProxy: IPreloadProxy {

    /**
     * Lazy, so WsTpPlayer.tpDownloadProxy is first read on the first startPreload or stopPreload
     * call.
     */
    private val tpDownloadProxy: ITPDownloadProxy by lazy { WsTpPlayer.tpDownloadProxy }

    private val listenerRegistry: ListenerRegistry by lazy { ListenerRegistry() }

    private val listenerDispatcher: TPListenerDispatcher by lazy { TPListenerDispatcher() }

    /**
     * The dispatcher is also held strongly by listenerDispatcher, so the weak reference inside
     * this proxy clears only once this WsTpPreloadProxy itself is unreachable.
     */
    private val listenerProxy: TPListenerProxy by lazy { TPListenerProxy(listenerDispatcher) }

    override fun registerPreloadListener(listener: IPreloadProxy.IPreloadListener) {
        listenerRegistry.register(listener)
    }

    override fun unregisterPreloadListener(listener: IPreloadProxy.IPreloadListener) {
        listenerRegistry.unregister(listener)
    }

    /**
     * The returned id is the value stopPreload expects.
     */
    override fun startPreload(videoInfo: WsVideoInfo): Int {
        val fileId = TpPlayerUtils.getFileId(videoInfo)
        val tpDLProxyType = TpPlayerUtils.toTPDownloadProxyEnum(TpPlayerUtils.chooseTPDLType(videoInfo))
        // Only videoInfo.url goes into the URL list; the third argument is always null.
        val downloadParam = TPDownloadParam(arrayListOf(videoInfo.url), tpDLProxyType, null)
        return tpDownloadProxy.startPreload(fileId, downloadParam, listenerProxy)
    }

    override fun stopPreload(preloadId: Int) {
        tpDownloadProxy.stopPreload(preloadId)
    }

    /**
     * Inner, so every callback reaches this instance's listenerRegistry.
     */
    inner class TPListenerDispatcher: ITPPreLoadListener {

        /**
         * moduleId, errorCode and extInfo are dropped, so listeners learn only that preparation
         * failed.
         */
        override fun onPrepareError(moduleId: Int, errorCode: Int, extInfo: String?) {
            listenerRegistry.notifyListeners(ListenerRegistry.PreloadInfo(ListenerRegistry.STATE_FAIL, null))
        }

        override fun onPrepareOK() {
            listenerRegistry.notifyListeners(ListenerRegistry.PreloadInfo(ListenerRegistry.STATE_SUCCESS, null))
        }

        override fun onPrepareDownloadProgressUpdate(
            playableDurationMs: Int,
            downloadSpeedKbytes: Int,
            currentDownloadSizeByte: Long,
            totalFileSizeByte: Long,
            exInfo: String?
        ) {
            // exInfo is dropped; the four numeric values pass through unchanged.
            listenerRegistry.notifyListeners(ListenerRegistry.PreloadInfo(
                ListenerRegistry.STATE_PROGRESS,
                ListenerRegistry.ProgressInfo(
                    playableDurationMs, downloadSpeedKbytes, currentDownloadSizeByte, totalFileSizeByte
                )))
            
        }
    }

    class ListenerRegistry: EasyRegistry<IPreloadProxy.IPreloadListener, ListenerRegistry.PreloadInfo>(
        object : Informer<IPreloadProxy.IPreloadListener, PreloadInfo> {
            override fun inform(listener: IPreloadProxy.IPreloadListener, params: PreloadInfo?) {
                // A null params produces no listener call.
                params?: return
                when(params.state) {
                    STATE_FAIL -> { listener.onPrepareError() }
                    STATE_SUCCESS -> { listener.onPrepareSuccess() }
                    // A progress state with null progressInfo calls nothing, and any state code
                    // other than the three below is ignored.
                    STATE_PROGRESS -> params.progressInfo?.apply {
                        listener.onPrepareDownloadProgressUpdate(
                            playableDurationMS, downloadSpeedKBs, currentDownloadSizeByte, totalFileSizeByte)
                    }
                }
            }
        }) {

        companion object {
            /**
             * These codes exist only to carry the callback kind from TPListenerDispatcher to the
             * informer above.
             */
            const val STATE_SUCCESS = 0
            const val STATE_FAIL = 1
            const val STATE_PROGRESS = 2
        }

        data class PreloadInfo(val state: Int, val progressInfo: ProgressInfo?)

        data class ProgressInfo(
            val playableDurationMS: Int,
            val downloadSpeedKBs: Int,
            val currentDownloadSizeByte: Long,
            val totalFileSizeByte: Long)

    }

    // Forwards callbacks to a weakly held listener.
    class TPListenerProxy(listener: ITPPreLoadListener) : ITPPreLoadListener {

        /**
         * Once the referent is collected, get() returns null and every callback below does
         * nothing.
         */
        private val proxy: WeakReference<ITPPreLoadListener> = WeakReference(listener)

        override fun onPrepareError(moduleId: Int, errorCode: Int, extInfo: String?) {
            proxy.get()?.onPrepareError(moduleId, errorCode, extInfo)
        }

        override fun onPrepareOK() {
            proxy.get()?.onPrepareOK()
        }

        override fun onPrepareDownloadProgressUpdate(
            playableDurationMs: Int,
            downloadSpeedKbytes: Int,
            currentDownloadSizeByte: Long,
            totalFileSizeByte: Long,
            exInfo: String?
        ) {
            proxy.get()?.onPrepareDownloadProgressUpdate(
                playableDurationMs, downloadSpeedKbytes, currentDownloadSizeByte, totalFileSizeByte, exInfo)
        }

    }
}

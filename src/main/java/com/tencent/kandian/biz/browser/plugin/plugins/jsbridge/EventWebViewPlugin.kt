/*
 * Bridges named events between a web page and an app-wide event bus. Under the "event" path, the
 * page calls addEventListener and removeEventListener to keep one JS callback per event name in
 * eventMap. It calls dispatchEvent to post a ViolaEvent carrying its data and the page URL. The
 * plugin subscribes to ViolaEvent from construction until onDestroy, so every ViolaEvent on the
 * bus reaches onEvent, including ones this page dispatched itself. onEvent then calls the stored
 * callback if that name is registered.
 */
package com.tencent.kandian.biz.browser.plugin.plugins.jsbridge

import com.tencent.kandian.biz.browser.plugin.BaseWebViewPlugin
import com.tencent.kandian.biz.browser.plugin.data.WebViewPathParam
import com.tencent.kandian.biz.viola.modules.NotifyModule.ViolaEvent
import com.tencent.kandian.log.QLog
import com.tencent.lifecycleeventbus.EventObserver
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.lifecycleeventbus.ThreadMode
import kotlin.reflect.KFunction
import org.json.JSONObject

class EventWebViewPlugin : BaseJsBridgeWebViewPathPlugin(), EventObserver<ViolaEvent> {

    // event name -> JS callback of this plugin's page
    private val eventMap = HashMap<String, String>()

    init {
        // Registering at construction means listeners added later get events at once; the
        // subscription lasts until onDestroy.
        LifecycleEventBus.observeForever(ThreadMode.ORIGIN, ViolaEvent::class.java, this)
    }

    override fun getInterestedPath(): List<String> = listOf("event")

    override fun getMethodMap(): Map<String, KFunction<Boolean>> = mapOf(
            Pair("dispatchEvent", ::dispatchEvent),
            Pair("addEventListener", ::addEventListener),
            Pair("removeEventListener", ::removeEventListener)
        )

    /**
     * Needs a non-empty eventName and callback; if either is missing, or the single argument can't
     * be read, nothing is stored. Returns true in every case.
     */
    private fun addEventListener(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "#addEventListener: param=$param")

        val data = BaseWebViewPlugin.getDataWithOnlyOneArg(param) ?: return true

        val eventName: String? = data.optString(KEY_EVENT_NAME)
        if (eventName.isNullOrEmpty()) {
            return true
        }

        val callback: String? = data.optString("callback")
        if (callback.isNullOrEmpty()) {
            return true
        }

        eventMap[eventName] = callback

        return true
    }

    private fun dispatchEvent(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "#dispatchEvent: param=$param")

        val data = BaseWebViewPlugin.getDataWithOnlyOneArg(param) ?: return true

        val eventName = data.optString(KEY_EVENT_NAME)
        if (eventName.isNullOrEmpty()) {
            return true
        }

        val values = data.optJSONObject(KEY_DATA)
        val valuesStr: String? = values?.toString() ?: ""
        // Size is the character length of the serialized data object; above 460800 (1024 * 450)
        // the event is dropped without notice.
        if ((valuesStr?.length ?: 0) > BROADCAST_DATA_MAX_SIZE) {
            return true
        }

        val webViewUrl: String? = pluginEngine?.webView?.url

        val source = JSONObject()
        source.put("url", webViewUrl)

        // Posted payload is {data: values, source: {url}}; data is absent when the request had no
        // data object.
        val violaEventObject = JSONObject()
        violaEventObject.put(KEY_DATA, values)
        violaEventObject.put(KEY_SOURCE, source)
        source.put("url", webViewUrl)

        LifecycleEventBus.sendEvent(ViolaEvent(eventName, violaEventObject))
        return true
    }

    private fun removeEventListener(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "#removeEventListener: param=$param")

        val data = BaseWebViewPlugin.getDataWithOnlyOneArg(param) ?: return true

        val eventName: String? = data.optString(KEY_EVENT_NAME)
        if (eventName.isNullOrEmpty()) {
            return true
        }

        if (eventMap[eventName] != null) {
            eventMap.remove(eventName)
        }

        return true
    }

    override fun onEvent(event: ViolaEvent) {
        // Events whose name this page never registered are ignored.
        val callback = eventMap[event.eventName]
        if (callback == null) {
            return
        }

        val params = JSONObject()
        // The bus payload is wrapped again, so for an event from dispatchEvent the callback gets
        // {"data":{"data":…,"source":{"url":…}}}.
        params.put(KEY_DATA, event.data)
        val paramsStr = params.toString()

        callJs(callback, paramsStr)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the subscription made in init, so later events no longer reach onEvent.
        LifecycleEventBus.removeObserver(this)
    }

    companion object {
        private const val TAG = "EventWebViewPlugin"

        private const val KEY_EVENT_NAME = "eventName"
        private const val KEY_DATA = "data"
        private const val KEY_SOURCE = "source"

        private const val BROADCAST_DATA_MAX_SIZE = 1024 * 450L
    }
}

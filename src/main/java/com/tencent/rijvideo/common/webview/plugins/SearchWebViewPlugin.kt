/*
 * Bridges a search web page's JavaScript to its hosting fragment: the page registers callback ids
 * through handleJsRequest, and when a SearchWebViewFragment reports a search result or a history
 * refresh, the stored id is invoked with a JSON payload. No callback fires before its id is
 * registered.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.search.SearchWebViewFragment
import com.tencent.rijvideo.common.webview.WebViewFragment
import com.tencent.rijvideo.common.webview.WebViewPlugin
import java.net.URLEncoder

class SearchWebViewPlugin(fragment: WebViewFragment) : WebViewPlugin(fragment) {

    companion object {
        const val namespace = "search"
    }

    /**
     * Empty means the page has not registered, so the listeners skip the callback.
     */
    private var mSearchResultCallback: String = ""
    private var mRefreshSearchHistoryCallback: String = ""


    init {
        if (fragment is SearchWebViewFragment) {
            fragment.addSearchResultListener { query ->
                val q = if (query.length > 32) {
                    query.substring(0, 32)
                } else {
                    query
                }
                if (mSearchResultCallback.isNotEmpty()) {
                    fragment.invokeCallback(mSearchResultCallback, """{"searchText": "${URLEncoder.encode(q)}"}""")
                }
            }
            fragment.addRefreshHistoryListener {
                if (mRefreshSearchHistoryCallback.isNotEmpty()) {
                    fragment.invokeCallback(mRefreshSearchHistoryCallback, "{}")
                }
            }
        }
    }

    override fun handleJsRequest(url: String, namespace: String, method: String, argMap: HashMap<String, String>): Boolean {
        when (method) {

        /**
         * {@code SearchWebViewPlugin.searchResult(String  callbackId)->void}
         */
            "searchResult" -> {
                // A missing callbackId keeps the previous registration, and a later call replaces
                // it.
                mSearchResultCallback = argMap["callbackId"] ?: mSearchResultCallback
                return true
            }

        /**
         * {@code SearchWebViewPlugin.refreshSearchHistory(String callbackId)->void}
         */
            "refreshSearchHistory" -> {
                mRefreshSearchHistoryCallback = argMap["callbackId"] ?: mRefreshSearchHistoryCallback
                return true
            }
        }
        // Unknown methods fall through to the base plugin.
        return super.handleJsRequest(url, namespace, method, argMap)
    }
}

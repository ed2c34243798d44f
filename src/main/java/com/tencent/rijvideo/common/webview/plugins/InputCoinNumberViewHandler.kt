/*
 * Reads the coin-input parameters from the page's argument map and shows a CornInputDialog. The
 * dialog's result goes to an InputCoinNumberDialogCallback that holds this handler and the same
 * map.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.pointtask.CornInputDialog

class InputCoinNumberViewHandler(val plugin: IntegralWebViewPlugin) : (HashMap<String, String>) -> Boolean {

    override operator fun invoke(argMap: HashMap<String, String>): Boolean {
        val mContext = plugin.mFragment?.context
        // With no context, no dialog is shown and the page gets no reply, yet true is still
        // returned.
        if (null == mContext) {
            return true
        }
        // Missing or non-numeric values fall back to defaults, e.g. a voteCoinBase of "abc"
        // becomes 100 and a missing voteAddBase becomes 10.
        val inputType = argMap["inputType"]?.toIntOrNull() ?: 0
        val totalCount = argMap["totalCount"]?.toIntOrNull() ?: 0
        val voteCoinBase = argMap["voteCoinBase"]?.toLongOrNull() ?: 100L
        val voteAddBase = argMap["voteAddBase"]?.toLongOrNull() ?: 10L
        val maxWinnerCount = argMap["maxWinnerCount"]?.toIntOrNull() ?: 0
        val returnListener = InputCoinNumberDialogCallback(this, argMap)

        CornInputDialog(mContext, inputType, totalCount, voteCoinBase, maxWinnerCount, voteAddBase, returnListener)
                .show()
        return true
    }
}

/*
 * Reads the coin dialog's settings from the page's arguments and shows a CoinInputDialog. The
 * dialog's result goes to CoinNumberDialogCallback, which keeps this instance so it can reach the
 * plugin.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.integral.CoinInputDialog
import kotlin.jvm.internal.Lambda

internal class InputCoinNumberCallback(
    val plugin: IntegralWebViewPlugin
) : Lambda<Boolean>(1), (HashMap<String, String>) -> Boolean {
    override fun invoke(argMap: HashMap<String, String>): Boolean {
        plugin.mFragment?.context?.run {
            // Missing or non-numeric values fall back to defaults; for example, voteCoinBase "abc"
            // becomes 100.
            val inputType = argMap["inputType"]?.toIntOrNull() ?: 0
            val totalCount = argMap["totalCount"]?.toIntOrNull() ?: 0
            val voteCoinBase = argMap["voteCoinBase"]?.toLongOrNull() ?: 100L
            val voteAddBase = argMap["voteAddBase"]?.toLongOrNull() ?: 10L
            val maxWinnerCount = argMap["maxWinnerCount"]?.toIntOrNull() ?: 0
            CoinInputDialog(
                this, inputType, totalCount, voteCoinBase,
                maxWinnerCount, voteAddBase,
                CoinNumberDialogCallback(this@InputCoinNumberCallback, argMap)
            )
        }?.show()
        // Returns true even when there is no context and no dialog is shown.
        return true
    }
}

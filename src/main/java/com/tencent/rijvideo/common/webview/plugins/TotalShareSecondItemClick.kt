/*
 * On click, this reports slot 2 with bonus data read three owners up from the second-item
 * configuration.
 */
package com.tencent.rijvideo.common.webview.plugins

class TotalShareSecondItemClick(private val owner: TotalShareSecondItem) : () -> Unit {
    override fun invoke() {
        owner.owner.owner.owner.reportClickOnPanel(owner.owner.owner.bonusMessage, owner.owner.owner.cashBalance, owner.owner.owner.availableCoin, 2)
    }
}

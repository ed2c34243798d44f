/*
 * Debug menu click handler that opens BrowserActivity on a support-page URL whose query carries a
 * fixed nickname, an avatar image URL and the current kdId as openid.
 */
package com.tencent.kandian.biz.debug

import android.app.Activity
import android.content.Intent
import android.view.View
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.view.widgets.MenuGroup
import com.tencent.kandian.biz.browser.BrowserActivity

class OpenSupportPageAction(private val debugMenuGroup: MenuGroup) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = debugMenuGroup.context
        val intent = Intent()
        intent.putExtra("url", "https://support.qq.com/products/PRODUCT_ID?nickname=测试用户&avatar=https://txc.qq.com/static/desktop/img/products/def-product-logo.png&openid=${kdId}")
        // Without FLAG_ACTIVITY_NEW_TASK, starting from a context that is not an Activity makes
        // startActivity throw.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.setClass(context, BrowserActivity::class.java)
        context.startActivity(intent)
    }
}

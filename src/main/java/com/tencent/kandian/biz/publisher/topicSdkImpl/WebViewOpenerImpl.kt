package com.tencent.kandian.biz.publisher.topicSdkImpl

import android.content.Context
import android.os.Bundle
import com.tencent.kandian.biz.browser.BrowserActivity
import com.tencent.tkd.topicsdk.interfaces.IWebViewOpener

/** Opens the publisher SDK's web pages (protocols, rules) in the app's browser. */
class WebViewOpenerImpl : IWebViewOpener {
    override fun loadUrl(context: Context, url: String, requestParams: Bundle?) {
        BrowserActivity.start(context, url)
    }
}

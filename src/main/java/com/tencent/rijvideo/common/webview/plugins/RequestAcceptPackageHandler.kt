/*
 * Handles an H5 request to claim a gift package when the hosting fragment is a PointTaskFragment.
 * A successful claim with acceptType 1 opens AcceptPackageFragment with the package type and coin
 * amounts, and the JavaScript callback and PackageAcceptedEvent wait until that page finishes; any
 * other outcome sends both at once.
 */
package com.tencent.rijvideo.common.webview.plugins

import android.os.Bundle
import com.tencent.rijvideo.biz.main.ui.PointTaskFragment
import com.tencent.rijvideo.biz.pointtask.PointTaskManager
import com.tencent.rijvideo.biz.pointtask.ui.AcceptPackageFragment
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.event.EventBus
import com.tencent.rijvideo.common.webview.WebViewFragment

/**
 * 积分H5调用接口-领取礼包
 */
internal class RequestAcceptPackageHandler(private val plugin: IntegralWebViewPlugin, private val fragment: WebViewFragment) : (HashMap<String, String>) -> Boolean {

    override operator fun invoke(argMap: HashMap<String, String>): Boolean {
        val callbackId = argMap["callbackId"]
        // A missing or non-numeric acceptType defaults to K_ACCEPT, which is 1.
        val acceptType = argMap["acceptType"]?.toIntOrNull() ?: K_ACCEPT

        // For any other fragment type nothing is requested and no callback is made, yet true is
        // still returned.
        if (fragment is PointTaskFragment) {
            VideoApplication.getInstance().getManager(PointTaskManager::class.java)
                    .requestAcceptPackage(acceptType) { isSuccess, errMsg, packageType, rewardCoin, watchVideoCoin ->
                        val callbackResult = plugin.getCallbackResult(if (isSuccess) 0 else -1, errMsg ?: "")
                        if (isSuccess && acceptType == K_ACCEPT) {
                            val acceptPackageFragment = AcceptPackageFragment()
                            val bundle = Bundle()
                            bundle.putInt("ARG_KEY_TYPE", packageType)
                            bundle.putLong("ARG_KEY_REWARD_COIN", rewardCoin)
                            bundle.putLong("ARG_KEY_WATCH_VIDEO_COIN", watchVideoCoin)
                            acceptPackageFragment.setArgs(bundle)
                            // 礼包页关闭后再回调 H5 并发送事件
                            acceptPackageFragment.setOnFinishListener {
                                callbackId?.let { plugin.mFragment?.callJs(it, callbackResult.toString()) }
                                EventBus.getInstance().post(PointTaskManager.PackageAcceptedEvent(isSuccess, errMsg ?: ""))
                            }
                            // If getBaseActivity() returns null the page is not started, and the
                            // deferred callback and event rely on its finish listener.
                            fragment.getBaseActivity()?.startFragment(acceptPackageFragment)
                        } else {
                            // Reached on failure or any acceptType other than 1; for example, a
                            // successful acceptType 0 answers at once.
                            callbackId?.let { plugin.mFragment?.callJs(it, callbackResult.toString()) }
                            EventBus.getInstance().post(PointTaskManager.PackageAcceptedEvent(isSuccess, errMsg ?: ""))
                        }
                    }
        }

        return true
    }

    companion object {
        private const val K_ACCEPT = 1
    }
}

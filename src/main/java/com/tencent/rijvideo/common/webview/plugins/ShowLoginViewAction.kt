/*
 * Handles a web page's request to show the login screen, taking the request's string arguments and
 * always returning true. If the account is already logged in, it replies at once to the callback
 * with code -1. Otherwise it opens a reward-style or plain login fragment. When a callback id is
 * given, it also listens once on the event bus and replies with the login result.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.module.reward.RewardLoginFragment
import com.tencent.rijvideo.biz.login.AccountManager
import com.tencent.rijvideo.biz.login.LoginFragment
import com.tencent.rijvideo.biz.login.LoginManager.LoginEvent
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.eventdispatch.EventBus
import com.tencent.rijvideo.common.eventdispatch.IObserver

internal class ShowLoginViewAction(private val plugin: UIWebViewPlugin) : (HashMap<String, String>) -> Boolean {

    override fun invoke(argMap: HashMap<String, String>): Boolean {
        // With no fragment, or a fragment without an activity, nothing is done and true is still
        // returned.
        plugin.mFragment?.baseActivity?.let { ac ->
            val callbackId = argMap["callbackId"]
            // A missing or non-numeric source falls back to 0.
            val source = argMap["source"]?.toIntOrNull() ?: 0
            val isReward = argMap["isRewardStyle"] == "1"
            if (VideoApplication.getInstance().getManager(AccountManager::class.java).isLogin()) {
                // A null or empty callback id gets no reply.
                if (callbackId?.isNotEmpty() == true) {
                    plugin.mFragment?.sendCallback(callbackId, plugin.getCallbackResult(-1, "the account has login").toString())
                }
            } else {
                ac.startFragment(if (isReward) RewardLoginFragment() else LoginFragment(source))
                if (callbackId?.isNotEmpty() == true) {
                    val loginObserver = object : IObserver<LoginEvent> {
                        override fun update(data: LoginEvent) {
                            //根据result codeID更新result
                            val json = plugin.getCallbackResult(
                                    if (data.result == 0) 0 else -1
                                    , "").apply {
                                // A login result of 0 gives code 0 and result 1; any other result,
                                // such as 3, gives code -1 and result 0.
                                put("result", (if (data.result == 0) 1 else 0))
                            }
                            //通过EventBus 感知登录回调
                            plugin.mFragment?.sendCallback(callbackId, json.toString())
                            // Unregistering after the first event stops later login events from
                            // sending a second reply to the same callback id.
                            EventBus.getInstance().unregister(this, LoginEvent::class.java)
                        }
                    }
                    EventBus.getInstance().register(loginObserver, LoginEvent::class.java)
                    // Kept on the plugin; the observer unregisters itself after the first login
                    // event.
                    plugin.mLoginObserver = loginObserver
                }
            }
        }
        return true
    }
}

package com.tencent.kandian.biz.feeds

/**
 * Singleton entry point for native article config update events.
 */
object ReadInJoyLogicEngineEventDispatcher {

    fun onNativeArticleConfigInfoUpdate(){

    }
}

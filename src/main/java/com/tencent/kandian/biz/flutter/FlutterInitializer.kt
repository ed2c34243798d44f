/*
 * Starts FlutterBoost when the Flutter engine and app packages are present. onCreate tries this
 * only when they are already there. Later callers use initFlutterBoost, which takes one of three
 * paths: it runs the callback at once, hands off to KdFlutterSoManager to download, or runs the
 * setup on the UI thread. flutterLoadFinished is set only inside FlutterBoost's setup callback,
 * after the method channel is registered.
 */
package com.tencent.kandian.biz.flutter

import android.content.Context
import com.idlefish.flutterboost.FlutterBoost
import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.base.app.application
import com.tencent.kandian.biz.flutter.loader.KdFlutterSoManager
import com.tencent.kandian.biz.flutter.loader.OfflineFlutterLoader
import com.tencent.kandian.log.QLog
import com.tencent.kandian.startup.annotation.AppInitializer
import com.tencent.kandian.thread.uiThreadIfNeed

/**
 * Starts FlutterBoost once the Flutter engine and app packages are on the device; until then the
 * packages are downloaded first (with retries), and the start runs after them.
 */
@AppInitializer
class FlutterInitializer : BaseInitializer() {

    override fun onCreate(context: Context, processName: String) {
        if (KdFlutterSoManager.checkFlutterEngineAndAppIsReady()) {
            initFlutterBoost()
        }
    }

    interface IFlutterBoostInitCallback {
        fun onFlutterBoostInitFinished()
    }

    companion object {
        private const val TAG = "FlutterInitializer"

        /**
         * Volatile because the setup callback writes it and callers on any thread read it; only
         * this class can set it.
         */
        @Volatile
        var flutterLoadFinished: Boolean = false
            private set

        fun initFlutterBoost(
            initFinishedCallback: IFlutterBoostInitCallback? = null,
            retryCount: Int = 0,
            retryFailedCallback: (() -> Unit)? = null
        ) {
            // Once the flag is set, the callback runs right away on the calling thread and setup
            // is not repeated.
            if (flutterLoadFinished) {
                initFinishedCallback?.onFlutterBoostInitFinished()
                return
            }
            // Without the packages, the download path takes the callback, retry count and failure
            // callback, and nothing more runs here.
            if (!KdFlutterSoManager.checkFlutterEngineAndAppIsReady()) {
                KdFlutterSoManager.downloadSoAndInitFlutterBoost(initFinishedCallback, retryCount, retryFailedCallback)
                return
            }
            uiThreadIfNeed {
                OfflineFlutterLoader.hookFlutterLoaderIfNecessary()
                FlutterBoost.instance().setup(application) { engine ->
                    FlutterMethodChannelUtils.initMethodChannel(engine, FlutterMethodChannelUtils.METHOD_CHANNEL_NAME)
                    // The flag is set after the channel is registered, so a caller that is told
                    // setup finished can already use the channel.
                    flutterLoadFinished = true
                    QLog.i(TAG, "[initFlutterBoost] finished")
                    initFinishedCallback?.onFlutterBoostInitFinished()
                }
            }
        }
    }
}

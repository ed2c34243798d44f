/*
 * Sets up remote Aladdin configuration after the WNS and report initializers have run. onCreate
 * installs one Logger, starts Aladdin with the id fetcher, app version and an SSO-based request
 * function, and then registers the legacy handlers by numeric config id. onLogin asks Aladdin for
 * an update and then runs the dynamic local-config reset, logging its state code.
 */
package com.tencent.kandian.base.config

import android.content.Context
import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.log.ColorLogConfigHandler
import com.tencent.kandian.base.report.ReportInitializer
import com.tencent.kandian.base.wns.RemoteResponse
import com.tencent.kandian.base.wns.WnsInitializer
import com.tencent.kandian.biz.danmaku.VideoBarrageConfigHandler
import com.tencent.kandian.biz.localConfigReset.DynamicReset
import com.tencent.kandian.biz.publisher.api.PublisherEntranceConfigHandler
import com.tencent.kandian.biz.video.MultiVideoConfigHandler
import com.tencent.kandian.biz.viola.configs.ViolaVideoFeedsConfigHandler
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.config.remote.adapter.AladdinRemoteResponse
import com.tencent.kandian.log.QLog
import com.tencent.kandian.startup.annotation.AppInitializer

/**
 * Declares WnsInitializer and ReportInitializer as dependencies so that startup runs them before
 * this initializer. Unlike LocalConfigInitializer, this one sets no supportProcess.
 */
@AppInitializer(
    dependencies = [WnsInitializer::class,
        ReportInitializer::class]
)
class RemoteConfigInitializer : BaseInitializer() {
    companion object {
        private const val TAG = "RemoteConfigInitializer"
    }

    override fun onCreate(context: Context, processName: String) {
        // The same Logger instance is given to RemoteConfig and to initAladdin.
        val logger = Logger()
        RemoteConfig.setLogger(logger)
        // The trailing lambda is Aladdin's transport. For each cmd and body it sends an SSO
        // request through the runtime and passes the reply to callback after converting it with
        // toAladdinRemoteResponse.
        RemoteConfig.initAladdin(
            context = context,
            uinFetcher = { kdId.toString() },
            appVersion = "3.2.0",
            logger = logger,
        ) { cmd, body, callback ->
            KanDianApplication.runtime.ssoRequest.sendCmdRequest(cmd, body) { response ->
                callback(response.toAladdinRemoteResponse())
            }
        }

        initForAladdinLegacy()
    }

    /**
     * 旧 Aladdin 配置的 Config Handler 注册。
     */
    private fun initForAladdinLegacy() {
        // Each handler is bound to its numeric Aladdin config id. The last one is read from
        // KanDianApplication.runtime.splashRepository, so the runtime must already exist when
        // onCreate runs.
        RemoteConfig.registerAladdinConfigHandler(219, MultiVideoConfigHandler())
        RemoteConfig.registerAladdinConfigHandler(346, ViolaVideoFeedsConfigHandler())
        RemoteConfig.registerAladdinConfigHandler(452, VideoBarrageConfigHandler())
        RemoteConfig.registerAladdinConfigHandler(469, PublisherEntranceConfigHandler())
        RemoteConfig.registerAladdinConfigHandler(528, ColorLogConfigHandler())
        RemoteConfig.registerAladdinConfigHandler(558, KanDianApplication.runtime.splashRepository.aladdinConfigHandler)
    }

    override fun onLogin() {
        super.onLogin()
        // The update request is issued first. The reset runs afterwards, and its result is only
        // logged, not acted on.
        RemoteConfig.requestForAladdinUpdate()

        val resetResult = DynamicReset.tryReset()
        QLog.d(TAG, "Local config dynamic reset finished, state code: $resetResult")
    }
}

/**
 * 将旧的 [RemoteResponse] 转换成 [AladdinRemoteResponse]。以便新的 Aladdin 接口处理。
 */
private fun RemoteResponse.toAladdinRemoteResponse(): AladdinRemoteResponse {
    // Copies requestId, code, msg and data one to one, with no field changed.
    return AladdinRemoteResponse(
        requestId = requestId,
        code = code,
        msg = msg,
        data = data
    )
}

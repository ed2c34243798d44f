/*
 * Builds the upstream protobuf header sent with requests and derives a command name and trace id.
 * buildReqHeader copies any caller header, then overwrites the ticket, device ids, QUA, network,
 * terminal, scene, location and SDK fields. These values are freshly collected by new collector
 * objects on every call. Device, session and app-info data come from other services found through
 * the Router.
 */
package com.tencent.videocut.base.network.service

import com.google.protobuf.Message
import com.tencent.router.annotation.Service
import com.tencent.router.annotation.Service.Mode.LAZY_SINGLETON
import com.tencent.router.core.Router
import com.tencent.trpcprotocol.weishi.common.appHeader.SDKInfo
import com.tencent.trpcprotocol.weishi.common.appHeader.UpstreamHead
import com.tencent.videocut.base.interfaces.AppInfoService
import com.tencent.videocut.base.interfaces.AppSessionService
import com.tencent.videocut.base.interfaces.DeviceService
import com.tencent.videocut.base.interfaces.RequestService
import com.tencent.videocut.base.network.transfer.collector.ClientSceneCollector
import com.tencent.videocut.base.network.transfer.collector.NetCollector
import com.tencent.videocut.base.network.transfer.collector.QuaCollector
import com.tencent.videocut.base.network.transfer.collector.TerminalCollector
import com.tencent.videocut.base.network.transfer.collector.TerminalExtraCollector
import com.tencent.videocut.base.network.transfer.collector.TicketCollector

@Service(mode = LAZY_SINGLETON)
class RequestServiceImpl : RequestService {
    override fun onCreate() {

    }

    override fun buildReqHeader(header: UpstreamHead?): UpstreamHead {
        val upstreamHeadBuilder: UpstreamHead.Builder = UpstreamHead.newBuilder()
        // Merging first means the collected values below replace whatever the caller set for those
        // fields, while the caller's other fields survive.
        if (header != null) {
            upstreamHeadBuilder.mergeFrom(header)
        }

        upstreamHeadBuilder.ticket = TicketCollector().collect()
        // Null ids become empty strings because protobuf builder setters reject null.
        upstreamHeadBuilder.qimei = Router.getService(DeviceService::class.java).getQimei() ?: ""
        upstreamHeadBuilder.qimei36 = Router.getService(DeviceService::class.java).getQimei36() ?: ""
        upstreamHeadBuilder.qua = QuaCollector().collect()
        upstreamHeadBuilder.net = NetCollector().collect()
        upstreamHeadBuilder.terminal = TerminalCollector().collect()
        upstreamHeadBuilder.terminalExtra = TerminalExtraCollector().collect()
        upstreamHeadBuilder.scence = ClientSceneCollector().collect()
        upstreamHeadBuilder.location = Router.getService(AppSessionService::class.java).getLocation() ?: ""
        // SDK entries are added after the caller's map was merged, so keys 1 to 3 replace any
        // entries the caller supplied under those keys.
        putSdkInfo(upstreamHeadBuilder)
        return upstreamHeadBuilder.build()
    }

    override fun getCmd(body: Message?): String {
        //DecorateVideoReq => tvc.DecorateVideo
        val bodyName: String? = body?.javaClass?.simpleName
        var cmd: String = bodyName ?: ""
        if (bodyName != null) {
            // A leading "st" is stripped, then a trailing "Req". For stDecorateVideoReq the first
            // step gives DecorateVideoReq and the second DecorateVideo.
            if (cmd.substring(0,2) == "st") {
                cmd = cmd.substring(2, cmd.length)
            }
            if (cmd.substring(cmd.length - 3, cmd.length) == "Req") {
                cmd = cmd.substring(0, cmd.length -3)
            }
        }

        return "tvc.$cmd"
    }

    override fun getTraceId(header: UpstreamHead?): String {
        // The trace id is whatever requestID the caller placed in the header, turned into text.
        return header?.requestID.toString()
    }

    private fun putSdkInfo(upstreamHeadBuilder: UpstreamHead.Builder) {
        val appInfoService: AppInfoService = Router.getService(AppInfoService::class.java)

        // Key 1 pairs the PAG SDK version with its tag level. Key 2 pairs the Light SDK version
        // with its component level, and key 3 the TavCut ability version with its capacity level.
        upstreamHeadBuilder.putSdks(
            1,
            SDKInfo.newBuilder()
                .setVersion(appInfoService.getPagSdkVersion())
                .setCapacityLevel(appInfoService.getPagSdkTagLevel())
                .build()
        )

        upstreamHeadBuilder.putSdks(
            2,
            SDKInfo.newBuilder()
                .setVersion(appInfoService.getLightSdkVersion())
                .setCapacityLevel(appInfoService.getLightSdkComponentLevel())
                .build()
        )

        upstreamHeadBuilder.putSdks(
            3,
            SDKInfo.newBuilder()
                .setVersion(appInfoService.getTavCutSdkAbilityVersion())
                .setCapacityLevel(appInfoService.getTavCutSdkCapacityLevel())
                .build()
        )
    }


}

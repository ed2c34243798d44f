/*
 * Sends a protobuf request body to the backend as a command request. On every call, sendCmdRequest
 * builds a fresh upstream header from the collectors and router services and derives the command
 * name from the body's class name. It adds the package name as the process name, hands the request
 * to NetworkSource.sendRequest and returns that call's response.
 */
package com.tencent.videocut.base.network

import com.google.protobuf.Message
import com.tencent.router.core.Router
import com.tencent.trpcprotocol.weishi.common.appHeader.SDKInfo
import com.tencent.trpcprotocol.weishi.common.appHeader.UpstreamHead
import com.tencent.videocut.base.interfaces.AppInfoService
import com.tencent.videocut.base.interfaces.AppSessionService
import com.tencent.videocut.base.interfaces.DeviceService
import com.tencent.videocut.base.interfaces.PackageService
import com.tencent.videocut.base.network.interfaces.CmdRequest
import com.tencent.videocut.base.network.interfaces.CmdResponse
import com.tencent.videocut.base.network.transfer.collector.ClientSceneCollector
import com.tencent.videocut.base.network.transfer.collector.NetCollector
import com.tencent.videocut.base.network.transfer.collector.QuaCollector
import com.tencent.videocut.base.network.transfer.collector.TerminalCollector
import com.tencent.videocut.base.network.transfer.collector.TerminalExtraCollector
import com.tencent.videocut.base.network.transfer.collector.TicketCollector
import unnamed.NetworkSource

object SsoRequest {

    /**
     * A missing qimei, qimei36 or location becomes an empty string, so the header never holds null
     * for these fields. SDK entries are added before build.
     */
    private fun buildReqHeader(): UpstreamHead {
        return UpstreamHead.newBuilder().apply {
            ticket = TicketCollector().collect()
            qimei = Router.getService(DeviceService::class.java).getQimei() ?: ""
            qimei36 = Router.getService(DeviceService::class.java).getQimei36() ?: ""
            qua = QuaCollector().collect()
            net = NetCollector().collect()
            terminal = TerminalCollector().collect()
            terminalExtra = TerminalExtraCollector().collect()
            scence = ClientSceneCollector().collect()
            location = Router.getService(AppSessionService::class.java).getLocation() ?: ""
            putSdkInfo(this)
        }.build()
    }

    /**
     * The command is tvc. plus the class's simple name with a leading st and a trailing Req
     * removed. A class named stFooReq gives tvc.Foo, a class named FooReq also gives tvc.Foo, and
     * a null body gives just tvc.
     */
    private fun getCmd(body: Message?): String =
        "tvc.${
            body?.javaClass?.simpleName
                ?.run { if (substring(0, 2) == "st") substring(2, length) else this }
                ?.run { if (substring(length - 3, length) == "Req") substring(0, length - 3) else this }
                .orEmpty()
        }"

    /**
     * Adds three SDK entries keyed 1, 2 and 3. Each entry pairs a version with a capacity level
     * taken from AppInfoService.
     */
    private fun putSdkInfo(upstreamHeadBuilder: UpstreamHead.Builder) {
        val appInfoService = Router.getService(AppInfoService::class.java)
        upstreamHeadBuilder.putSdks(
            1, SDKInfo.newBuilder()
                .setVersion(appInfoService.getPagSdkVersion())
                .setCapacityLevel(appInfoService.getPagSdkTagLevel())
                .build()
        )
        upstreamHeadBuilder.putSdks(
            2, SDKInfo.newBuilder()
                .setVersion(appInfoService.getLightSdkVersion())
                .setCapacityLevel(appInfoService.getLightSdkComponentLevel())
                .build()
        )
        upstreamHeadBuilder.putSdks(
            3, SDKInfo.newBuilder()
                .setVersion(appInfoService.getTavCutSdkAbilityVersion())
                .setCapacityLevel(appInfoService.getTavCutSdkCapacityLevel())
                .build()
        )
    }

    suspend fun sendCmdRequest(
        reqBody: Message
    ): CmdResponse {
        // Each call collects the header again, so the ticket, network and location reflect the
        // moment the request is sent.
        val reqHeader = buildReqHeader()
        val cmd = getCmd(reqBody)
        val request = CmdRequest(
            cmd = cmd,
            header = reqHeader,
            body = reqBody,
            processName = Router.getService(PackageService::class.java).getPackageName()
        )
        return NetworkSource.sendRequest(request)
    }
}

/*
 * Builds and sends command requests from the arguments of an intercepted method call, using the
 * annotation on each argument to find its role. Each ArgumentInfo in argumentList ties an
 * annotation to an argument position and an expected class. The find helpers use it to pull the
 * body, header and extra out of the raw argument array. doSendRequest then builds the upstream
 * header, resolves the command from the body, adds the process name and hands the request to
 * NetworkSource.
 */
package com.tencent.videocut.base.network.transfer.proxy

import com.google.protobuf.Message
import com.tencent.router.core.Router
import com.tencent.trpcprotocol.weishi.common.appHeader.UpstreamHead
import com.tencent.videocut.base.interfaces.PackageService
import com.tencent.videocut.base.interfaces.RequestService
import com.tencent.videocut.base.network.interfaces.CmdRequest
import com.tencent.videocut.base.network.interfaces.CmdRequestCallback
import com.tencent.videocut.base.network.interfaces.annotion.ReqBody
import com.tencent.videocut.base.network.interfaces.annotion.ReqExtra
import com.tencent.videocut.base.network.interfaces.annotion.ReqHeader
import unnamed.NetworkSource

/**
 * @description: 拦截到方法，透过方法的注解提取相关请求对象，构建主要请求对象CmdRequest的信息
 */
abstract class ApiMethod<out T>(
    private val argumentList: List<ArgumentInfo>
) {

    /**
     * Subclasses turn the positional call arguments, indexed as ArgumentInfo.position expects,
     * into the result T.
     */
    abstract fun invoke(args: Array<out Any>): T

    private fun isTypeMatched(clazz: Class<*>, clazzToCheck: Class<*>): Boolean {
        // Matches the exact class or any of its superclasses or implemented interfaces.
        if (clazzToCheck.isAssignableFrom(clazz)) {
            return true
        }
        return false
    }

    internal fun doSendRequest(
        reqHeader: Message?,
        reqBody: Message?,
        extra: Map<String, String>?,
        callback: CmdRequestCallback?
    ) {

        var rspReq: UpstreamHead;
        // Only an UpstreamHead header is passed on; any other Message or null falls back to
        // buildReqHeader(null).
        if (reqHeader is UpstreamHead) {
            rspReq = Router.getService(RequestService::class.java).buildReqHeader(reqHeader)
        } else {
            rspReq = Router.getService(RequestService::class.java).buildReqHeader(null)
        }

        // Without a body nothing is sent, and the callback is never called.
        if (reqBody != null) {
            val cmd = Router.getService(RequestService::class.java).getCmd(reqBody)
            val processName = getProcessName()
            val request =
                CmdRequest(cmd, rspReq, reqBody, processName = processName)
            NetworkSource.sendRequestWithCallback(request, callback)
        }
    }

    internal fun findArgumentValue(
        args: Array<out Any>, annotationMatched: Class<*>
    ): Any? {
        // Only the first entry whose annotation equals the requested class is used; later
        // duplicates are ignored.
        var argumentItem = argumentList.find { argument ->
            argument.annotation == annotationMatched
        }
        // Guards the index, e.g. position 2 with two arguments gives 1 < 2, so null.
        if (argumentItem == null || args.size - 1 < argumentItem.position) {
            return null
        }
        val value = args[argumentItem.position]
        // A value whose runtime class is not assignable to the declared class yields null instead
        // of a wrong-typed value.
        if (isTypeMatched(value.javaClass, argumentItem.clazz)) {
            return value
        }
        return null
    }

    fun findReqBody(args: Array<out Any>): Message? {
        return findArgumentValue(args, ReqBody::class.java) as? Message
    }

    @Suppress("UNCHECKED_CAST")
    fun findReqExtra(args: Array<out Any>): Map<String, String>? {
        // Key and value types are not checked; only the Map itself is.
        return findArgumentValue(args, ReqExtra::class.java) as? Map<String, String>
    }

    fun findReqHeader(args: Array<out Any>): Message? {
        return findArgumentValue(args, ReqHeader::class.java) as? Message
    }

    /**
     * The default result, the package name, is sent as the request's processName.
     */
    internal open fun getProcessName(): String {
        return Router.getService(PackageService::class.java).getPackageName()
    }
}

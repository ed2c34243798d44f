/*
 * Inspects a service method by reflection and picks the ApiMethod that will handle it. Parameters
 * are found by their @ReqBody, @ReqHeader, @ReqExtra and @ReqCallback annotations and recorded as
 * ArgumentInfo. A method with a void return, a body and a callback becomes a CallbackMethod. A
 * method returning LiveData<CmdResponse> with a body becomes a LiveDataMethod. Any other method
 * gives null.
 */
package com.tencent.videocut.base.network.transfer.proxy

import androidx.lifecycle.LiveData
import com.tencent.logger.Logger
import com.tencent.videocut.base.network.interfaces.CmdResponse
import com.tencent.videocut.base.network.interfaces.annotion.ReqBody
import com.tencent.videocut.base.network.interfaces.annotion.ReqCallback
import com.tencent.videocut.base.network.interfaces.annotion.ReqExtra
import com.tencent.videocut.base.network.interfaces.annotion.ReqHeader
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

private val TAG = "MethodProxyGenerator"
private fun findArgument(method: Method, clazz: Class<*>): ArgumentInfo? {
    val parameterAnnotations = method.parameterAnnotations ?: return null
    val parameterTypes = method.parameterTypes ?: return null
    val index = parameterAnnotations.indexOfFirst {
        it?.find { annotation ->
            annotation.annotationClass.java == clazz
        } != null
    }
    if (index == -1 || parameterTypes.size < index) {
        return null
    }
    return ArgumentInfo(index, parameterTypes[index], clazz)
}

internal fun findCallback(method: Method) = findArgument(method, ReqCallback::class.java)
internal fun findExtra(method: Method) = findArgument(method, ReqExtra::class.java)
internal fun findReqBody(method: Method) = findArgument(method, ReqBody::class.java)
internal fun findReqHeader(method: Method) = findArgument(method, ReqHeader::class.java)
/**
 * The list follows the order body, header, extra, callback, not the order of the parameters, and
 * annotations that are absent are simply left out.
 */
internal fun genCallbackMethod(method: Method) = CallbackMethod(mutableListOf<ArgumentInfo>().apply {
    findReqBody(method)?.let { add(it) }
    findReqHeader(method)?.let { add(it) }
    findExtra(method)?.let { add(it) }
    findCallback(method)?.let { add(it) }
})

/**
 * This is the same as above but without the callback, because LiveDataMethod supplies its own.
 */
internal fun genLiveDataMethod(method: Method) = LiveDataMethod(mutableListOf<ArgumentInfo>().apply {
    findReqBody(method)?.let { add(it) }
    findReqHeader(method)?.let { add(it) }
    findExtra(method)?.let { add(it) }
})

internal fun generateApiMethod(method: Method): ApiMethod<Any?>? {
    Logger.d(TAG, "generateApiMethod [$method]")
    // At most one branch can match, because a method that returns void cannot also return
    // LiveData.
    return when {

        isCallbackTypeMatched(method) -> {
            genCallbackMethod(method)
        }

        isLiveDataTypeMethod(method) -> {
            genLiveDataMethod(method)
        }

        else -> {
            null
        }

    } as? ApiMethod<Any?>
}

internal fun haveCallback(method: Method) = findCallback(method) != null
internal fun haveReqBody(method: Method) = findReqBody(method) != null
internal fun haveReturnType(method: Method) = method.returnType != Void.TYPE
private fun isCallbackTypeMatched(method: Method): Boolean {
    return !haveReturnType(method) && haveReqBody(method) && haveCallback(method)
}


/**
 * Only exactly LiveData<CmdResponse> passes. A raw LiveData, MutableLiveData, or a wildcard
 * argument all return false.
 */
internal fun isLiveDataReturnType(method: Method): Boolean {
    val returnType = method.genericReturnType
    if (returnType is ParameterizedType) {
        if (returnType.rawType != LiveData::class.java) {
            return false
        }
        val typeArgs = returnType.actualTypeArguments
        if (typeArgs.size != 1) {
            return false
        }
        return typeArgs[0] == CmdResponse::class.java
    }
    return false
}

private fun isLiveDataTypeMethod(method: Method): Boolean {
    return isLiveDataReturnType(method) && haveReqBody(method)
}

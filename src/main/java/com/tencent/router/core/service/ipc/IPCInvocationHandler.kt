/*
 * Forwards calls on a service interface, made through a dynamic proxy, to a binder held by another
 * process. When it is built, it indexes the implementation's declared methods with their
 * binderMethodInfo target and converter names. It then gets a binder by calling "get_binder" on
 * the provider registered in authorityMap for deployProcess. Each invoke matches the called method
 * by signature, finds the remote method by its target name or by the same signature, and runs the
 * optional converter methods on serviceImpl around the remote call. Anything missing, or a dead
 * remote, gives the method's default return value. The cached proxy is re-checked with pingBinder
 * and rebuilt under lock, and binderDied reconnects when autoRebind is set.
 */
package com.tencent.router.core.service.ipc

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.DeadObjectException
import android.os.IBinder
import android.os.IInterface
import androidx.annotation.VisibleForTesting
import com.tencent.router.core.IService
import com.tencent.router.core.tools.binderMethodInfo
import com.tencent.router.core.tools.defaultReturn
import com.tencent.router.core.tools.isDeclaredProcessOnly
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.UndeclaredThrowableException
import java.util.Arrays
import java.util.concurrent.ConcurrentSkipListMap

internal class IPCInvocationHandler<T : IService>(
    private val context: Context?,
    private val serviceClass: Class<T>, private val serviceImpl: T, private val deployProcess: String
) : InvocationHandler, IBinder.DeathRecipient {

    /**
     * Guards rebuilding of proxy so that concurrent callers fetch the binder only once.
     */
    private val lock = Object()
    @Volatile
    private var proxy: IInterface? = null

    /**
     * Keyed by Method.toString(), so overloads get separate entries.
     */
    private val methodCache: ConcurrentSkipListMap<String, MethodInfo> =
        ConcurrentSkipListMap()
    private val comparator: MethodComparator = MethodComparator()

    @Throws(Throwable::class)
    private fun convertArgs(args: Array<Any?>?, argConverter: String?): Any? {
        // With no arguments or no converter, the raw array is passed through unchanged.
        if (args == null || argConverter.isNullOrEmpty()) {
            return args
        }

        val method = findMethodByName(argConverter)
        return if (method == null) null else {
            method.isAccessible = true
            val types = method.parameterTypes
            // A converter whose first parameter is an array receives the whole args array as one
            // argument; otherwise the arguments are spread across its parameters.
            if (types[0].isArray) method(serviceImpl, args) else method(
                serviceImpl,
                *Arrays.copyOf(args, args.size)
            )
        }
    }

    @Throws(Throwable::class)
    private fun convertReturn(result: Any?, returnConverter: String?): Any? {
        if (!returnConverter.isNullOrEmpty()) {
            val method = findMethodByName(returnConverter) ?: throw IllegalAccessException(
                "Return value converter[$returnConverter] not found!"
            )
            method.isAccessible = true
            return method(serviceImpl, result)
        }
        return result
    }

    @Throws(Throwable::class)
    private fun doInvoke(
        binderProxy: IInterface, method: Method, binderMethod: Method, methodInfo: MethodInfo,
        args: Array<Any?>?
    ): Any? {
        return try {
            invokeMethod(binderProxy, binderMethod, args, methodInfo.argConverter, methodInfo.returnConverter)
        } catch (e: InvocationTargetException) {
            // A dead remote is not an error to the caller; it gets the default return value
            // instead.
            if (e.cause is DeadObjectException) {
                method.defaultReturn
            } else {
                throw e.cause ?: UndeclaredThrowableException(e.cause)
            }
        }
    }

    private fun findMethodByName(name: String): Method? {
        // Matches by name only, so with overloads the first entry in the map's key order wins.
        val result = methodCache.values.firstOrNull { it.method.name == name }
        return result?.method
    }

    private fun findMethodInfoBySignature(method: Method): MethodInfo? {
        return methodCache.values.firstOrNull { comparator.compare(it.method, method) == 0 }
    }

    private fun genMethodInfoCache(serviceImpl: T) {
        // declaredMethods leaves out inherited methods, so only methods declared on the
        // implementation class are indexed.
        val methods = serviceImpl.javaClass.declaredMethods
        methods.asSequence().map { m ->
            val methodAnnotation = m.binderMethodInfo
            val target = methodAnnotation?.target
            val argConverter = methodAnnotation?.argConverter
            val returnConverter = methodAnnotation?.returnConverter
            m.toString() to MethodInfo(m, target, argConverter, returnConverter)
        }.toMap(methodCache)
    }

    @VisibleForTesting
    fun <T : IService> getProxy(process: String, serviceClass: Class<T>): IInterface? {
        // A fast path without the lock; the check is repeated inside the lock before rebuilding.
        if (proxy?.asBinder()?.pingBinder() == true) {
            return proxy
        }
        synchronized(lock) {
            if (proxy?.asBinder()?.pingBinder() == true) {
                return this.proxy
            }
            this.proxy = this.requireProxy(process, serviceClass)
            return this.proxy
        }
    }

    private fun getBinderMethod(binderProxy: IInterface, target: String?, method: Method): Method? {
        return try {
            if (!target.isNullOrEmpty()) {
                val methods = binderProxy.javaClass.methods
                // A target name picks the first public method with that name, whatever its
                // parameters.
                methods.firstOrNull { it.name == target }
            } else {
                // Without a target, the binder proxy must have the same name and parameter types.
                binderProxy.javaClass.getMethod(method.name, *method.parameterTypes)
            }
        } catch (e: NoSuchMethodException) {
            null
        }
    }

    private fun getUri(process: String): Uri {
        return Uri.parse("content://${authorityMap[process]?.authority}")
    }

    @Throws(Throwable::class)
    private fun invokeMethod(
        binderProxy: IInterface, method: Method, args: Array<Any?>?, argConverter: String?,
        returnConverter: String?
    ): Any? {
        // The arguments are converted, then the remote method is called, then its result is
        // converted.
        return convertReturn(
            invokeMethod(binderProxy, method, convertArgs(args, argConverter)),
            returnConverter
        )
    }

    override fun binderDied() {
        // Rebinds only when the process is registered and its autoRebind flag is true.
        val autoRebind = authorityMap[deployProcess]?.autoRebind == true
        if (autoRebind) {
            println(toString())
            getProxy(deployProcess, serviceClass)
        }
    }

    /**
     * Orders by name, then return type; differing parameter types always give 1, so it is reliable
     * only as an equality test, which is how findMethodInfoBySignature uses it. For example,
     * foo(Int) against foo(String) gives 1 in both directions.
     */
    class MethodComparator : Comparator<Method> {
        override fun compare(a: Method, b: Method): Int {
            if (a === b) {
                return 0
            }

            val comp = a.name.compareTo(b.name)
            if (comp != 0) {
                return comp
            }

            val p1 = a.parameterTypes
            val p2 = b.parameterTypes
            if (!p1.contentEquals(p2)) {
                return 1
            }

            val r1 = a.returnType
            val r2 = b.returnType
            return if (r1 === r2) {
                0
            } else {
                r1.name.compareTo(r2.name)
            }
        }
    }

    @VisibleForTesting
    fun <T : IService> requireProxy(
        process: String, serviceClass: Class<T>
    ): IInterface? {
        var result: Bundle? = null
        try {
            // ContentResolver.call throws IllegalArgumentException when the authority is unknown.
            result = context?.contentResolver
                ?.call(getUri(process), "get_binder", serviceClass.name, null)
        } catch (ignore: IllegalArgumentException) {
            // treated as no binder below
        }

        val binder = result?.getBinder("key_binder") ?: return null
        // Registers this handler so that binderDied runs when the remote process dies.
        binder.linkToDeath(this, 0)
        return serviceImpl.getInterface(binder)
    }

    private fun invokeMethod(`object`: Any, m: Method, args: Any?): Any? {
        val parameterTypes = m.parameterTypes
        return when {
            // A method with no parameters ignores args.
            parameterTypes.isEmpty() -> m(`object`)
            // An array is spread across the parameters, and any other value, such as a converter's
            // single result, becomes the one argument.
            args is Array<*> -> m(`object`, *Arrays.copyOf(args, args.size))
            else -> m(`object`, args)
        }
    }

    @Throws(Throwable::class)
    override fun invoke(proxy: Any?, method: Method?, args: Array<Any?>?): Any? {
        if (method == null) return null
        // Methods marked as process-only return their default value without any remote call.
        if (method.isDeclaredProcessOnly) return method.defaultReturn
        val binder: IInterface = getProxy(deployProcess, serviceClass) ?: return method.defaultReturn
        val methodInfo = findMethodInfoBySignature(method) ?: return method.defaultReturn
        val binderMethod: Method = getBinderMethod(binder, methodInfo.target, method) ?: return method.defaultReturn
        return doInvoke(binder, method, binderMethod, methodInfo, args)
    }

    /**
     * The init block comes after the property initializers, so methodCache and lock already exist
     * when it fills the cache and fetches the first proxy.
     */
    init {
        genMethodInfoCache(serviceImpl)
        getProxy(deployProcess, serviceClass)
    }
}

/*
 * Replaces Flutter's default loader with a subclass that loads the engine native library from a
 * path given by KdFlutterSoManager and reports a different app directory. The companion method
 * swaps the instance held by the FlutterInjector singleton once, through reflection, and records
 * success in a static flag. startInitialization repeats the parent's setup, but the parent's
 * fields and helpers are private, so it reaches them through the three reflective helpers.
 * Settings, timing and vsync are set up on the main thread. Resource extraction, native loading
 * and result building run on a background executor whose future is stored in the parent, and then
 * the application info is overwritten with a modified copy.
 */
package com.tencent.kandian.biz.flutter.loader

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Looper
import android.os.SystemClock
import com.tencent.kandian.log.QLog
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.embedding.engine.loader.ApplicationInfoLoader
import io.flutter.embedding.engine.loader.FlutterApplicationInfo
import io.flutter.embedding.engine.loader.FlutterLoader
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import io.flutter.FlutterInjector
import io.flutter.util.PathUtils
import io.flutter.view.VsyncWaiter

class OfflineFlutterLoader : FlutterLoader() {
    companion object {
        const val TAG = "OfflineFlutterLoader"

        /**
         * Set only after the injector field write succeeds, so a failed attempt leaves it false
         * and the next call tries again.
         */
        var flutterLoaderHookSuccess: Boolean = false

        /**
         * 如果 [OfflineFlutterLoader] 尚未完成对 [FlutterLoader] 的 hook，
         * 则通过反射将注入器中的 [FlutterLoader] 替换为 [OfflineFlutterLoader]
         */
        fun hookFlutterLoaderIfNecessary() {
            if (!flutterLoaderHookSuccess) {
                @SuppressLint("VisibleForTests")
                val loader = OfflineFlutterLoader()

                try {
                    // Writes the private field of the injector singleton directly, so later
                    // requests to the injector for its loader get this subclass instead of the
                    // default one.
                    val flutterLoaderField = FlutterInjector::class.java.getDeclaredField("flutterLoader")
                    flutterLoaderField.isAccessible = true
                    flutterLoaderField.set(FlutterInjector.instance(), loader)
                    flutterLoaderHookSuccess = true
                    QLog.i(TAG, "[hookFlutterLoaderIfNecessary] succeed!")

                } catch (e: NoSuchFieldException) {
                    QLog.eWithReport(
                        TAG, "[hookFlutterLoaderIfNecessary] failed, e = $e"
                    )
                } catch (e: SecurityException) {
                    QLog.eWithReport(
                        TAG, "[hookFlutterLoaderIfNecessary] failed, e = $e"
                    )
                } catch (e: IllegalAccessException) {
                    QLog.eWithReport(
                        TAG, "[hookFlutterLoaderIfNecessary] failed, e = $e"
                    )
                } catch (e: IllegalArgumentException) {
                    QLog.eWithReport(
                        TAG, "[hookFlutterLoaderIfNecessary] failed, e = $e"
                    )
                }
            }
        }
    }


    /**
     * Private methods are not inherited, so the lookup goes to the direct superclass, which is
     * FlutterLoader only while this class is not itself subclassed. It matches exactly one
     * parameter type, and it logs and returns null when the method is missing or access is denied.
     */
    private fun getParentPrivateMethod(
        methodName: String,
        argumentType: Class<*>
    ): Method? {
        try {
            val m = javaClass.superclass
                .getDeclaredMethod(methodName, argumentType)
            m.isAccessible = true
            return m
        } catch (e: NoSuchMethodException) {
            QLog.eWithReport(
                TAG, "[getParentPrivateMethod] e = $e"
            )
        } catch (e: SecurityException) {
            QLog.eWithReport(
                TAG, "[getParentPrivateMethod] e = $e"
            )
        }
        return null
    }

    /**
     * Returns null both when the lookup fails and when the field really holds null, so callers
     * cannot tell these apart. The cast to T is unchecked, so a wrong T only fails where the
     * caller uses the value.
     */
    private fun <T> getParentPrivateVar(varName: String): T? {
        try {
            val f = javaClass.superclass
                .getDeclaredField(varName)
            f.isAccessible = true
            return f[this] as T
        } catch (e: NoSuchFieldException) {
            QLog.eWithReport(
                TAG, "[getParentPrivateVar] e = $e"
            )
        } catch (e: SecurityException) {
            QLog.eWithReport(
                TAG, "[getParentPrivateVar] e = $e"
            )
        }
        return null
    }

    /**
     * Lookup failures are logged and swallowed, and the parent field then keeps its previous
     * value.
     */
    private fun <T> setParentPrivateVar(varName: String, varV: T) {
        try {
            val f = javaClass.superclass
                .getDeclaredField(varName)
            f.isAccessible = true
            f[this] = varV
        } catch (e: NoSuchFieldException) {
            QLog.eWithReport(
                TAG, "[getParentPrivateVar] e = $e"
            )
        } catch (e: SecurityException) {
            QLog.eWithReport(
                TAG, "[getParentPrivateVar] e = $e"
            )
        }
    }

    /**
     * Loads the application info again and copies every value except the sixth constructor
     * argument, which is replaced with the directory from KdFlutterSoManager.
     */
    private fun hookApplicationInfo(appContext: Context): FlutterApplicationInfo {

        val flutterApplicationInfo = ApplicationInfoLoader.load(appContext)
        /**
         * 通过反射拿到 [automaticallyRegisterPlugins] 的值，失败时默认为 true
         */
        val automaticallyRegisterPlugins: Boolean = try {
            // If the field cannot be found or read, the value falls back to true, so plugins are
            // still registered automatically.
            val f = FlutterApplicationInfo::class.java.getDeclaredField("automaticallyRegisterPlugins")
            f.isAccessible = true
            f.get(flutterApplicationInfo) as Boolean
        } catch (e: NoSuchFieldException) {
            QLog.eWithReport(TAG, "[hookApplicationInfo] e = $e")
            true
        } catch (e: SecurityException) {
            QLog.eWithReport(TAG, "[hookApplicationInfo] e = $e")
            true
        }
        return FlutterApplicationInfo(
            flutterApplicationInfo.aotSharedLibraryName,
            flutterApplicationInfo.vmSnapshotData,
            flutterApplicationInfo.isolateSnapshotData,
            flutterApplicationInfo.flutterAssetsDir,
            flutterApplicationInfo.domainNetworkPolicy,
            KdFlutterSoManager.getFlutterAppDirPath(),
            automaticallyRegisterPlugins
        )
    }

    /**
     * 对加载器进行状态的初始化和前期工作的准备
     */
    @SuppressLint("UnsafeDynamicallyLoadedCode")
    override fun startInitialization(applicationContext: Context, settings: FlutterLoader.Settings) {
        // A non-null settings field means initialization has already started, so repeat calls
        // return here. If the reflective read fails it also yields null, and initialization then
        // runs again.
        if (getParentPrivateVar<Any>("settings") != null) {
            return
        }

        // The thread check comes after the early return, so a repeat call from a background thread
        // returns quietly instead of throwing.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("startInitialization must be called on the main thread")
        }

        // Ensure that the context is actually the application context.
        val appContext = applicationContext.applicationContext

        // Settings are written first so that the guard above sees a non-null value on any later
        // call.
        setParentPrivateVar("settings", settings)
        setParentPrivateVar("initStartTimestampMillis", SystemClock.uptimeMillis())
        // This plain info is only temporary. It is replaced after the background task is
        // submitted, so that task may run while either value is set.
        setParentPrivateVar("flutterApplicationInfo", ApplicationInfoLoader.load(appContext))

        val dmService = appContext
            .getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        VsyncWaiter.getInstance(dmService, FlutterJNI()).init()

        // Use a background thread for initialization tasks that require
        // disk access.
        val asyncInit: Callable<Any?> = Callable {
            //从文件路径初始化资源
            val resourceExtractor = try {
                // Calls the parent's initResources. Any reflective failure yields null, and the
                // wait step further down is then skipped.
                getParentPrivateMethod("initResources", Context::class.java)
                    ?.invoke(this, appContext)
            } catch (e: IllegalAccessException) {
                QLog.eWithReport(
                    TAG, "[initResource] e = $e"
                )
                null
            } catch (e: IllegalArgumentException) {
                QLog.eWithReport(
                    TAG, "[initResource] e = $e"
                )
                null
            } catch (e: InvocationTargetException) {
                QLog.eWithReport(
                    TAG, "[initResource] e = $e"
                )
                null
            }
            // 加载 .so 文件，即加载 libflutter.so 动态链接库
            System.load(KdFlutterSoManager.getFlutterEngineSoPath())
            // Execute a separate task to trigger prefetching of default font manager in
            // parallel with other initialization steps.
            val fontExecutor = Executors.newSingleThreadExecutor()
            // This task is queued only after System.load above, so the native font prefetch runs
            // with the engine library already loaded. If the flutterJNI field cannot be read, the
            // prefetch is skipped.
            fontExecutor.execute {
                val flutterJNI = getParentPrivateVar<FlutterJNI>("flutterJNI")
                flutterJNI?.prefetchDefaultFontManager()
            }
            // Shutdown lets the queued prefetch finish and stops new tasks, but it does not wait,
            // so the prefetch runs alongside the steps below.
            fontExecutor.shutdown()

            try {
                // The method is resolved on the extractor's runtime class. Invoking it blocks this
                // background thread until extraction ends, so the result below is built only after
                // resources are in place.
                val waitForCompletion = resourceExtractor?.javaClass?.getDeclaredMethod("waitForCompletion")
                waitForCompletion?.isAccessible = true
                waitForCompletion?.invoke(resourceExtractor)

            } catch (e: NoSuchMethodException) {
                QLog.eWithReport(
                    TAG, "[waitForCompletion] e = $e"
                )
            } catch (e: SecurityException) {
                QLog.eWithReport(
                    TAG, "[waitForCompletion] e = $e"
                )
            } catch (e: IllegalAccessException) {
                QLog.eWithReport(
                    TAG, "[initResource] e = $e"
                )
            } catch (e: IllegalArgumentException) {
                QLog.eWithReport(
                    TAG, "[initResource] e = $e"
                )
            } catch (e: InvocationTargetException) {
                QLog.eWithReport(
                    TAG, "[initResource] e = $e"
                )
            }

            try {
                // InitResult is a private nested class of the parent, so it is built by name from
                // the files, cache and data directory paths. This instance is the value of the try
                // and the lambda's last expression, so it becomes the future's result. On failure
                // the future yields the logging call's return value instead.
                val c = Class.forName("io.flutter.embedding.engine.loader.FlutterLoader\$InitResult")
                val constructor = c.getDeclaredConstructor(String::class.java, String::class.java, String::class.java)
                constructor.isAccessible = true
                constructor.newInstance(
                    PathUtils.getFilesDir(appContext),
                    PathUtils.getCacheDirectory(appContext),
                    PathUtils.getDataDirectory(appContext)
                )

            } catch (e: NoSuchMethodException) {
                QLog.eWithReport(
                    TAG, "[waitForCompletion] e = $e"
                )
            } catch (e: SecurityException) {
                QLog.eWithReport(
                    TAG, "[waitForCompletion] e = $e"
                )
            } catch (e: IllegalAccessException) {
                QLog.eWithReport(
                    TAG, "[initResource] e = $e"
                )
            } catch (e: IllegalArgumentException) {
                QLog.eWithReport(
                    TAG, "[initResource] e = $e"
                )
            } catch (e: InvocationTargetException) {
                QLog.eWithReport(
                    TAG, "[initResource] e = $e"
                )
            }
        }
        // A single-thread executor runs the callable once. Its future goes into the parent's
        // field, and shutdown lets the task complete while refusing new ones.
        val initExecutor = Executors.newSingleThreadExecutor()
        setParentPrivateVar("initResultFuture", initExecutor.submit(asyncInit))
        initExecutor.shutdown()
        // Runs on the main thread right after submission and replaces the temporary info with the
        // copy that carries the substituted directory.
        setParentPrivateVar("flutterApplicationInfo", hookApplicationInfo(appContext))
    }
}

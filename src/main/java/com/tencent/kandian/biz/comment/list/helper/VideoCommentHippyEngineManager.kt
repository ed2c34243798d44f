/*
 * Keeps loaded Hippy engines for the comment page in a two-slot pool so a later screen can reuse
 * one instead of loading the bundle again. preloadEngineIfNeed builds an engine with no fragment
 * on an idle looper pass, and after a successful init that engine is parked in the pool. The
 * public constructor either reuses a pooled entry by rebinding it to the fragment or loads a new
 * one. destroy unbinds the engine and pools it only if it loaded successfully.
 */
package com.tencent.kandian.biz.comment.list.helper

import android.os.Looper
import android.view.ViewManager
import androidx.core.util.Pools
import com.tencent.kandian.base.app.ui.BaseFragment
import com.tencent.kandian.biz.comment.list.TKDCommentFragmentHelper
import com.tencent.kandian.biz.hippy.HippyQQEngine
import com.tencent.kandian.biz.hippy.TKDHippyEngine
import com.tencent.kandian.biz.hippy.fragment.HippyActivityLifecycleOwner
import com.tencent.kandian.biz.hippy.module.QQBaseLifecycleModule
import com.tencent.kandian.log.QLog
import com.tencent.mtt.hippy.common.HippyMap
import com.tencent.mtt.hippy.modules.HippyModuleManagerImpl
import com.tencent.mtt.hippy.modules.nativemodules.HippyNativeModuleInfo
import org.json.JSONObject

class VideoCommentHippyEngineManager private constructor() {
    /**
     * status holds one of the STATUS_ constants and travels with the engine through the pool.
     */
    class Entry {
        var hippyEngine: TKDHippyEngine? = null
        var status: Int = 0
    }

    interface StatusChangeListener {
        fun onStatusChange(status: Int)
    }

    companion object {
        const val STATUS_IDEL = 0
        const val STATUS_LOADING = 1
        const val STATUS_FAIL = 2
        const val STATUS_SUCCESS = 3

        private const val TAG = "VideoCommentHippyEngineManager"

        /**
         * The pool keeps at most two idle entries; when both slots are taken, releaseEntry
         * destroys the engine instead.
         */
        private val ENTRY_POOL: Pools.Pool<Entry> = Pools.SimplePool(2)

        /**
         * 在当前线程空闲时预加载引擎
         */
        fun preloadEngineIfNeed() {
            // Returning false removes the handler after one run; if an entry is already pooled,
            // nothing is built.
            Looper.myQueue().addIdleHandler {
                VideoCommentHippyEngineManager().preloadIfNeed()
                false
            }
        }
    }

    private var fragment: BaseFragment? = null

    private var entry: Entry? = null

    /**
     * True only for idle-time preloads: a successful load then pools the engine, and a failed one
     * destroys it.
     */
    private var preload = false

    private var statusChangeListener: StatusChangeListener? = null

    val engine: TKDHippyEngine?
        get() = entry?.hippyEngine

    val status: Int
        get() = entry?.status ?: STATUS_IDEL

    constructor(fragment: BaseFragment?, hippyMap: HippyMap = HippyMap()) : this() {
        this.fragment = fragment
        entry = ENTRY_POOL.acquire()
        // Empty pool: load a new engine for this fragment. The listener is still null here, so
        // LOADING is not delivered; read status after construction.
        if (entry == null) {
            QLog.i(TAG, "#constructor: no preloaded engine")
            prepareEntry(hippyMap)
        } else {
            QLog.i(TAG, "#constructor: use preloaded engine")
            // Pooled engines lost their host in onSuccess or destroy and keep status SUCCESS, so
            // they are rebound here and no status change is reported.
            entry!!.hippyEngine!!.apply {
                setActivity(fragment?.activity)
                setFragment(fragment)
                setPropsMap(hippyMap)
                if (fragment is HippyActivityLifecycleOwner) {
                    setHippyActivityLifecycleOwner(fragment)
                }
            }
            rebindLifeCycle()
        }
    }

    fun setStatusChangeListener(statusChangeListener: StatusChangeListener?) {
        this.statusChangeListener = statusChangeListener
    }

    private fun notifyStatusChange(status: Int) {
        QLog.i(
            TAG,
            "#notifyStatusChange: old status = ${entry!!.status} new status = $status"
        )
        // Repeated statuses are dropped, so the listener hears only real transitions.
        if (entry!!.status == status) {
            return
        }
        entry!!.status = status
        statusChangeListener?.onStatusChange(status)
    }

    private fun preloadIfNeed() {
        QLog.i(TAG, "#preloadIfNeed")
        fragment = null
        preload = true
        entry = ENTRY_POOL.acquire()
        // The pool already holds an entry: return it and build nothing.
        if (entry != null) {
            ENTRY_POOL.release(entry!!)
            return
        }
        prepareEntry()
    }

    private fun prepareEntry(hippyMap: HippyMap = HippyMap()) {
        QLog.i(TAG, "prepareEntry: preload = $preload")
        entry = Entry()
        notifyStatusChange(STATUS_LOADING)
        entry!!.apply {
            hippyEngine = TKDHippyEngine(
                fragment,
                TKDCommentFragmentHelper.hippyModuleName,
                "https://comment.example/js/KanDianComment.js?_rij_violaUrl=1&v_tid=6&v_bundleName=KanDianComment&hideNav=1&statusColor=1&v_nav_immer=1&v_bid=3740&framework=react"
            ).apply {
                setPropsMap(hippyMap)
                // The outcome arrives in MyEngineListener, which sets FAIL or SUCCESS.
                initHippyInContainer(null, JSONObject(), false, MyEngineListener())
            }
        }
    }

    /*
    * 通过反射取出引擎中已注册的原生模块，为其中的生命周期模块重新绑定生命周期监听
    * */
    private fun rebindLifeCycle() {
        // A null manager fails the is-check, and any reflection error is swallowed; in either case
        // the modules stay unbound.
        engine?.hippyEngine?.engineContext?.moduleManager
            .let { manager ->
                if (manager is HippyModuleManagerImpl) {
                    try {
                        HippyModuleManagerImpl::class.java.getDeclaredField("mNativeModuleInfo")
                            .let { field ->
                                field.isAccessible = true
                                (field.get(manager) as? HashMap<*, *>)?.values?.filterIsInstance<HippyNativeModuleInfo>()
                                    ?.map { it.instance }
                                    ?.filterIsInstance<QQBaseLifecycleModule>()
                                    ?.forEach {
                                        it.bindLifecycleListener()
                                    }

                            }
                    } catch (e: Throwable) {
                    }
                }
            }
    }

    private fun releaseEntry(entry: Entry) {
        QLog.i(TAG, "#releaseEntry")
        // release returns false only when both slots are full; the engine is destroyed in that
        // case.
        if (ENTRY_POOL.release(entry)) {
            return
        }

        entry.hippyEngine?.onDestroy()
    }

    /*
    * 移除引擎的根视图并清理引擎持有的引用；加载成功的Entry会归还到复用池
    * */
    fun destroy() {
        QLog.i(TAG, "#destroy")
        entry!!.hippyEngine!!.apply {
            this.hippyRootView?.run {
                // Removing the root view from its parent layout frees it before the engine is
                // pooled or destroyed.
                this.parent.let {
                    if (it is ViewManager) {
                        it.removeView(this)
                    }
                }
            }
            setFragment(null)
            setActivity(null)
            setHippyActivityLifecycleOwner(null)
            setEngineListener(null)
        }
        statusChangeListener = null

        // SUCCESS entries go to the pool; LOADING or FAIL entries are destroyed.
        if (entry!!.status == STATUS_SUCCESS) {
            releaseEntry(entry!!)
        } else {
            entry!!.hippyEngine?.onDestroy()
        }
    }

    inner class MyEngineListener : HippyQQEngine.HippyQQEngineListener {
        override fun onError(statusCode: Int, msg: String) {
            QLog.i(TAG, "MyEngineListener#onError: statusCode=$statusCode, msg=$msg")
            notifyStatusChange(STATUS_FAIL)
            // A failed preload has no fragment, so its engine is destroyed now.
            if (preload) {
                entry!!.hippyEngine?.onDestroy()
            }
        }

        override fun onSuccess() {
            QLog.i(TAG, "MyEngineListener#onSuccess: initHippy success")
            // Host references are cleared before pooling; the constructor that later acquires this
            // entry sets them again.
            if (preload) {
                entry!!.apply {
                    hippyEngine!!.apply {
                        setFragment(null)
                        setActivity(null)
                        setHippyActivityLifecycleOwner(null)
                        setEngineListener(null)
                    }
                }
                releaseEntry(entry!!)
            }
            // This runs after pooling, so the pooled Entry ends with status SUCCESS.
            notifyStatusChange(STATUS_SUCCESS)
        }

    }
}

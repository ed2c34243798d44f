/*
 * Times each message the main looper dispatches and reports the start, end and duration to
 * registered listeners. It does this by installing a LooperPrinter as the looper's message logger,
 * wrapping whatever printer was already set. The companion object adds or removes listeners and
 * starts or stops the watcher on the main thread, posting to a main-looper handler when called
 * from another thread. Starting installs the printer and adds this object as an idle handler.
 * Stopping puts back the wrapped printer and removes the idle handler. The listener set is the
 * shared state that decides when it runs.
 */
package com.tencent.rmonitor.common.looper

import android.os.Handler
import android.os.Looper
import android.os.MessageQueue
import android.os.SystemClock
import android.util.Printer
import com.tencent.rmonitor.common.logger.Logger
import com.tencent.rmonitor.common.thread.ThreadUtil
import com.tencent.rmonitor.common.util.AndroidVersion
import com.tencent.rmonitor.common.util.ReflectUtil

class LooperDispatchWatcher(private val looper: Looper) :
    MessageQueue.IdleHandler,
    LooperPrinter.IDispatch {

    companion object {

        private const val CHECK_TIME_IN_MS = 60000L

        private const val TAG = "RMonitor_looper_DispatchWatcher"

        internal val watcher: LooperDispatchWatcher = LooperDispatchWatcher(Looper.getMainLooper())

        private val handler: Handler = Handler(Looper.getMainLooper())

        /**
         * On another thread, adding the listener and the start check are posted, so they happen
         * after register returns. A null listener does nothing.
         */
        fun register(listener: ILooperDispatchListener?) {
            if (ThreadUtil.isInMainThread()) {
                listener?.let {
                    watcher.addListener(it)
                    watcher.checkAndStart()
                }
            } else {
                handler.post {
                    listener?.let {
                        watcher.addListener(it)
                        watcher.checkAndStart()
                    }
                }
            }
        }

        /**
         * The watcher stops only once this removal leaves the set empty.
         */
        fun unregister(listener: ILooperDispatchListener?) {
            if (ThreadUtil.isInMainThread()) {
                listener?.let {
                    watcher.removeListener(it)
                    watcher.checkAndStop()
                }
            } else {
                handler.post {
                    listener?.let {
                        watcher.removeListener(it)
                        watcher.checkAndStop()
                    }
                }
            }
        }

        /**
         * Clears every listener, not just one caller's, so checkAndStop sees an empty set and
         * releases the printer.
         */
        private val FORCE_STOP = Runnable {
            watcher.listeners.clear()
            watcher.checkAndStop()
        }

        fun forceStop() {
            if (ThreadUtil.isInMainThread()) {
                watcher.listeners.clear()
                watcher.checkAndStop()
            } else {
                handler.post(FORCE_STOP)
            }
        }
    }

    /**
     * add and remove lock on this set itself.
     */
    internal val listeners: HashSet<ILooperDispatchListener> = HashSet()

    /**
     * Stays true from checkAndStart until checkAndStop, so the printer and idle handler are
     * installed only once.
     */
    var isStart = false
        private set

    private var printer: LooperPrinter? = null

    /**
     * Zero means no begin is pending, so an end callback with no begin before it is ignored.
     */
    private var startTime: Long = 0

    /**
     * Starting at zero means the first idle call checks the printer once uptime reaches 60
     * seconds.
     */
    private var lastCheckPrinterTime: Long = 0

    fun addListener(listener: ILooperDispatchListener) {
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: ILooperDispatchListener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }

    fun checkAndStart() {
        // Starting needs at least one listener and a watcher that is not already running.
        if (isStart || listeners.size == 0) return

        Logger.d(TAG, "checkAndStart")
        this.isStart = true

        resetPrinter(this.looper)
        addIdleHandler(this.looper)
    }

    fun checkAndStop() {
        // Stopping needs a running watcher and no listeners left.
        if (!isStart || listeners.size > 0) return

        Logger.d(TAG, "checkAndStop")
        release()
        this.isStart = false
    }

    private fun dispatchStart(msg: String, startTime: Long) {
        // isOpen is asked again at every dispatch, so a listener can be skipped for a while
        // without being unregistered.
        listeners.mapNotNull {
            if (it.isOpen()) {
                it
            } else {
                null
            }
        }.forEach {
            it.onDispatchStart(msg, startTime)
        }
    }

    private fun dispatchEnd(msg: String, endTime: Long, duration: Long) {
        listeners.mapNotNull {
            if (it.isOpen()) {
                it
            } else {
                null
            }
        }.forEach {
            it.onDispatchEnd(msg, endTime, duration)
        }
    }

    @Synchronized
    private fun resetPrinter(looper: Looper) {
        val currentPrinter = ReflectUtil.getCurrentPrinter(looper)
        // If our printer is still current, nothing changes. Otherwise the new LooperPrinter wraps
        // the current printer, which may be null or one that replaced ours.
        if (currentPrinter === printer && printer != null) return
        if (printer != null) {
            Logger.w(
                TAG,
                "resetPrinter maybe thread:${looper.thread.name} printer[$printer] was replace other[$currentPrinter]!"
            )
        }

        printer = LooperPrinter(currentPrinter, this)
        looper.setMessageLogging(printer)

        currentPrinter?.let {
            Logger.i(TAG, "resetPrinter, originPrinter[$it] in ${looper.thread.name}")
        }
    }

    @Synchronized
    private fun release() {
        // Does nothing if no printer is installed, so calling it again is harmless.
        if (printer == null) return

        if (Logger.debug) {
            Logger.v(TAG, "release ${looper.thread.name}, origin printer:${printer?.origin}")
        }

        // restore the printer that was installed before ours
        looper.setMessageLogging(printer!!.origin)
        removeIdleHandler(looper)
        printer = null
    }

    @Synchronized
    private fun addIdleHandler(looper: Looper) {
        // Older versions reach the queue through ReflectUtil. A failure is only logged, which
        // leaves the watcher running with no idle handler.
        if (AndroidVersion.isOverM()) {
            looper.queue.addIdleHandler(this)
        } else {
            try {
                val mQueue = ReflectUtil.messageQueue(looper)
                mQueue.addIdleHandler(this)
            } catch (e: Throwable) {
                Logger.exception(TAG, "addIdleHandler, ", e)
            }
        }
    }

    @Synchronized
    private fun removeIdleHandler(looper: Looper) {
        if (AndroidVersion.isOverM()) {
            looper.queue.removeIdleHandler(this)
        } else {
            try {
                val mQueue = ReflectUtil.messageQueue(looper)
                mQueue.removeIdleHandler(this)
            } catch (e: Throwable) {
                Logger.exception(TAG, "removeIdleHandler, ", e)
            }
        }
    }

    /**
     * A LooperPrinter that resetPrinter has since replaced gets false here.
     */
    override fun checkValid(printer: Printer): Boolean {
        return printer == this.printer && this.printer != null
    }

    override fun dispatch(isBegin: Boolean, log: String) {
        if (isBegin) {
            // Example: a begin at uptime 1000 and an end at 1016 give listeners an endTime of 1016
            // and a duration of 16, and startTime goes back to zero.
            startTime = SystemClock.uptimeMillis()
            dispatchStart(log, startTime)
        } else {
            if (startTime != 0L) {
                val end = SystemClock.uptimeMillis()
                val diff = end - startTime
                startTime = 0
                dispatchEnd(log, end, diff)
            }
        }
    }

    // periodically re-install our printer in case another one replaced it
    override fun queueIdle(): Boolean {
        if (SystemClock.uptimeMillis() - lastCheckPrinterTime >= CHECK_TIME_IN_MS) {
            resetPrinter(this.looper)
            lastCheckPrinterTime = SystemClock.uptimeMillis()
        }
        // Returning true keeps this idle handler registered for later idle periods.
        return true
    }
}

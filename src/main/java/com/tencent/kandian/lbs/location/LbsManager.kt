/*
 * Wraps the SDK's TencentLocationManager in a process-wide singleton that fans location updates
 * out to registered listeners. startLocation registers one internal listener with the SDK, and
 * each SDK callback is forwarded to every key in a concurrent listener map. stopLocation removes
 * that internal listener but keeps the map. Listeners added with a LifecycleOwner are wrapped so
 * they unregister themselves when the owner is destroyed. Single fresh requests bypass the map and
 * reach only the caller's listener, on the main looper.
 */
package com.tencent.kandian.lbs.location

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import java.util.concurrent.ConcurrentHashMap

internal class LbsManager private constructor(private val context: Context) : ILbsManager {

    companion object {

        private const val TAG = "LbsManager"

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: ILbsManager? = null
        private val sLock = Any()

        @JvmStatic
        fun get(context: Context): ILbsManager {
            val ctx = context.applicationContext
            // Double-checked locking: the volatile read skips the lock once the manager exists,
            // and the second null check under the lock stops two threads from creating two
            // managers.
            return instance ?: synchronized(sLock) {
                instance ?: LbsManager(ctx).also { instance = it }
            }
        }
    }

    private val locationManager: TencentLocationManager by lazy {
        TencentLocationManager.getInstance(context).apply {
            setDebuggable(false)
        }
    }

    private val innerListener = object : TencentLocationListener {

        override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
            // Destructuring an entry yields its key, the caller's listener. ConcurrentHashMap
            // iteration does not throw if a listener is removed during dispatch, for example by a
            // lifecycle destroy.
            for ((listener) in listeners) {
                listener.onLocationChanged(location, error, reason)
            }
        }

        override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
            for ((listener) in listeners) {
                listener.onStatusUpdate(name, status, desc)
            }
        }
    }

    private val listeners = ConcurrentHashMap<LocationListener, LocationListenerWrapper>()

    override fun startLocation(level: Int?) {
        startLocation(
            TencentLocationRequest.create().apply {
                setRequestLevel(level ?: TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA)
            }
        )
    }

    override fun startLocation(req: TencentLocationRequest) {
        logger?.d(TAG, "startLocation() --> req:$req")
        locationManager.requestLocationUpdates(req, innerListener)
    }

    override fun getCachedLocation(): TencentLocation? {
        return locationManager.lastKnownLocation.also {
            logger?.d(TAG, "getCachedLocation() --> $it")
        }
    }

    override fun getSingleFreshLocation(listener: LocationListener) {
        locationManager.requestSingleFreshLocation(null, object : TencentLocationListener {
            override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
                listener.onLocationChanged(location, error, reason)
            }

            override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
                listener.onStatusUpdate(name, status, desc)
            }
        }, Looper.getMainLooper())
        logger?.d(TAG, "getSingleFreshLocation()")
    }

    override fun addLocationChangedListener(
        listener: LocationListener,
        lifecycleOwner: LifecycleOwner?
    ) {
        // put returns the wrapper already stored for the same listener, and detaching it drops
        // that wrapper's lifecycle observer. So adding L with owner A and then with owner B leaves
        // only B's destruction able to remove L.
        listeners.put(listener, if (lifecycleOwner == null) LocationListenerWrapper(listener) else
            LifecycleBoundListener(lifecycleOwner, listener))?.detach()
    }

    override fun stopLocation() {
        logger?.d(TAG, "stopLocation()")
        // Registered listeners stay in the map, so a later startLocation resumes delivering to
        // them.
        locationManager.removeUpdates(innerListener)
    }

    override fun removeLocationChangedListener(listener: LocationListener) {
        listeners.remove(listener)?.detach()
    }

    private var logger: ILogger? = null
    override fun setLogger(logger: ILogger) {
        this.logger = logger
    }

    internal open class LocationListenerWrapper constructor(val listener: LocationListener) {
        open fun detach() {}
    }

    /**
     * Removes itself from the manager once its lifecycle owner is destroyed.
     */
    internal class LifecycleBoundListener(
        private val owner: LifecycleOwner,
        listener: LocationListener
    ) :
        LocationListenerWrapper(listener), LifecycleEventObserver {

        init {
            owner.lifecycle.addObserver(this)
        }

        override fun detach() {
            super.detach()
            owner.lifecycle.removeObserver(this)
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                // The nested class has no outer reference, so it removes itself through the
                // singleton; that removal calls detach, which unregisters this observer.
                instance?.removeLocationChangedListener(listener)
            }
        }
    }
}

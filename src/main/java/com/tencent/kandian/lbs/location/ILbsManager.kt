/*
 * Declares the location service contract: continuous updates with start and stop, a cached or
 * single fresh fix, and listeners that can be bound to a lifecycle.
 */
package com.tencent.kandian.lbs.location

import androidx.lifecycle.LifecycleOwner
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationRequest

interface ILbsManager {

    /**
     * A null level leaves the choice of request level to the implementation.
     */
    fun startLocation(level: Int? = null)
    fun startLocation(req: TencentLocationRequest)

    /**
     * get last known location(cached).
     */
    fun getCachedLocation(): TencentLocation?

    /**
     * request a fresh location
     */
    fun getSingleFreshLocation(listener: LocationListener)

    fun addLocationChangedListener(listener: LocationListener, lifecycleOwner: LifecycleOwner? = null)
    fun stopLocation()
    fun removeLocationChangedListener(listener: LocationListener)
    fun setLogger(logger: ILogger)
}

/*
 * Receives location fixes with SDK error codes, and provider status changes, as forwarded by the
 * manager.
 */
package com.tencent.kandian.lbs.location

import com.tencent.map.geolocation.TencentLocation

interface LocationListener {
    fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?)
    fun onStatusUpdate(name: String?, status: Int, desc: String?)
}

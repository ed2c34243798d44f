/*
 * Serves as the host-side proxy that the live SDK asks for its helper interfaces. Each getter
 * hands back one of eight implementation objects, all created once with the service, so repeated
 * calls return the same instance. The lifecycle hooks and clearEventOutput do nothing. The beacon
 * flag is a fixed constant. The business-commit and switch-room queries build a fresh map on every
 * call.
 */
package com.tencent.kandian.biz.live.service.host

import android.content.Context
import android.util.SparseArray
import com.tencent.falco.base.libapi.hostproxy.AnchorTagInterface
import com.tencent.falco.base.libapi.hostproxy.AuthInterface
import com.tencent.falco.base.libapi.hostproxy.ClickEventInterface
import com.tencent.falco.base.libapi.hostproxy.HostAppResInterface
import com.tencent.falco.base.libapi.hostproxy.HostLoginInterface
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface
import com.tencent.falco.base.libapi.hostproxy.HostReportInterface
import com.tencent.falco.base.libapi.hostproxy.LiveProxyInterface
import com.tencent.falco.base.libapi.hostproxy.SdkEventInterface
import com.tencent.falco.base.libapi.hostproxy.SdkInfoInterface

class HostProxyService : HostProxyInterface {
    /**
     * Each implementation is built eagerly when the service is constructed and kept for the
     * service's whole life, and no getter ever replaces one.
     */
    private val hostLoginImp = HostLoginImp()
    private val sdkEventImp = SdkEventImp()
    private val sdkInfoImp = SdkInfoImp()
    private val clickEventImp = ClickEventImp()
    private val authImp = AuthImp()
    private val anchorTagImp = AnchorTagImp()
    private val hostReportImp = HostReportImp()
    private val hostAppResImp = HostAppResImp()

    override fun onCreate(context: Context?) {}

    override fun onDestroy() {}

    override fun getReportInterface(): HostReportInterface {
        return hostReportImp
    }

    override fun getAnchorTagInterface(): AnchorTagInterface {
        return anchorTagImp
    }

    override fun getAuthInterface(): AuthInterface {
        return authImp
    }

    /**
     * Returns a new, empty array for any scene, including null, so callers never receive extra
     * commit fields from this host.
     */
    override fun getBizCommitData(scene: LiveProxyInterface.BizCommitScene?): SparseArray<String> {
        return SparseArray()
    }

    override fun getClickEventInterface(): ClickEventInterface {
        return clickEventImp
    }

    override fun getHostAppResInterface(): HostAppResInterface {
        return hostAppResImp
    }

    override fun getLoginInterface(): HostLoginInterface {
        return hostLoginImp
    }

    override fun getSdkEventInterface(): SdkEventInterface {
        return sdkEventImp
    }

    override fun getSdkInfoInterface(): SdkInfoInterface {
        return sdkInfoImp
    }

    /**
     * Always returns the USER_HOST_BEACON_READY constant, whatever the service's state.
     */
    override fun isUserHostBeacon(): String {
        return USER_HOST_BEACON_READY
    }

    override fun clearEventOutput() {}

    /**
     * Ignores roomId, source and enterSessions. The result holds a single entry, switchEnter, set
     * to the current wall-clock time in milliseconds.
     */
    override fun getSwitchRoomSessions(roomId: Long, source: String?, enterSessions: HashMap<String?, Any?>?): HashMap<String?, Any> {
        val result = HashMap<String?, Any>()
        result["switchEnter"] = System.currentTimeMillis()
        return result
    }

    companion object {
        const val TAG = "HostProxyService"
        const val USER_HOST_BEACON_READY = "1"
    }
}

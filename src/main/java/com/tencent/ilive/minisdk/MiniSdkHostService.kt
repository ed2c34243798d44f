/*
 * Adapts the host app to the live SDK's proxy and report interfaces by giving every hook an empty
 * or null default, so a subclass only has to parse host login data and answer isUserHostBeacon.
 * The login interface is an anonymous object whose only non-empty method forwards to
 * parseHostLoginData. Reporting is served by this same instance.
 */
package com.tencent.ilive.minisdk

import android.content.Context
import android.util.Pair
import android.util.SparseArray

import com.tencent.falco.base.libapi.hostproxy.ClickEventInterface
import com.tencent.falco.base.libapi.hostproxy.HostLoginInterface
import com.tencent.falco.base.libapi.hostproxy.HostReportInterface
import com.tencent.falco.base.libapi.hostproxy.LiveEventInterface
import com.tencent.falco.base.libapi.hostproxy.LiveProxyInterface
import com.tencent.falco.base.libapi.hostproxy.LoginRequestCallback
import com.tencent.falco.base.libapi.hostproxy.LoginResultCallback

abstract class MiniSdkHostService : LiveProxyInterface, HostReportInterface {

    override fun onCreate(context: Context?) {}

    override fun onDestroy() {}

    /**
     * A new anonymous object is built on every call, so two calls never return the same instance.
     */
    override fun getLoginInterface(): HostLoginInterface {
        return object : HostLoginInterface {
            override fun onGetLoginRequestInfo(callback: LoginRequestCallback?) {}

            override fun onGetRetryLoginRequestInfo(callback: LoginRequestCallback?) {}

            override fun onReLogin() {}

            /**
             * The qualified this is required because inside the anonymous object a plain this
             * refers to the HostLoginInterface, not the service.
             */
            override fun onParseHostLoginData(data: ByteArray?): Pair<Int, String>? = this@MiniSdkHostService.parseHostLoginData(data)

            override fun onLoginInvalid() {}

            override fun onQQConnectLogin(callback: LoginResultCallback?) {}
        }
    }

    override fun getReportInterface(): HostReportInterface {
        // Works because the class itself implements HostReportInterface, so report calls reach the
        // subclass's isUserHostBeacon.
        return this
    }

    override fun getClickEventInterface(): ClickEventInterface? {
        return null
    }

    override fun getLiveEventInterface(): LiveEventInterface? {
        return null
    }

    override fun getBizCommitData(scene: LiveProxyInterface.BizCommitScene?): SparseArray<String>? {
        return null
    }

    override fun clearEventOutput() {}

    /**
     * Whatever the subclass returns, null included, goes straight back to the SDK through
     * onParseHostLoginData.
     */
    abstract fun parseHostLoginData(data: ByteArray?): Pair<Int, String>?

    abstract override fun isUserHostBeacon(): String
}

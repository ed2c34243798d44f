/*
 * Supplies fixed values to the video report SDK through IDTParamProvider. getAccountID returns
 * kdId as text, getStartType returns 0, and every other getter returns an empty string. The three
 * set...DynamicParams hooks have empty bodies, so they add nothing to the maps they receive.
 */
package com.tencent.kandian.base.report.dt

import com.tencent.kandian.base.app.kdId
import com.tencent.qqlive.module.videoreport.dtreport.api.IDTParamProvider

class DTParamProviderImpl: IDTParamProvider {

    override fun getWxUnionID(): String {
        return ""
    }

    override fun getQQ(): String {
        return ""
    }

    override fun getGuid(): String {
        return ""
    }

    override fun getOaid(): String {
        return ""
    }

    override fun getFactoryChannelId(): String {
        return ""
    }

    override fun getCallScheme(): String {
        return ""
    }

    override fun getTid(): String {
        return ""
    }

    override fun getWxOpenID(): String {
        return ""
    }

    override fun getMainLogin(): String {
        return ""
    }

    override fun getCallFrom(): String {
        return ""
    }

    override fun getSIMType(): String {
        return ""
    }

    override fun getOmgbzid(): String {
        return ""
    }

    override fun getModifyChannelId(): String {
        return ""
    }

    override fun getWbOpenID(): String {
        return ""
    }

    override fun getActiveInfo(): String {
        return ""
    }

    /**
     * This is the one getter that returns a runtime value: the current kdId converted to a string.
     */
    override fun getAccountID(): String {
        return kdId.toString()
    }

    override fun getAdCode(): String {
        return ""
    }

    override fun getStartType(): Int {
        return 0
    }

    override fun getQQOpenID(): String {
        return ""
    }

    /**
     * The body is empty, so events carry no extra per-event parameters from this provider.
     */
    override fun setEventDynamicParams(eventKey: String?, params: MutableMap<String, Any>?) {
    }

    override fun setNonRealtimePublicDynamicParams(params: MutableMap<String, Any>?) {
    }

    override fun setRealtimePublicDynamicParams(params: MutableMap<String, Any>?) {
    }

}

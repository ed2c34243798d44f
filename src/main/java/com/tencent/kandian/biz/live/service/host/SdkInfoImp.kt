/*
 * Answers the live SDK's host feature queries with fixed values. Background play is on, and the
 * float window may show over web activities and after a room finishes. Every other flag is off,
 * including float window support itself. The gift sorting method is 0, and the permission result
 * callback does nothing.
 */
package com.tencent.kandian.biz.live.service.host

import com.tencent.falco.base.libapi.hostproxy.SdkInfoInterface

class SdkInfoImp : SdkInfoInterface {
    override fun disableExternalMiniCard(): Boolean {
        return false
    }

    override fun giftSortingMethod(): Int {
        return 0
    }

    override fun isBackgroundPlay(): Boolean {
        return true
    }

    override fun isWebActivityShowFloatWindow(): Boolean {
        return true
    }

    override fun supportAccompanyWatch(): Boolean {
        return false
    }

    override fun isFloatWindowShowWhenRoomFinish(): Boolean {
        return true
    }

    override fun showDataArea(): Boolean {
        return false
    }

    override fun hideAllDataInFinishPage(): Boolean {
        return false
    }

    override fun aekitResAsyncLoad(): Boolean {
        return false
    }

    override fun isFloatWindowEnabled(): Boolean {
        return false
    }

    override fun isFloatWindowShowWhenAppInBackground(): Boolean {
        return false
    }

    override fun useLivePredict(): Boolean {
        return false
    }

    override fun stopPlayingWhenRoomActivityStop(): Boolean {
        return false
    }

    /**
     * The result is discarded, and no value returned by this class changes because of it.
     */
    override fun floatWindowPermissionRequestResult(isSuccess: Boolean) {

    }
}

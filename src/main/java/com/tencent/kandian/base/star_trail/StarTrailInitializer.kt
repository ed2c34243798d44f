/*
 * Starts the StarTrail SDK only after the user accepts the user policy, running after
 * LocalConfigInitializer, and stores the int that T.initUp returns in the companion field ret so
 * other code can read it.
 */
package com.tencent.kandian.base.star_trail

import android.content.Context

import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.config.LocalConfigInitializer
import com.tencent.kandian.base.util.device.DeviceUtil
import com.tencent.kandian.startup.annotation.AppInitializer
import com.tencent.startrail.T

@AppInitializer(
    dependencies = [LocalConfigInitializer::class]
)
class StarTrailInitializer : BaseInitializer() {

    private val appID = "YOUR_STAR_TRAIL_APP_ID"

    private val keyName = "kandian_comm_android.key"

    private fun init(context: Context) {
        ret = T.initUp(
            context,
            kdId.toString(),
            DeviceUtil.getQImei(),
            appID,
            DeviceUtil.getQImei(),
            "",
            keyName,
            "create",
            "3.2.6",
            true
        )
        T.reportXpsData()
    }

    override fun onAgreeUserPolicy(context: Context) {
        super.onAgreeUserPolicy(context)
        init(context)
    }

    companion object {
        /**
         * Holds the result of the last T.initUp call; it stays 0 until onAgreeUserPolicy has run.
         */
        var ret = 0
    }
}

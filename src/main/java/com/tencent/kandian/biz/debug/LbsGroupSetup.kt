/*
 * Fills a debug menu group for trying out location services. Its items start and stop locating and
 * show the last cached location. Another item registers a listener that toasts every location
 * change and status update. Each item fetches the manager again through LbsManager.get with the
 * group's context.
 */
package com.tencent.kandian.biz.debug

import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.base.view.widgets.MenuGroup
import com.tencent.kandian.lbs.location.LbsManager
import com.tencent.kandian.lbs.location.LocationListener
import com.tencent.kandian.log.QLog
import com.tencent.map.geolocation.TencentLocation

object LbsGroupSetup : (MenuGroup) -> Unit {

    override fun invoke(debugMenuGroup: MenuGroup) {
        debugMenuGroup.title = "测试 LBS 能力"
        debugMenuGroup.menuItem("开始定位") {
            LbsManager.get(debugMenuGroup.context).startLocation()
        }
        debugMenuGroup.menuItem("结束定位") {
            LbsManager.get(debugMenuGroup.context).stopLocation()
        }
        debugMenuGroup.menuItem("获取上一次的可用位置") {
            val location = LbsManager.get(debugMenuGroup.context).getCachedLocation()
            // The cached location is nullable; before any fix, the toast shows null for both city
            // and cityCode.
            showToast("city:${location?.city} cityCode:${location?.cityCode}")
            QLog.d("location", "location: $location")
        }
        debugMenuGroup.menuItem("设置监听") {
            LbsManager.get(debugMenuGroup.context).addLocationChangedListener(
                object : LocationListener {
                    override fun onLocationChanged(
                        location: TencentLocation?,
                        error: Int,
                        reason: String?
                    ) {
                        // The error code and reason are shown raw, without interpretation.
                        showToast("位置发生变化: $location error:$error reason:$reason")
                    }

                    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
                        showToast("状态更新: $name status:$status desc:$desc")
                    }
                },
                debugMenuGroup.context as DebugActivity
            )

        }


    }
}

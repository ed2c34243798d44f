/*
 * Supplies host branding to the live SDK: the icon drawable and the display name. The
 * background-play notification builder always returns null.
 */
package com.tencent.kandian.biz.live.service.host

import androidx.core.app.NotificationCompat

import com.tencent.falco.base.libapi.hostproxy.HostAppResInterface
import com.tencent.kandian.R

/**
 * @Description :HostAppResImp
 **/
class HostAppResImp : HostAppResInterface {

  override fun getHostAppIconId(): Int {
    //宿主app的图标
    return R.drawable.kandian_logo_icon
  }

  override fun getHostAppName(): String {
    //宿主app的名称
    return "看点"
  }

  override fun getBackgroundPlayNotificationBuilder(): NotificationCompat.Builder? {
    //音频悬浮窗的时候，如果宿主app没有切到后台，那么创建一个Notification绑定的Builder，在里面设置NotificationCompat.Builder
    //其中setSmallIcon(int) and setContentTitle(CharSequence) and setContentText(CharSequence)都是必需提供的
    //如果宿主app没有切到后台且要采用默认的Notification效果，返回null
    return null
  }
}

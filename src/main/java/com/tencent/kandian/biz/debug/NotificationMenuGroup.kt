/*
 * Builds two debug menu items on the given MenuGroup. The first posts a clickable notification
 * whose PendingIntent broadcasts to KanDianDownloadReceiver, carrying a fixed file path. The
 * second cancels that notification through the same id.
 */
package com.tencent.kandian.biz.debug

import android.app.PendingIntent
import android.content.Intent
import com.tencent.kandian.base.downloader.NotificationUtils
import com.tencent.kandian.base.downloader.receiver.KanDianDownloadReceiver
import com.tencent.kandian.base.ktx.topContext
import com.tencent.kandian.base.view.widgets.MenuGroup

object NotificationMenuGroup : (MenuGroup) -> Unit {
    override fun invoke(menuGroup: MenuGroup) {
        menuGroup.menuItem("测试展示可点击通知栏消息") {
            val intent = Intent(topContext, KanDianDownloadReceiver::class.java)
            // The receiver reads this path from the "filePath" extra when the notification is
            // tapped.
            intent.putExtra("filePath", "/storage/emulated/0/Tencent/RIJVideo/pkg/0/Android_8.8.23.6010_537092388.apk")

            // The PendingIntent uses request code 0 and flags 0.
            val pendingIntent = PendingIntent.getBroadcast(topContext, 0, intent, 0)
            val title = "当前进度为: 100 %"
            // Id 1001 must match the id in cancelNotification below, so that the second item
            // removes this notification.
            NotificationUtils.showNotification(title, 1001, 100, 100, pendingIntent)
        }
        menuGroup.menuItem("测试隐藏进度条通知栏") {
            NotificationUtils.cancelNotification(1001)
        }
    }
}

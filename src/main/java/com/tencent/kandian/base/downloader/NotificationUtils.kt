/*
 * Posts and cancels download progress notifications, each keyed by an integer id. showNotification
 * picks one of three builders by SDK level. On O and later it registers the channel, then adds a
 * determinate progress bar, alert-once and a timestamp. From 5.1 up to O it builds a plain title
 * and text notification. Below 5.1 it uses the framework builder with an icon and time. Every path
 * posts under manageId, so a later call with the same id replaces the shown notification and
 * cancelNotification removes it.
 */
package com.tencent.kandian.base.downloader

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.tencent.kandian.R
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.ktx.appContext

object NotificationUtils {

    private const val CHANNEL_ID = "KANDIAN_NOTIFICATION_CHANNEL_ID"
    private const val NOTIFICATION_TITLE = "看点"

    const val MAX_PROGRESS = 100

    /**
     * Only reached from the O branch, because NotificationChannel needs API 26. The channel is
     * created again on each call, so it is always registered before the builder refers to
     * CHANNEL_ID.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun getNotificationBuilder(
        content: String
    ): NotificationCompat.Builder {
        val notificationChannel = NotificationChannel(
            CHANNEL_ID,
            KanDianApplication.getRuntime().appContext.packageName,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationChannel.enableLights(true)
        // VISIBILITY_SECRET keeps these notifications off the lock screen.
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET
        notificationChannel.canShowBadge()
        // A null sound keeps the channel silent, so frequent progress updates make no noise.
        notificationChannel.setSound(null, null)
        notificationChannel.setBypassDnd(true)
        notificationChannel.shouldShowLights()

        val notificationManager = KanDianApplication.getRuntime().appContext
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)

        return NotificationCompat.Builder(appContext, CHANNEL_ID).apply {
            setAutoCancel(true)
            setContentTitle(NOTIFICATION_TITLE)
            setContentText(content)
            setSmallIcon(R.drawable.kandian_logo_icon)
        }
    }

    /**
     * manageId must match the id passed to showNotification; cancelling an id with nothing posted
     * does nothing.
     */
    fun cancelNotification(manageId: Int) {
        val notificationManager = KanDianApplication.getRuntime().appContext
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(manageId)
    }

    fun showNotification(
        content: String,
        manageId: Int,
        progress: Int,
        maxProgress: Int,
        pendingIntent: PendingIntent? = null
    ) {
        val notification: Notification
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                val notificationBuilder = getNotificationBuilder(content)
                // setOnlyAlertOnce lets repeated posts under the same id update quietly instead of
                // alerting each time.
                notificationBuilder.setOnlyAlertOnce(true)
                notificationBuilder.setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)

                // Passing false makes the bar determinate: progress 40 with maxProgress 100 draws
                // the bar 40 percent full.
                notificationBuilder.setProgress(maxProgress, progress, false)

                notificationBuilder.setContentIntent(pendingIntent)
                notificationBuilder.setWhen(System.currentTimeMillis())

                notification = notificationBuilder.build()
            }
            // On API 22 to 25 progress and maxProgress are ignored and no progress bar is shown. A
            // null pendingIntent leaves the notification with no tap action.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 &&
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> {
                notification = NotificationCompat.Builder(appContext, CHANNEL_ID)
                    .setContentTitle(NOTIFICATION_TITLE)
                    .setContentText(content)
                    .setSmallIcon(R.drawable.kandian_logo_icon)
                    .setContentIntent(pendingIntent)
                    .build()
            }
            else -> {
                // The pre-5.1 path uses the framework builder directly, with auto-cancel turned
                // off.
                notification = Notification.Builder(appContext)
                    .setAutoCancel(false)
                    .setSmallIcon(R.drawable.kandian_logo_icon)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .build()
            }
        }

        val notificationManager = KanDianApplication.getRuntime().appContext
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // notify replaces any notification already posted under the same manageId.
        notificationManager.notify(manageId, notification)
    }

}
